/*
 * Binds the layout named by LayoutIds.layoutTagTexts, whose root is a LinearLayoutCompat holding
 * four TextViews. inflate only adds two steps before calling bind: it creates the root and, on
 * request, adds it to parent. bind finds the four texts in order or throws naming the first
 * missing id.
 */
package com.valvorix.features.tags.feature_tag_career.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.features.tags.feature_tag_career.LayoutIds;
import com.valvorix.features.tags.feature_tag_career.ViewIds;

public final class LinearTagTextsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootLayout;

  /**
   * Holds the TextView found under ViewIds.textPrimary. titleText, subtitleText and valueText hold
   * those under textSecondary, textTertiary and textValueFour.
   */
  @NonNull
  public final TextView iconText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  private LinearTagTextsBinding(@NonNull LinearLayoutCompat rootLayout,
      @NonNull TextView iconText, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView valueText) {
    this.rootLayout = rootLayout;
    this.iconText = iconText;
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
  public static LinearTagTextsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching. When attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(LayoutIds.layoutTagTexts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearTagTextsBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each search, a missing textTertiary, for example, exits with id
    // equal to ViewIds.textTertiary and skips the textValueFour lookup.
    missingId: {
      id = ViewIds.textPrimary;
      TextView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      id = ViewIds.textSecondary;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.textTertiary;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.textValueFour;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new LinearTagTextsBinding((LinearLayoutCompat) rootView, iconText, titleText,
          subtitleText, valueText);
    }
    // Runs only after a break and converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
