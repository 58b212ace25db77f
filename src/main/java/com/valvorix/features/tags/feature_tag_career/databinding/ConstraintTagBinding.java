/*
 * Binds the layout named by LayoutIds.layoutTagConstraint: a FrameLayout root with an overlay
 * view, a ConstraintLayout container, four text views and an icon, all exposed as public final
 * fields. inflate builds the view tree and then calls bind. bind looks up each child in a fixed
 * order. It builds the binding from all seven, or throws for the first one that is absent.
 */
package com.valvorix.features.tags.feature_tag_career.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.features.tags.feature_tag_career.LayoutIds;
import com.valvorix.features.tags.feature_tag_career.ViewIds;

public final class ConstraintTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  /**
   * Found under ViewIds.overlayView. It is typed only as View, so callers get no subclass methods
   * without a cast.
   */
  @NonNull
  public final View overlayView;

  @NonNull
  public final ConstraintLayout constraintContainer;

  /**
   * Found under ViewIds.captionText. secondText comes from textHint, thirdText from textSubtitle
   * and fourthText from textCaptionMeta, and they are looked up in that order.
   */
  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  /**
   * Found under ViewIds.iconEnd and looked up between secondText and thirdText.
   */
  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView thirdText;

  @NonNull
  public final AppCompatTextView fourthText;

  private ConstraintTagBinding(@NonNull FrameLayout rootLayout, @NonNull View overlayView,
      @NonNull ConstraintLayout constraintContainer, @NonNull AppCompatTextView firstText,
      @NonNull AppCompatTextView secondText, @NonNull AppCompatImageView iconView,
      @NonNull AppCompatTextView thirdText, @NonNull AppCompatTextView fourthText) {
    this.rootLayout = rootLayout;
    this.overlayView = overlayView;
    this.constraintContainer = constraintContainer;
    this.firstText = firstText;
    this.secondText = secondText;
    this.iconView = iconView;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ConstraintTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params. The manual addView
    // then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.layoutTagConstraint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintTagBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching. Example: if overlayView and containerLayout are
    // found but captionText is absent, the break leaves id equal to ViewIds.captionText. The
    // message then names that resource, and the four later lookups never run.
    missingId: {
      id = ViewIds.overlayView;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = ViewIds.containerLayout;
      ConstraintLayout constraintContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintContainer == null) {
        break missingId;
      }

      id = ViewIds.captionText;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewIds.textHint;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ViewIds.iconEnd;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.textSubtitle;
      AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = ViewIds.textCaptionMeta;
      AppCompatTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      // Every lookup succeeded to reach here, so all constructor arguments are non-null. The root
      // cast throws ClassCastException if the layout's root is of another type.
      return new ConstraintTagBinding((FrameLayout) rootView, overlayView, constraintContainer,
          firstText, secondText, iconView, thirdText, fourthText);
    }
    // Reached only through a break. getResourceName turns the stored numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
