/*
 * Binds a FrameLayout root to the TextView found under it by ViewIds.singleFrameText. inflate
 * builds the tree from LayoutIds.singleTextFrame, attaches it when asked, and passes it to bind.
 * bind throws a NullPointerException naming the ID if the text is absent.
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

public final class SingleTextFrameBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView textView;

  private SingleTextFrameBinding(FrameLayout rootView, TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static SingleTextFrameBinding bind(View rootView) {
    int id;
    // A missing text breaks out to the shared error path, with id still set to
    // ViewIds.singleFrameText.
    missingId: {
      id = ViewIds.singleFrameText;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new SingleTextFrameBinding((FrameLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static SingleTextFrameBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root joins parent only when attachToParent is true, after inflation; a null parent with
    // true fails at addView.
    View root = inflater.inflate(LayoutIds.singleTextFrame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
