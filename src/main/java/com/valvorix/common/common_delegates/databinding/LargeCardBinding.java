/*
 * Binds a large card whose ConstraintLayout root holds three nested bindings (header, body,
 * footer), three Groups, four images, seven texts and a divider. bind finds each child by ID in
 * one fixed order, binding each nested one as soon as its root view is found. The first lookup
 * that returns null ends the search and throws a NullPointerException naming that ID. inflate
 * builds the tree from LayoutIds.largeCard and feeds it to bind.
 */
package com.valvorix.common.common_delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valvorix.common.common_delegates.LayoutIds;
import com.valvorix.common.common_delegates.ViewIds;

public final class LargeCardBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ShapeableImageView avatarImage;

  public final ImageView badgeIcon;

  public final TextView captionText;

  /**
   * Binding of the child found at ViewIds.body; the views inside it are reached through this
   * binding, not through fields of this class.
   */
  public final UserInfoRowBinding bodyBinding;

  public final ShapeableImageView bannerImage;

  public final TextView actionText;

  public final TextView dateText;

  public final View divider;

  public final ShapeableImageView coverImage;

  /**
   * A ConstraintLayout Group; setting its visibility changes the visibility of every view it
   * references in the layout.
   */
  public final Group groupFirst;

  public final Group groupSecond;

  public final Group groupThird;

  /**
   * Binding of the child at ViewIds.header, whose icon, title and subtitle are found by
   * ConstraintImageTextBinding.bind.
   */
  public final ConstraintImageTextBinding headerBinding;

  public final TextView priceText;

  public final TextView subtitleText;

  public final TextView ratingText;

  /**
   * Binding of the child found at ViewIds.footer, built by ShapeableAvatarsBinding.bind.
   */
  public final ShapeableAvatarsBinding footerBinding;

  public final TextView titleText;

  /**
   * Parameters follow the lookup order in bind, not the order in which the fields are declared, so
   * the two lists must not be matched by position.
   */
  private LargeCardBinding(ConstraintLayout rootView, ConstraintImageTextBinding headerBinding,
      UserInfoRowBinding bodyBinding, Group groupFirst, Group groupSecond, Group groupThird,
      ShapeableAvatarsBinding footerBinding, ShapeableImageView avatarImage,
      ShapeableImageView coverImage, ShapeableImageView bannerImage, ImageView badgeIcon,
      TextView titleText, TextView subtitleText, TextView captionText, TextView priceText,
      TextView ratingText, TextView dateText, TextView actionText, View divider) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.bodyBinding = bodyBinding;
    this.groupFirst = groupFirst;
    this.groupSecond = groupSecond;
    this.groupThird = groupThird;
    this.footerBinding = footerBinding;
    this.avatarImage = avatarImage;
    this.coverImage = coverImage;
    this.bannerImage = bannerImage;
    this.badgeIcon = badgeIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.priceText = priceText;
    this.ratingText = ratingText;
    this.dateText = dateText;
    this.actionText = actionText;
    this.divider = divider;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LargeCardBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.header;
      // Nested roots are found as plain Views and then bound by the child class's own bind. A view
      // missing inside the header therefore throws from ConstraintImageTextBinding.bind, naming
      // that class's ID, and never reaches the error path of this block.
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // The nested bind also casts the header view to ConstraintLayout, so a header of another
      // type fails there.
      ConstraintImageTextBinding binding_headerBinding = ConstraintImageTextBinding.bind(headerBinding);

      id = ViewIds.body;
      View bodyBinding = ViewBindings.findChildViewById(rootView, id);
      if (bodyBinding == null) {
        break missingId;
      }
      // Bound right after its root is found, so a broken body row throws before any Group is
      // looked up.
      UserInfoRowBinding binding_bodyBinding = UserInfoRowBinding.bind(bodyBinding);

      // Each Group lookup needs a Group type; a view of another kind under this ID throws
      // ClassCastException.
      id = ViewIds.groupFirst;
      Group groupFirst = ViewBindings.findChildViewById(rootView, id);
      if (groupFirst == null) {
        break missingId;
      }

      id = ViewIds.groupSecond;
      Group groupSecond = ViewBindings.findChildViewById(rootView, id);
      if (groupSecond == null) {
        break missingId;
      }

      id = ViewIds.groupThird;
      Group groupThird = ViewBindings.findChildViewById(rootView, id);
      if (groupThird == null) {
        break missingId;
      }

      id = ViewIds.footer;
      View footerBinding = ViewBindings.findChildViewById(rootView, id);
      if (footerBinding == null) {
        break missingId;
      }
      ShapeableAvatarsBinding binding_footerBinding = ShapeableAvatarsBinding.bind(footerBinding);

      id = ViewIds.avatarImage;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = ViewIds.coverImage;
      ShapeableImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = ViewIds.bannerImage;
      ShapeableImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = ViewIds.badgeIcon;
      ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = ViewIds.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ViewIds.ratingText;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = ViewIds.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = ViewIds.actionText;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = ViewIds.divider;
      // Kept as a plain View, so any view type carrying this ID is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, so changing either signature means reordering
      // this call as well.
      return new LargeCardBinding((ConstraintLayout) rootView, binding_headerBinding, binding_bodyBinding,
          groupFirst, groupSecond, groupThird, binding_footerBinding, avatarImage, coverImage,
          bannerImage, badgeIcon, titleText, subtitleText, captionText, priceText, ratingText,
          dateText, actionText, divider);
    }
    // Reached only through a break. If header and body are found but groupFirst is missing, id
    // still holds ViewIds.groupFirst, and the message names its resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static LargeCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached; parent is used only for layout parameters here and is
    // joined below when requested.
    View root = inflater.inflate(LayoutIds.largeCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
