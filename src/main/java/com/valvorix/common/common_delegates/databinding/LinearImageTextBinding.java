/*
 * Binds a LinearLayout root holding an ImageView at ViewIds.rowIcon and a TextView at
 * ViewIds.rowLabel. Only bind is offered, so callers pass in a view they have already inflated or
 * found.
 */
package com.valvorix.common.common_delegates.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.common.common_delegates.ViewIds;

public final class LinearImageTextBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView icon;

  public final TextView label;

  private LinearImageTextBinding(LinearLayout rootView, ImageView icon, TextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LinearImageTextBinding bind(View rootView) {
    int id;
    // The icon is checked before the label. If both are absent, only ViewIds.rowIcon appears in
    // the exception.
    missingId: {
      id = ViewIds.rowIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.rowLabel;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found. A different root type
      // therefore throws ClassCastException rather than the missing-ID error.
      return new LinearImageTextBinding((LinearLayout) rootView, icon, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
