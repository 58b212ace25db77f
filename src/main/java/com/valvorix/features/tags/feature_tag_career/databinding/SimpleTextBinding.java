/*
 * Binds the layout named by LayoutIds.layoutTagSimpleText, whose root view is itself the only
 * TextView. No child lookup is needed, and the binding stores the same object in both fields.
 */
package com.valvorix.features.tags.feature_tag_career.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvorix.features.tags.feature_tag_career.LayoutIds;

public final class SimpleTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private SimpleTextBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only. Attachment happens through addView and needs a non-null
    // parent when requested.
    View root = inflater.inflate(LayoutIds.layoutTagSimpleText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleTextBinding bind(@NonNull View rootView) {
    // A null root would pass both casts unchanged, so this check is the one place a null is
    // rejected, with a message naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast rather than searched. A root that is not a TextView throws
    // ClassCastException here, and textView and getRoot then return the same instance.
    TextView textView = (TextView) rootView;

    return new SimpleTextBinding((TextView) rootView, textView);
  }
}
