/*
 * Binds a row made of an icon, a label and an inner LinearLayout container, beneath a LinearLayout
 * root. There is only bind, so the view must be inflated elsewhere first. bind looks up the three
 * children by ID in order and throws, naming the first one missing.
 */
package com.valvorix.common.common_delegates.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.common.common_delegates.ViewIds;

public final class UserInfoRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  /**
   * Found by the rowContainer ID beneath the root; it is a different LinearLayout from the one
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout container;

  private UserInfoRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView label, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoRowBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the block by break skips the return; for example, a missing label leaves id at
    // ViewIds.label for the message.
    missingId: {
      id = ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = ViewIds.rowContainer;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The cast requires the passed view itself to be a LinearLayout; it runs only after icon,
      // label and container have all been found.
      return new UserInfoRowBinding((LinearLayout) rootView, icon, label, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
