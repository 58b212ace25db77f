/*
 * Binds a LinearLayout that holds a RecyclerView and two text views. inflate creates the layout
 * and calls bind, which looks up the list, then the title, then the subtitle, and throws naming
 * the first absent ID. The fields are final and public, and each is set once.
 */
package com.valvorix.common.common_delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.common.common_delegates.LayoutIds;
import com.valvorix.common.common_delegates.ViewIds;

public final class RecyclerWithTitlesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found with the itemsList ID, while the texts use listTitleText and listSubtitleText; these are
   * the IDs the layout must provide.
   */
  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private RecyclerWithTitlesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView itemsList, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.itemsList = itemsList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerWithTitlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; a true attachToParent then adds the view and requires
    // parent to be non-null.
    View root = inflater.inflate(LayoutIds.recyclerWithTitles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerWithTitlesBinding bind(@NonNull View rootView) {
    int id;
    // The order affects only the message: if both the list and the title are absent, id is
    // ViewIds.itemsList at the break, so only the list is named.
    missingId: {
      id = ViewIds.itemsList;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = ViewIds.listTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.listSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all three
      // lookups have passed.
      return new RecyclerWithTitlesBinding((LinearLayout) rootView, itemsList, titleText,
          subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
