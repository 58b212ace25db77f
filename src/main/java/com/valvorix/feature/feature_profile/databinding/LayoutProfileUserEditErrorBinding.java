/*
 * Wraps the inflated error layout and exposes its retry button, which is looked up only once.
 * inflate creates the tree and passes it to bind. bind throws a NullPointerException naming
 * btRetry when that child is absent, and otherwise casts the root to LinearLayout.
 */
package com.valvorix.feature.feature_profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.feature.feature_profile.R;

/**
 * Binds the profile edit screen's load error (layout layout_profile_user_edit_error): a message and the retry button.
 */
public final class LayoutProfileUserEditErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btRetry;

  private LayoutProfileUserEditErrorBinding(@NonNull LinearLayout rootView,
      @NonNull Button btRetry) {
    this.rootView = rootView;
    this.btRetry = btRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileUserEditErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the layout's own root is returned and not parent; when
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_profile_user_edit_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileUserEditErrorBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set for the error below.
    int id;
    // With a single lookup, success returns inside the block, so falling out of it always means
    // btRetry was absent.
    missingId: {
      id = R.id.btRetry;
      Button btRetry = ViewBindings.findChildViewById(rootView, id);
      if (btRetry == null) {
        break missingId;
      }

      return new LayoutProfileUserEditErrorBinding((LinearLayout) rootView, btRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
