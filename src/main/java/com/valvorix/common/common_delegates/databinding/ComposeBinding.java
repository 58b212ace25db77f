/*
 * Wraps a layout whose root view is itself a ComposeView, exposing that one view both as the root
 * and as composeView. inflate builds it from LayoutIds.compose and passes it to bind, which needs
 * no child lookup.
 */
package com.valvorix.common.common_delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.valvorix.common.common_delegates.LayoutIds;

public final class ComposeBinding implements ViewBinding {
  private final ComposeView rootView;

  public final ComposeView composeView;

  private ComposeBinding(ComposeView rootView, ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  public ComposeView getRoot() {
    return rootView;
  }

  public static ComposeBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Nothing is searched for: the root is cast directly, so a root that is not a ComposeView
    // fails here with ClassCastException.
    ComposeView composeView = (ComposeView) rootView;

    return new ComposeBinding((ComposeView) rootView, composeView);
  }

  public static ComposeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
