/*
 * Binds a row whose LinearLayout root holds a selector view, a content LinearLayout, a
 * RadioButton, a separator view and two TextViews. bind finds each by ID in that order and returns
 * the binding only if all six exist. The first missing one ends the search with a
 * NullPointerException naming its resource. inflate builds the row from LayoutIds.radioRow and
 * passes it to bind.
 */
package com.valvorix.common.common_delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.common.common_delegates.LayoutIds;
import com.valvorix.common.common_delegates.ViewIds;

public final class RadioRowBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout contentLayout;

  public final TextView primaryText;

  public final RadioButton radioButton;

  public final TextView secondaryText;

  /**
   * Typed as a plain View, so any view carrying ViewIds.selectorView is accepted.
   */
  public final View selectorView;

  public final View separatorView;

  /**
   * Parameters follow lookup order rather than field order; keep the call in bind in step with
   * this signature.
   */
  private RadioRowBinding(LinearLayout rootView, View selectorView, LinearLayout contentLayout,
      RadioButton radioButton, View separatorView, TextView primaryText, TextView secondaryText) {
    this.rootView = rootView;
    this.selectorView = selectorView;
    this.contentLayout = contentLayout;
    this.radioButton = radioButton;
    this.separatorView = separatorView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RadioRowBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.selectorView;
      View selectorView = ViewBindings.findChildViewById(rootView, id);
      if (selectorView == null) {
        break missingId;
      }

      // The content layout is found by ViewIds.radioContentLayout, an ID separate from the
      // contentLayout ID that LinearListBinding uses.
      id = ViewIds.radioContentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.radioButton;
      // Assigned to a RadioButton, so a view of another type under this ID throws
      // ClassCastException instead of the missing-ID error.
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = ViewIds.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = ViewIds.primaryText;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = ViewIds.secondaryText;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // Reached only when all six lookups return a view; the root is cast to LinearLayout at this
      // point.
      return new RadioRowBinding((LinearLayout) rootView, selectorView, contentLayout, radioButton,
          separatorView, primaryText, secondaryText);
    }
    // If selectorView, contentLayout and radioButton are found but separatorView is not, id is
    // ViewIds.separatorView, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static RadioRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets parent only for layout parameters, and attaching is done below on request.
    View root = inflater.inflate(LayoutIds.radioRow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
