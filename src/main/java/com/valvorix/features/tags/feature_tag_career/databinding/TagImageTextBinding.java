/*
 * Binds the layout named by LayoutIds.layoutTagRowDetail, a LinearLayoutCompat root with an image
 * and four text views. inflate creates the root, optionally attaches it, and passes it to bind.
 * bind resolves five children in order and throws for the first one that is absent.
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

public final class TagImageTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootLayout;

  /**
   * Found under ViewIds.imageBadge. labelText is found under textBadge as an AppCompat text view.
   */
  @NonNull
  public final AppCompatImageView imageIcon;

  @NonNull
  public final AppCompatTextView labelText;

  /**
   * titleText, subtitleText and valueText come from textTitle, textMeta and textStamp, looked up
   * in that order after the badge views.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  private TagImageTextBinding(@NonNull LinearLayoutCompat rootLayout,
      @NonNull AppCompatImageView imageIcon, @NonNull AppCompatTextView labelText,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView valueText) {
    this.rootLayout = rootLayout;
    this.imageIcon = imageIcon;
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
  public static TagImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses LayoutIds.layoutTagRowDetail, not layoutTagImageText. parent only supplies layout
    // params, and attaching needs a non-null parent.
    View root = inflater.inflate(LayoutIds.layoutTagRowDetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagImageTextBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its search. Example: if imageBadge and textBadge are found but
    // textTitle is not, the break leaves id equal to ViewIds.textTitle, and the textMeta and
    // textStamp lookups are skipped.
    missingId: {
      id = ViewIds.imageBadge;
      AppCompatImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = ViewIds.textBadge;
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

      // All five views exist at this point. The root cast throws ClassCastException if the root is
      // not a LinearLayoutCompat.
      return new TagImageTextBinding((LinearLayoutCompat) rootView, imageIcon, labelText, titleText,
          subtitleText, valueText);
    }
    // Reached only by break. getResourceName gives the readable name of the id that failed, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
