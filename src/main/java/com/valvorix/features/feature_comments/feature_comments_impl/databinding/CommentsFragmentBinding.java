/*
 * Binds an already inflated comments screen to typed view references: a RecyclerView list, a
 * placeholder FrameLayout, a SwipeRefreshLayout and a nested toolbar binding for an included bar.
 * The static `bind` looks up each child by its id from CommentsIds and either returns a fully
 * populated binding or throws. As a result, a constructed instance never holds a missing view. The
 * root view itself must be a ConstraintLayout.
 */
package com.valvorix.features.feature_comments.feature_comments_impl.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.common.common_delegates.databinding.ProfileEditBinding;
import com.valvorix.features.feature_comments.feature_comments_impl.CommentsIds;

public final class CommentsFragmentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView commentsList;

  public final FrameLayout placeholderLayout;

  public final SwipeRefreshLayout refreshLayout;

  /**
   * Wraps the included bar view. It is built before the remaining lookups, so it is created even
   * if a later view is missing and `bind` then throws.
   */
  public final ProfileEditBinding toolbarBinding;

  private CommentsFragmentBinding(ConstraintLayout rootView,
      RecyclerView commentsList, FrameLayout placeholderLayout,
      SwipeRefreshLayout refreshLayout, ProfileEditBinding toolbarBinding) {
    this.rootView = rootView;
    this.commentsList = commentsList;
    this.placeholderLayout = placeholderLayout;
    this.refreshLayout = refreshLayout;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CommentsFragmentBinding bind(View rootView) {
    // Each lookup stores its id first, so a missing view is reported by name below.
    int id;
    // A failed lookup leaves this block with `id` still holding the view that was not found. For
    // example, a layout without the placeholder leaves id = placeholderId, and the message names
    // that resource.
    missingId: {
      id = CommentsIds.includeBarId;
      View includeBar = ViewBindings.findChildViewById(rootView, id);
      if (includeBar == null) {
        break missingId;
      }
      ProfileEditBinding toolbarBinding = ProfileEditBinding.bind(includeBar);

      id = CommentsIds.placeholderId;
      FrameLayout placeholderLayout = ViewBindings.findChildViewById(rootView, id);
      if (placeholderLayout == null) {
        break missingId;
      }

      id = CommentsIds.commentsListId;
      RecyclerView commentsList = ViewBindings.findChildViewById(rootView, id);
      if (commentsList == null) {
        break missingId;
      }

      id = CommentsIds.refreshLayoutId;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // This root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new CommentsFragmentBinding((ConstraintLayout) rootView, commentsList,
          placeholderLayout, refreshLayout, toolbarBinding);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. An id
    // unknown to the resources would make it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
