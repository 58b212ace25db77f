/*
 * Gives typed access to nineteen required children of an inflated auth screen whose root is a
 * ConstraintLayout. bind resolves the ids from AuthIds one by one and aborts with a
 * NullPointerException at the first absent child. It then passes the root and all nineteen views
 * to the private constructor, which assigns them to public final fields. Many fields are filled
 * from ids with different names, so the lookups in bind, not the field names, show which layout
 * view a field holds.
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

public final class AuthScreenBinding implements ViewBinding {
    /**
     * Every public field is final and non-null after bind; binding another view tree needs a new
     * call to bind.
     */
    public final ImageView avatarImage;
    public final TextView captionText;
    public final View dividerView;
    public final EditText emailInput;
    public final TextInputEditText emailInputActual;
    public final TextView errorText;
    public final TextView forgotPasswordText;
    public final TextView helpText;
    public final TextView hintText;
    public final TextView linkText;
    public final TextView termsText;
    public final TextView signUpText;
    public final MaterialButton signInButton;
    public final TextView privacyText;
    public final TextInputLayout passwordLayout;
    public final TextView subtitleText;
    /**
     * Private; returned only by getRoot.
     */
    private final ConstraintLayout rootView;
    public final ProgressBar progressBar;
    public final TextView titleText;

    public final ScrollView scrollView;

    /**
     * Parameter order must match the single call in bind: root, button, two inputs, image,
     * progress bar, scroll view, layout, eleven text views, then the divider. With eleven TextView
     * arguments in a row, a reordering compiles and misassigns views without any error.
     */
    private AuthScreenBinding(ConstraintLayout constraintLayout, MaterialButton materialButton, EditText editText, TextInputEditText textInputEditText,
            ImageView imageView, ProgressBar progressBar, ScrollView scrollView, TextInputLayout textInputLayout, TextView textView, TextView textView2,
            TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8,
            TextView textView9, TextView textView10, TextView textView11, View view) {
        // Assignment follows parameter position only; the parameter names carry no link to the
        // layout ids.
        this.rootView = constraintLayout;
        this.signInButton = materialButton;
        this.emailInput = editText;
        this.emailInputActual = textInputEditText;
        this.avatarImage = imageView;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.passwordLayout = textInputLayout;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.errorText = textView3;
        this.hintText = textView4;
        this.linkText = textView5;
        this.forgotPasswordText = textView6;
        this.signUpText = textView7;
        this.termsText = textView8;
        this.privacyText = textView9;
        this.helpText = textView10;
        this.captionText = textView11;
        this.dividerView = view;
    }

    /**
     * Worked trace: suppose every view up to textErrorEmail is found but textErrorPassword is
     * missing. The thirteenth if then fails, i still equals AuthIds.textErrorPassword, and the
     * exception names that resource. Each cast to a widget type throws ClassCastException when the
     * view under that id exists but has another type.
     */
    public static AuthScreenBinding bind(View view) {
        int i = AuthIds.signInButton;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, i);
        if (materialButton != null) {
            // The two inputs are looked up under nameInput and passwordInput. They fill
            // emailInput, a plain EditText, and emailInputActual, a TextInputEditText.
            i = AuthIds.nameInput;
            EditText editText = (EditText) ViewBindings.findChildViewById(view, i);
            if (editText != null) {
                i = AuthIds.passwordInput;
                TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, i);
                if (textInputEditText != null) {
                    i = AuthIds.logoImage;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (imageView != null) {
                        i = AuthIds.progressBar;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, i);
                        if (progressBar != null) {
                            // Unlike AuthExtendedBinding, this screen looks up the scrollView id
                            // rather than scrollForm.
                            i = AuthIds.scrollView;
                            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, i);
                            if (scrollView != null) {
                                // The view under emailLayout fills the passwordLayout field; it is
                                // the only TextInputLayout this binding requires.
                                i = AuthIds.emailLayout;
                                TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, i);
                                if (textInputLayout != null) {
                                    i = AuthIds.titleText;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView != null) {
                                        // The errorText, legalText, termsText and privacyText ids
                                        // fill subtitleText, errorText, hintText and linkText
                                        // respectively.
                                        i = AuthIds.errorText;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView2 != null) {
                                            i = AuthIds.legalText;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (textView3 != null) {
                                                i = AuthIds.termsText;
                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (textView4 != null) {
                                                    i = AuthIds.privacyText;
                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                                    if (textView5 != null) {
                                                        // The ids textHintTop, textHintBottom,
                                                        // textErrorEmail, textErrorPassword, textTitle and
                                                        // textPrivacy fill, in order, forgotPasswordText,
                                                        // signUpText, termsText, privacyText, helpText and
                                                        // captionText.
                                                        i = AuthIds.textHintTop;
                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                                                        if (textView6 != null) {
                                                            i = AuthIds.textHintBottom;
                                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(view, i);
                                                            if (textView7 != null) {
                                                                i = AuthIds.textErrorEmail;
                                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                if (textView8 != null) {
                                                                    i = AuthIds.textErrorPassword;
                                                                    TextView textView9 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                    if (textView9 != null) {
                                                                        i = AuthIds.textTitle;
                                                                        TextView textView10 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                        if (textView10 != null) {
                                                                            i = AuthIds.textPrivacy;
                                                                            TextView textView11 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                            if (textView11 != null) {
                                                                                // Looked up last and kept as a plain View, so any
                                                                                // view type under this id is accepted.
                                                                                i = AuthIds.dividerView;
                                                                                View divider = ViewBindings.findChildViewById(view, i);
                                                                                if (divider != null) {
                                                                                    // The root cast runs only after all nineteen
                                                                                    // children are found, so a root of another type
                                                                                    // fails here with ClassCastException.
                                                                                    return new AuthScreenBinding((ConstraintLayout) view, materialButton, editText, textInputEditText, imageView, progressBar, scrollView, textInputLayout, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, divider);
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
        // i names the first id whose lookup returned null. If that id is not in the view's
        // resources, getResourceName throws Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Returns the root stored by the constructor, which is the same object that was passed to
     * bind.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
