/*
 * Gives typed access to the views of the joined circle icons layout, whose root is a FrameLayout.
 * inflate builds the layout with the parent's layout params, can attach it, and then calls bind.
 * bind looks up nine children in a fixed order, stops at the first absent one and throws with its
 * resource name. Otherwise it casts the root and passes everything to the private constructor. The
 * public fields are final, so holders read the views directly for the life of the binding.
 */
package com.valvorix.common.common_delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.valvorix.common.common_delegates.LayoutIds;
import com.valvorix.common.common_delegates.ViewIds;
import com.valvorix.common.common_ui.presentation.view.JoinedCircleIconsView;

public final class JoinedCircleIconsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The element with this ID must be a JoinedCircleIconsView; any other view class fails the typed
   * assignment in bind with a ClassCastException.
   */
  @NonNull
  public final JoinedCircleIconsView joinedCircleIcons;

  /**
   * A ConstraintLayout found by ID beneath the FrameLayout root; it is a different object from the
   * one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final FlexboxLayout tagsLayout;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final LinearLayoutCompat actionsLayout;

  @NonNull
  public final AppCompatTextView footerText;

  private JoinedCircleIconsBinding(@NonNull FrameLayout rootView,
      @NonNull JoinedCircleIconsView joinedCircleIcons, @NonNull ConstraintLayout container,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView countText, @NonNull FlexboxLayout tagsLayout,
      @NonNull AppCompatTextView descriptionText, @NonNull LinearLayoutCompat actionsLayout,
      @NonNull AppCompatTextView footerText) {
    this.rootView = rootView;
    this.joinedCircleIcons = joinedCircleIcons;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
    this.tagsLayout = tagsLayout;
    this.descriptionText = descriptionText;
    this.actionsLayout = actionsLayout;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JoinedCircleIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view; the optional addView below does
    // that instead and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.joinedCircleIcons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JoinedCircleIconsBinding bind(@NonNull View rootView) {
    // Example: if every view up to countText is found but tagsLayout is absent, the break leaves
    // id at ViewIds.tagsLayout and the thrown message names that resource.
    int id;
    missingId: {
      id = ViewIds.joinedCircleIcons;
      // The generic result is cast at assignment, so a wrong view class under this ID throws here
      // rather than reaching the null check.
      JoinedCircleIconsView joinedCircleIcons = ViewBindings.findChildViewById(rootView, id);
      if (joinedCircleIcons == null) {
        break missingId;
      }

      id = ViewIds.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.countText;
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = ViewIds.tagsLayout;
      FlexboxLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = ViewIds.descriptionText;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = ViewIds.actionsLayout;
      LinearLayoutCompat actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = ViewIds.footerText;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The FrameLayout cast runs last, so a layout with another root class passes every lookup
      // and then throws ClassCastException here.
      return new JoinedCircleIconsBinding((FrameLayout) rootView, joinedCircleIcons, container,
          titleText, subtitleText, countText, tagsLayout, descriptionText, actionsLayout,
          footerText);
    }
    // getResourceName throws Resources.NotFoundException if id has no resource name, so the
    // message needs id to be a real resource ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
