/*
 * Binds the layout named by LayoutIds.layoutTagDetailRow: a LinearLayoutCompat root with two image
 * views, an inner LinearLayoutCompat and six text views. inflate creates and optionally attaches
 * the root. bind resolves nine children in a fixed order and builds the binding only when every
 * one is present; otherwise it throws for the first absent id.
 */
package com.valvorix.features.tags.feature_tag_career.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.features.tags.feature_tag_career.LayoutIds;
import com.valvorix.features.tags.feature_tag_career.ViewIds;

public final class TagCareerRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootLayout;

  /**
   * Holds the TextView found under ViewIds.iconStart, the first id bind looks up.
   */
  @NonNull
  public final TextView titleText;

  /**
   * leftIcon comes from ViewIds.imageAvatar and rightIcon from imageBadge. TagExpandedBinding and
   * TagImageTextBinding also look these ids up as AppCompatImageView.
   */
  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatImageView rightIcon;

  /**
   * Found under ViewIds.layoutRow.
   */
  @NonNull
  public final LinearLayoutCompat middleLayout;

  /**
   * firstText and secondText come from textWide and textSubtitle as AppCompat text views.
   * thirdText, fourthText and fifthText come from textTitle, textMeta and textStamp as plain
   * TextViews.
   */
  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  private TagCareerRowBinding(@NonNull LinearLayoutCompat rootLayout,
      @NonNull TextView titleText, @NonNull AppCompatImageView leftIcon,
      @NonNull AppCompatImageView rightIcon, @NonNull LinearLayoutCompat middleLayout,
      @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView secondText,
      @NonNull TextView thirdText, @NonNull TextView fourthText, @NonNull TextView fifthText) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.middleLayout = middleLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TagCareerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only shapes the layout params. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.layoutTagDetailRow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagCareerRowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the constructor arguments. Example: if the first four succeed
    // and textWide is missing, the break leaves id equal to ViewIds.textWide. The message names
    // it, and the remaining four lookups are skipped.
    missingId: {
      id = ViewIds.iconStart;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.imageAvatar;
      AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = ViewIds.imageBadge;
      AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = ViewIds.layoutRow;
      LinearLayoutCompat middleLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }

      id = ViewIds.textWide;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewIds.textSubtitle;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ViewIds.textTitle;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = ViewIds.textMeta;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = ViewIds.textStamp;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      // All nine lookups succeeded here. The root cast throws ClassCastException if the layout's
      // root is not a LinearLayoutCompat.
      return new TagCareerRowBinding((LinearLayoutCompat) rootView, titleText, leftIcon, rightIcon,
          middleLayout, firstText, secondText, thirdText, fourthText, fifthText);
    }
    // Converts the id left by the failed step into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
