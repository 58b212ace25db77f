/*
 * Binds a FrameLayout root to the TextView found under it by ViewIds.frameText. inflate builds the
 * tree from LayoutIds.textFrame, optionally attaches it, and delegates to bind. bind returns the
 * binding or throws a NullPointerException naming the missing ID.
 */
package com.valvorix.common.common_delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.common.common_delegates.LayoutIds;
import com.valvorix.common.common_delegates.ViewIds;

public final class TextFrameBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView textView;

  private TextFrameBinding(FrameLayout rootView, TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static TextFrameBinding bind(View rootView) {
    int id;
    // If no view under the root has ViewIds.frameText, the break keeps that ID in id for the
    // message below.
    missingId: {
      id = ViewIds.frameText;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast only after the text is found, so a non-FrameLayout root throws
      // ClassCastException here.
      return new TextFrameBinding((FrameLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static TextFrameBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.textFrame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
