/*
 * Binds a LinearLayout root to the FloatingActionButton found under it by ViewIds.fab. inflate
 * builds the tree from LayoutIds.fabLinear, attaches it only when asked, and passes it to bind.
 * bind either returns the binding or throws a NullPointerException naming the missing ID.
 */
package com.valvorix.common.common_delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valvorix.common.common_delegates.LayoutIds;
import com.valvorix.common.common_delegates.ViewIds;

public final class FabLinearBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FloatingActionButton fab;

  private FabLinearBinding(LinearLayout rootView, FloatingActionButton fab) {
    this.rootView = rootView;
    this.fab = fab;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FabLinearBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      // The LinearLayout cast is what sets this apart from FabFrameBinding. A tree with another
      // root type throws ClassCastException here, after the fab has already been found.
      return new FabLinearBinding((LinearLayout) rootView, fab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FabLinearBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is added to parent only when attachToParent is true. A null parent with true fails
    // at addView.
    View root = inflater.inflate(LayoutIds.fabLinear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
