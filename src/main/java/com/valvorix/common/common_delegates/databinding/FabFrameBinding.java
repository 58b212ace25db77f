/*
 * Binds a FrameLayout root to the FloatingActionButton found under it by ViewIds.fab. inflate
 * builds the tree from LayoutIds.fabFrame and delegates to bind. FabLinearBinding uses the same
 * fab ID but expects a LinearLayout root.
 */
package com.valvorix.common.common_delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valvorix.common.common_delegates.LayoutIds;
import com.valvorix.common.common_delegates.ViewIds;

public final class FabFrameBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FloatingActionButton fab;

  private FabFrameBinding(FrameLayout rootView, FloatingActionButton fab) {
    this.rootView = rootView;
    this.fab = fab;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FabFrameBinding bind(View rootView) {
    int id;
    // A missing fab breaks to the error path. That path resolves the resource name of ViewIds.fab
    // through the root's Resources for the exception message.
    missingId: {
      id = ViewIds.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      return new FabFrameBinding((FrameLayout) rootView, fab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FabFrameBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater give the root layout parameters for parent
    // without attaching it. Attaching happens below, only on request.
    View root = inflater.inflate(LayoutIds.fabFrame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
