/*
 * Binds a layout that holds an icon image above a RecyclerView. inflate creates the layout and
 * passes the root to bind, which looks up the icon and then the list by ID and throws, naming the
 * first one missing. The root must be a LinearLayout for the final cast to succeed.
 */
package com.valvorix.common.common_delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.common.common_delegates.LayoutIds;
import com.valvorix.common.common_delegates.ViewIds;

public final class ImageRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final RecyclerView itemsList;

  private ImageRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView iconImage, @NonNull RecyclerView itemsList) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.itemsList = itemsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; when attachToParent is true it must be
    // non-null for addView.
    View root = inflater.inflate(LayoutIds.imageRecycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageRecyclerBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block by break skips the return, so control reaches the throw with id
    // still set to the failed lookup; a missing list, for example, leaves id at
    // ViewIds.imageItemsList.
    missingId: {
      id = ViewIds.listIconImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.imageItemsList;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      return new ImageRecyclerBinding((LinearLayout) rootView, iconImage, itemsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
