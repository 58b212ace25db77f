/*
 * Binds a CoordinatorLayout screen with an app bar, a collapsing toolbar, tabs, a ViewPager2 and a
 * fragment container. bind looks up five children in order and takes the coordinator from the root
 * itself, so the cast at that step comes before the navHostFragment lookup. The first missing id
 * stops bind and becomes part of the error message.
 */
package com.valvorix.feature.feature_profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.valvorix.feature.feature_profile.ProfileIds;

public final class ProfileTabsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Same object as rootView, kept as its own field next to getRoot().
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 viewPager;

  private ProfileTabsBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull CoordinatorLayout coordinator,
      @NonNull FragmentContainerView navHostFragment, @NonNull TabLayout tabs,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinator = coordinator;
    this.navHostFragment = navHostFragment;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileTabsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = ProfileIds.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ProfileIds.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // No id is set for this step, so id still holds ProfileIds.collapsingToolbar, but that
      // lookup already succeeded and no break can report it. A root that is not a
      // CoordinatorLayout throws ClassCastException here, before navHostFragment, tabs and
      // viewPager are checked.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = ProfileIds.navHostFragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      // Worked case: with appBar, collapsingToolbar and navHostFragment present and tabs missing,
      // the break leaves id = ProfileIds.tabs and viewPager is never looked up.
      id = ProfileIds.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = ProfileIds.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast again for the first argument and is the same object as coordinator.
      return new ProfileTabsBinding((CoordinatorLayout) rootView, appBar, collapsingToolbar,
          coordinator, navHostFragment, tabs, viewPager);
    }
    // Converts the failed id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
