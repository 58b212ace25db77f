/*
 * Wraps a feed layout whose root is itself the TextView, so the binding's root and textView are
 * the same object.
 */
package com.valvorix.features.feed.feature_feed_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvorix.features.feed.feature_feed_main.LayoutIds;

public final class FeedTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private FeedTextBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added manually as in the other bindings; attachToParent true with a
    // null parent throws from addView.
    View root = inflater.inflate(LayoutIds.textItemLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedTextBinding bind(@NonNull View rootView) {
    // With no child lookup to report, this explicit check supplies a NullPointerException naming
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast to TextView and stored in both fields; a root that is not a TextView throws
    // ClassCastException.
    TextView textView = (TextView) rootView;
    return new FeedTextBinding((TextView) rootView, textView);
  }
}
