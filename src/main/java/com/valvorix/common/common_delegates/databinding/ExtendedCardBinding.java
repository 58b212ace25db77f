/*
 * Holds typed references to the views of the extended card layout, so callers reach them without
 * repeated lookups. inflate creates the layout, can add it to a parent, and passes the root to
 * bind. bind finds each required child by ID, wraps the header and footer views in their own
 * binding objects, and builds the instance. A missing view makes bind throw, so a binding exists
 * only when every field has been found. All fields are final and are set once in the private
 * constructor.
 */
package com.valvorix.common.common_delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valvorix.common.common_delegates.LayoutIds;
import com.valvorix.common.common_delegates.ViewIds;

public final class ExtendedCardBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  /**
   * A nested binding built over the view with the header ID, not a view itself; the header's own
   * views are reached through it.
   */
  @NonNull
  public final LinearImageTextBinding header;

  @NonNull
  public final SmallImageTextBinding footer;

  @NonNull
  public final ShapeableImageView leftImage;

  @NonNull
  public final ShapeableImageView rightImage;

  @NonNull
  public final View separatorView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView detailText;

  /**
   * Filled from the view with the descriptionText ID, so that ID in the layout decides which view
   * this field refers to.
   */
  @NonNull
  public final AppCompatTextView actionText;

  private ExtendedCardBinding(@NonNull ConstraintLayout rootView, @NonNull View topDivider,
      @NonNull View bottomDivider, @NonNull LinearImageTextBinding header,
      @NonNull SmallImageTextBinding footer, @NonNull ShapeableImageView leftImage,
      @NonNull ShapeableImageView rightImage, @NonNull View separatorView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView detailText, @NonNull AppCompatTextView actionText) {
    this.rootView = rootView;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.header = header;
    this.footer = footer;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.separatorView = separatorView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtendedCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false but with the parent given lets the inflater build layout
    // params from that parent, and the view is then added by hand. When attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(LayoutIds.extendedCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtendedCardBinding bind(@NonNull View rootView) {
    // id holds the last ID tried, so after a break it names the view that was not found. Example:
    // if both dividers and the header are found but the footer is absent, id equals ViewIds.footer
    // when the block is left, and the message names that resource.
    int id;
    missingId: {
      id = ViewIds.cardTopDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = ViewIds.cardBottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = ViewIds.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header binding is created before the remaining IDs are looked up; if that nested bind
      // throws, the later views are never checked.
      LinearImageTextBinding headerBinding = LinearImageTextBinding.bind(header);

      id = ViewIds.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      SmallImageTextBinding footerBinding = SmallImageTextBinding.bind(footer);

      id = ViewIds.leftImage;
      // findChildViewById returns a generic type that is cast at this assignment, so a view of
      // another class under this ID throws ClassCastException instead of reaching the null check.
      ShapeableImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = ViewIds.rightImage;
      ShapeableImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = ViewIds.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.cardSubtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.detailText;
      AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = ViewIds.descriptionText;
      AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout's root is another
      // class; it runs only after all eleven lookups have succeeded.
      return new ExtendedCardBinding((ConstraintLayout) rootView, topDivider, bottomDivider,
          headerBinding, footerBinding, leftImage, rightImage, separatorView, titleText,
          subtitleText, detailText, actionText);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
