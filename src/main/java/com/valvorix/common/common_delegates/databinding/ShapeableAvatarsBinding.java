/*
 * Binds a LinearLayout row holding two ShapeableImageView avatars and a name text. It has only
 * bind, with no inflate, so callers pass a view already inflated elsewhere. bind looks up the two
 * avatars and the text in order and throws, naming the first missing ID.
 */
package com.valvorix.common.common_delegates.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valvorix.common.common_delegates.ViewIds;

public final class ShapeableAvatarsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView leftAvatar;

  @NonNull
  public final ShapeableImageView rightAvatar;

  @NonNull
  public final TextView nameText;

  private ShapeableAvatarsBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView leftAvatar, @NonNull ShapeableImageView rightAvatar,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.leftAvatar = leftAvatar;
    this.rightAvatar = rightAvatar;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShapeableAvatarsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: if leftAvatar is found but rightAvatar is absent, id stays at ViewIds.rightAvatar
      // through the break, and the message names that resource while avatarNameText is never
      // looked up.
      id = ViewIds.leftAvatar;
      ShapeableImageView leftAvatar = ViewBindings.findChildViewById(rootView, id);
      if (leftAvatar == null) {
        break missingId;
      }

      id = ViewIds.rightAvatar;
      ShapeableImageView rightAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rightAvatar == null) {
        break missingId;
      }

      id = ViewIds.avatarNameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The passed view must have a LinearLayout root, or this cast throws ClassCastException
      // after all three lookups succeed.
      return new ShapeableAvatarsBinding((LinearLayout) rootView, leftAvatar, rightAvatar,
          nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
