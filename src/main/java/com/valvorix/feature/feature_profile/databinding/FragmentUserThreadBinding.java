/*
 * Binds the inflated discussion layout. inflate builds R.layout.fragment_user_thread, optionally
 * adds it to the parent, and calls bind. bind finds the empty text, the SwipeRefreshLayout, the
 * RecyclerView and the included input layout in that order. It binds the include through
 * LayoutUserThreadInputBinding and passes everything to the private constructor. A missing view
 * ends the search with a NullPointerException naming its id, and the root must be a LinearLayout.
 */
package com.valvorix.feature.feature_profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.feature.feature_profile.R;

/**
 * Binds the discussion screen (layout fragment_user_thread): the close text, the pull-to-refresh list of comments and the included comment input. All views are required.
 */
public final class FragmentUserThreadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final SwipeRefreshLayout srlContainer;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A nested binding for the included input layout; its views are reached through this object.
   */
  @NonNull
  public final LayoutUserThreadInputBinding toolbarInclude;

  private FragmentUserThreadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyText,
      @NonNull SwipeRefreshLayout srlContainer,
      @NonNull RecyclerView recyclerView,
      @NonNull LayoutUserThreadInputBinding toolbarInclude) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.srlContainer = srlContainer;
    this.recyclerView = recyclerView;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserThreadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout parameters; the explicit
    // addView below attaches the root when requested, and then a non-null parent is needed.
    View root = inflater.inflate(R.layout.fragment_user_thread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, the root may already have been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentUserThreadBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.srlContainer;
      SwipeRefreshLayout srlContainer = ViewBindings.findChildViewById(rootView, id);
      if (srlContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The include is the last lookup, so its nested bind runs only after emptyText, srlContainer
      // and recyclerView were all found.
      id = R.id.toolbarInclude;
      View toolbarIncludeView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIncludeView == null) {
        break missingId;
      }
      LayoutUserThreadInputBinding toolbarInclude = LayoutUserThreadInputBinding.bind(toolbarIncludeView);

      return new FragmentUserThreadBinding((LinearLayout) rootView, emptyText, srlContainer, recyclerView, toolbarInclude);
    }
    // Only the first missing id is reported; with recyclerView and toolbarInclude both absent, the
    // message names recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
