/*
 * Binds an inflated tabbed comments screen: a back icon, a TabLayout and a ViewPager2 under a
 * ConstraintLayout root. The static `bind` checks the three children in that order and reports the
 * first missing one by its resource name. Callers therefore get either a complete binding or a
 * NullPointerException.
 */
package com.valvorix.features.feature_comments.feature_comments_impl.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.valvorix.features.feature_comments.feature_comments_impl.CommentsIds;

public final class CommentsTabsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView backIcon;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  private CommentsTabsBinding(ConstraintLayout rootView,
      AppCompatImageView backIcon, TabLayout tabLayout,
      ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CommentsTabsBinding bind(View rootView) {
    // Each lookup stores its id first, so a missing view is reported by name below.
    int id;
    // Only the first missing view is reported. If both the tab layout and the pager are absent,
    // `id` is tabLayoutId when the block exits, and the pager is never looked up.
    missingId: {
      id = CommentsIds.backIconId;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = CommentsIds.tabLayoutId;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = CommentsIds.viewPagerId;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All three views exist at this point, so only the root cast can still fail.
      return new CommentsTabsBinding((ConstraintLayout) rootView, backIcon, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
