/*
 * Binds a ConstraintLayout root holding an icon ImageView and title and subtitle TextViews, found
 * by ViewIds.imageTextIcon, imageTextTitle and imageTextSubtitle. Only bind is offered, so the
 * root must come from elsewhere; LargeCardBinding, for one, passes it the view it finds at
 * ViewIds.header.
 */
package com.valvorix.common.common_delegates.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.common.common_delegates.ViewIds;

public final class ConstraintImageTextBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView icon;

  public final TextView title;

  public final TextView subtitle;

  private ConstraintImageTextBinding(ConstraintLayout rootView, ImageView icon, TextView title,
      TextView subtitle) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ConstraintImageTextBinding bind(View rootView) {
    int id;
    // Lookups run icon, title, subtitle and stop at the first miss. If title is missing, the
    // message names the resource name of ViewIds.imageTextTitle, even when subtitle is absent too.
    missingId: {
      id = ViewIds.imageTextIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.imageTextTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.imageTextSubtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new ConstraintImageTextBinding((ConstraintLayout) rootView, icon, title, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
