/*
 * Binds a layout whose root is a NestedScrollableHost wrapping a RecyclerView. inflate creates the
 * layout and calls bind, which finds the list by ID and throws, naming that ID, if it is absent.
 * getRoot returns the host typed as NestedScrollableHost.
 */
package com.valvorix.common.common_delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.common.common_delegates.LayoutIds;
import com.valvorix.common.common_delegates.ViewIds;
import com.valvorix.common.common_ui.presentation.view.NestedScrollableHost;

public final class NestedScrollableRecyclerBinding implements ViewBinding {
  @NonNull
  private final NestedScrollableHost rootView;

  @NonNull
  public final RecyclerView itemsList;

  private NestedScrollableRecyclerBinding(@NonNull NestedScrollableHost rootView,
      @NonNull RecyclerView itemsList) {
    this.rootView = rootView;
    this.itemsList = itemsList;
  }

  @Override
  @NonNull
  public NestedScrollableHost getRoot() {
    return rootView;
  }

  @NonNull
  public static NestedScrollableRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater takes layout params from the parent without attaching; a true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(LayoutIds.nestedScrollableRecycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NestedScrollableRecyclerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.nestedItemsList;
      // With one required view, the block has one exit path: either the list is found and the
      // binding is returned, or id is still ViewIds.nestedItemsList for the message.
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root really is a
      // NestedScrollableHost.
      return new NestedScrollableRecyclerBinding((NestedScrollableHost) rootView, itemsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
