/*
 * Binds the layout named by LayoutIds.layoutTagField: a FrameLayout root holding an inner
 * FrameLayout and a FieldView from this feature's presentation package. bind looks up the inner
 * container first and the FieldView second, throwing for whichever is missing first.
 */
package com.valvorix.features.tags.feature_tag_career.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.features.tags.feature_tag_career.LayoutIds;
import com.valvorix.features.tags.feature_tag_career.ViewIds;
import com.valvorix.features.tags.feature_tag_career.presentation.screen.view.FieldView;

public final class TagFieldBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  /**
   * Found under ViewIds.containerLayout. The search runs beneath the root's children, so this is a
   * view separate from rootLayout, even though both are FrameLayouts.
   */
  @NonNull
  public final FrameLayout containerLayout;

  /**
   * Found under ViewIds.fieldView and typed as the feature's own FieldView class.
   */
  @NonNull
  public final FieldView fieldView;

  private TagFieldBinding(@NonNull FrameLayout rootLayout,
      @NonNull FrameLayout containerLayout, @NonNull FieldView fieldView) {
    this.rootLayout = rootLayout;
    this.containerLayout = containerLayout;
    this.fieldView = fieldView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TagFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params only. Manual attachment requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(LayoutIds.layoutTagField, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagFieldBinding bind(@NonNull View rootView) {
    int id;
    // If containerLayout is missing, id stays at ViewIds.containerLayout and the FieldView lookup
    // never runs.
    missingId: {
      id = ViewIds.containerLayout;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = ViewIds.fieldView;
      FieldView fieldView = ViewBindings.findChildViewById(rootView, id);
      if (fieldView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's root is a FrameLayout.
      return new TagFieldBinding((FrameLayout) rootView, containerLayout, fieldView);
    }
    // Turns the id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
