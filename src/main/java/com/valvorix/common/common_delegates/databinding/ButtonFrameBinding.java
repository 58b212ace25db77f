/*
 * Gives typed access to a FrameLayout root and the MaterialButton found under it by
 * ViewIds.button. inflate builds the tree from LayoutIds.buttonFrame, attaches it if asked, and
 * hands it to bind, which returns a binding or throws if the button is absent.
 */
package com.valvorix.common.common_delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valvorix.common.common_delegates.LayoutIds;
import com.valvorix.common.common_delegates.ViewIds;

public final class ButtonFrameBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final MaterialButton button;

  private ButtonFrameBinding(FrameLayout rootView, MaterialButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ButtonFrameBinding bind(View rootView) {
    int id;
    // Any failed lookup breaks out of this block, so id still holds the ID that was not found when
    // the message below is built.
    missingId: {
      id = ViewIds.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new ButtonFrameBinding((FrameLayout) rootView, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ButtonFrameBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the root; it is added to parent only when attachToParent is
    // true, and a null parent then fails at addView.
    View root = inflater.inflate(LayoutIds.buttonFrame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
