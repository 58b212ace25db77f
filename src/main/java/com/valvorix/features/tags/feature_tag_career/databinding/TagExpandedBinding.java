/*
 * Binds the layout named by LayoutIds.layoutTagExpanded: a LinearLayoutCompat root with an image,
 * two inner LinearLayoutCompat groups and four text views. inflate creates the root and calls
 * bind. bind resolves seven children in order and throws on the first missing one.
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

public final class TagExpandedBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootLayout;

  /**
   * Looked up under ViewIds.imageAvatar as an AppCompatImageView.
   */
  @NonNull
  public final AppCompatImageView imageIcon;

  /**
   * leftLayout is found under ViewIds.layoutStats, and rightLayout under layoutDetails.
   */
  @NonNull
  public final LinearLayoutCompat leftLayout;

  @NonNull
  public final LinearLayoutCompat rightLayout;

  /**
   * Found under ViewIds.textDetail.
   */
  @NonNull
  public final AppCompatTextView labelText;

  /**
   * titleText, subtitleText and valueText use textTitle, textMeta and textStamp. These are the
   * same ids, in the same order, as in TagImageTextBinding and TagCareerRowBinding.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  private TagExpandedBinding(@NonNull LinearLayoutCompat rootLayout,
      @NonNull AppCompatImageView imageIcon, @NonNull LinearLayoutCompat leftLayout,
      @NonNull LinearLayoutCompat rightLayout, @NonNull AppCompatTextView labelText,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView valueText) {
    this.rootLayout = rootLayout;
    this.imageIcon = imageIcon;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.labelText = labelText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TagExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params but is not attached to here. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(LayoutIds.layoutTagExpanded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagExpandedBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search. A missing layoutDetails, for example, exits with id equal
    // to ViewIds.layoutDetails and skips the four text lookups.
    missingId: {
      id = ViewIds.imageAvatar;
      AppCompatImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = ViewIds.layoutStats;
      LinearLayoutCompat leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = ViewIds.layoutDetails;
      LinearLayoutCompat rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = ViewIds.textDetail;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ViewIds.textTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.textMeta;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.textStamp;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // Reached only when all seven views exist. The root cast requires a LinearLayoutCompat root.
      return new TagExpandedBinding((LinearLayoutCompat) rootView, imageIcon, leftLayout, rightLayout,
          labelText, titleText, subtitleText, valueText);
    }
    // Resolves the failing id into its resource name so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
