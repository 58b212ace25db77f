/*
 * Attaches typed references to the views of an inflated extended auth layout whose root is a
 * ConstraintLayout. bind resolves 23 child ids from AuthIds in a fixed order and stops at the
 * first one that is not found. Only when all 23 are present does it hand the root and the children
 * to the private constructor, which stores them in public final fields. No other path creates an
 * instance, so every field is non-null once bind returns, and callers read the fields and getRoot.
 */
package com.valvorix.core.core_auth.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valvorix.core.core_auth.AuthIds;

public final class AuthExtendedBinding implements ViewBinding {
    /**
     * The public fields are final and set once in the constructor; binding a different view tree
     * needs a new call to bind.
     */
    public final ImageView avatarImage;
    public final TextView captionText;
    /**
     * The only field typed as plain View, so no widget type is required of it.
     */
    public final View dividerView;
    public final TextInputEditText emailInput;
    public final TextInputLayout emailLayout;
    public final TextView errorText;
    public final TextView footerText;
    public final TextView forgotText;
    public final TextView helpText;
    public final TextView hintText;
    public final TextView legalText;
    public final TextView linkText;
    public final EditText nameInput;
    public final TextView privacyText;
    public final TextInputLayout passwordLayout;
    public final TextView subtitleText;
    public final TextView termsText;
    /**
     * Kept private and exposed only through getRoot.
     */
    private final ConstraintLayout rootView;
    public final ProgressBar progressBar;
    public final TextView signUpText;
    public final TextView titleText;
    public final TextInputEditText passwordInput;
    public final MaterialButton submitButton;

    public final ScrollView scrollView;

    /**
     * Arguments are positional and must follow the order of bind's single call: root, button,
     * three inputs, image, progress bar, scroll view, two layouts, thirteen text views, then the
     * divider. Swapping two TextView arguments still compiles but quietly puts views into the
     * wrong fields.
     */
    private AuthExtendedBinding(ConstraintLayout constraintLayout, MaterialButton materialButton, EditText editText, TextInputEditText textInputEditText,
            TextInputEditText textInputEditText2, ImageView imageView, ProgressBar progressBar, ScrollView scrollView, TextInputLayout textInputLayout,
            TextInputLayout textInputLayout2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5,
            TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11,
            TextView textView12, TextView textView13, View view) {
        // Assignment follows parameter position only; the parameter names carry no link to the
        // layout ids the views came from.
        this.rootView = constraintLayout;
        this.submitButton = materialButton;
        this.nameInput = editText;
        this.emailInput = textInputEditText;
        this.passwordInput = textInputEditText2;
        this.avatarImage = imageView;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.emailLayout = textInputLayout;
        this.passwordLayout = textInputLayout2;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.errorText = textView3;
        this.hintText = textView4;
        this.linkText = textView5;
        this.forgotText = textView6;
        this.signUpText = textView7;
        this.termsText = textView8;
        this.privacyText = textView9;
        this.helpText = textView10;
        this.captionText = textView11;
        this.footerText = textView12;
        this.legalText = textView13;
        this.dividerView = view;
    }

    /**
     * Each lookup writes its id into i before searching, so a null result falls through the nested
     * ifs to the throw with i still holding that id. For example, if signUpButton and confirmInput
     * are found but repeatInput is not, control leaves at the third if and the message names
     * repeatInput. findChildViewById searches the children of view, not view itself. Each cast
     * throws ClassCastException when the view under that id has another type.
     */
    public static AuthExtendedBinding bind(View view) {
        // The view under signUpButton fills the submitButton field.
        int i = AuthIds.signUpButton;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, i);
        if (materialButton != null) {
            // confirmInput, repeatInput and phoneInput fill nameInput, emailInput and
            // passwordInput respectively. Only the first is a plain EditText; the other two must
            // be TextInputEditText.
            i = AuthIds.confirmInput;
            EditText editText = (EditText) ViewBindings.findChildViewById(view, i);
            if (editText != null) {
                i = AuthIds.repeatInput;
                TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, i);
                if (textInputEditText != null) {
                    i = AuthIds.phoneInput;
                    TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(view, i);
                    if (textInputEditText2 != null) {
                        // The view under logoImage fills avatarImage.
                        i = AuthIds.logoImage;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (imageView != null) {
                            i = AuthIds.progressBar;
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, i);
                            if (progressBar != null) {
                                // The scroll container is looked up under scrollForm and stored in
                                // the scrollView field.
                                i = AuthIds.scrollForm;
                                ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, i);
                                if (scrollView != null) {
                                    // The two layout lookups are shifted: the view under
                                    // passwordLayout goes to emailLayout, and the view under
                                    // confirmLayout goes to passwordLayout.
                                    i = AuthIds.passwordLayout;
                                    TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, i);
                                    if (textInputLayout != null) {
                                        i = AuthIds.confirmLayout;
                                        TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(view, i);
                                        if (textInputLayout2 != null) {
                                            i = AuthIds.titleText;
                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (textView != null) {
                                                // From here most text ids differ from their field:
                                                // hintText fills subtitleText, linkText fills
                                                // errorText, descriptionText fills hintText and
                                                // captionText fills linkText.
                                                i = AuthIds.hintText;
                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (textView2 != null) {
                                                    i = AuthIds.linkText;
                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                                    if (textView3 != null) {
                                                        i = AuthIds.descriptionText;
                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                                        if (textView4 != null) {
                                                            i = AuthIds.captionText;
                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                                            if (textView5 != null) {
                                                                // The text ids from textSubtitle through textPrivacy
                                                                // fill, in order, forgotText, signUpText, termsText,
                                                                // privacyText, helpText, captionText, footerText and
                                                                // legalText.
                                                                i = AuthIds.textSubtitle;
                                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                if (textView6 != null) {
                                                                    i = AuthIds.textCaption;
                                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                    if (textView7 != null) {
                                                                        i = AuthIds.textLink;
                                                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                        if (textView8 != null) {
                                                                            i = AuthIds.textAction;
                                                                            TextView textView9 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                            if (textView9 != null) {
                                                                                i = AuthIds.textFooter;
                                                                                TextView textView10 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                if (textView10 != null) {
                                                                                    i = AuthIds.textLegal;
                                                                                    TextView textView11 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                    if (textView11 != null) {
                                                                                        i = AuthIds.textTerms;
                                                                                        TextView textView12 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                        if (textView12 != null) {
                                                                                            i = AuthIds.textPrivacy;
                                                                                            TextView textView13 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                            if (textView13 != null) {
                                                                                                i = AuthIds.dividerView;
                                                                                                // The divider is kept as a plain View, so no cast is
                                                                                                // made and any view type under this id is accepted.
                                                                                                View divider = ViewBindings.findChildViewById(view, i);
                                                                                                if (divider != null) {
                                                                                                    // The root is cast only after all 23 children are
                                                                                                    // found, so a root of another type fails here with
                                                                                                    // ClassCastException rather than with the
                                                                                                    // missing-view message.
                                                                                                    return new AuthExtendedBinding((ConstraintLayout) view, materialButton, editText, textInputEditText, textInputEditText2, imageView, progressBar, scrollView, textInputLayout, textInputLayout2, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, divider);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns i into a resource
        // name for the message. If i is not a known resource id, it throws
        // Resources.NotFoundException, which replaces this NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Returns the same object that was passed to bind, typed as ConstraintLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
