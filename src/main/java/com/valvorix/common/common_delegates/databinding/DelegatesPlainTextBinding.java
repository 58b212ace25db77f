/*
 * Wraps a layout that is a single TextView, so the same view serves as both root and textView.
 * inflate builds it from LayoutIds.plainText and hands the view to bind.
 */
package com.valvorix.common.common_delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.valvorix.common.common_delegates.LayoutIds;

public final class DelegatesPlainTextBinding implements ViewBinding {
  private final TextView rootView;

  public final TextView textView;

  private DelegatesPlainTextBinding(TextView rootView, TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static DelegatesPlainTextBinding bind(View rootView) {
    // A null root is rejected with a NullPointerException carrying "rootView". A root that is not
    // a TextView fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textView = (TextView) rootView;

    return new DelegatesPlainTextBinding(textView, textView);
  }

  public static DelegatesPlainTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.plainText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
