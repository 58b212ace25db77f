package com.valvorix.common.common_delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.valvorix.common.common_delegates.LayoutIds;

/**
 * The plainText layout is a single TextView, so rootView and textView are the same object.
 */
public final class TextViewBinding2 implements ViewBinding {
  private final TextView rootView;

  public final TextView textView;

  private TextViewBinding2(TextView rootView, TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static TextViewBinding2 bind(View rootView) {
    // Casting null would succeed, so a null root is rejected here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a TextView throws ClassCastException.
    TextView textView = (TextView) rootView;

    return new TextViewBinding2((TextView) rootView, textView);
  }

  public static TextViewBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.plainText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
