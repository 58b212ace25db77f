/*
 * Binds the layout named by LayoutIds.layoutTagFlexRow: a FrameLayout root holding a FlexboxLayout
 * and three text views. inflate creates the root, optionally attaches it, then calls bind. bind
 * looks up the container and the texts in order and throws on the first one not found.
 */
package com.valvorix.features.tags.feature_tag_career.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.valvorix.features.tags.feature_tag_career.LayoutIds;
import com.valvorix.features.tags.feature_tag_career.ViewIds;

public final class FlexTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  /**
   * Uses the shared ViewIds.containerLayout id. In this layout the view under that id must be a
   * FlexboxLayout.
   */
  @NonNull
  public final FlexboxLayout flexContainer;

  /**
   * firstText, secondText and thirdText come from ViewIds.textStatus, textScore and textValue, in
   * that order.
   */
  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatTextView thirdText;

  private FlexTagBinding(@NonNull FrameLayout rootLayout, @NonNull FlexboxLayout flexContainer,
      @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView secondText,
      @NonNull AppCompatTextView thirdText) {
    this.rootLayout = rootLayout;
    this.flexContainer = flexContainer;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FlexTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params here without attachment. Passing attachToParent as true with a
    // null parent fails at addView.
    View root = inflater.inflate(LayoutIds.layoutTagFlexRow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlexTagBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is container, textStatus, textScore, textValue. The first missing view
    // decides which id the exception names, and later lookups are skipped.
    missingId: {
      id = ViewIds.containerLayout;
      FlexboxLayout flexContainer = ViewBindings.findChildViewById(rootView, id);
      if (flexContainer == null) {
        break missingId;
      }

      id = ViewIds.textStatus;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewIds.textScore;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ViewIds.textValue;
      AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout. A layout with a different root type throws
      // ClassCastException here.
      return new FlexTagBinding((FrameLayout) rootView, flexContainer, firstText, secondText,
          thirdText);
    }
    // getResourceName resolves the id left by the failed step into a readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
