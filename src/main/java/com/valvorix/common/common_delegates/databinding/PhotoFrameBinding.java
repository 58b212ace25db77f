/*
 * Binds the photo frame layout. bind finds the icon image and the overlay container by ID and uses
 * the root ConstraintLayout as the content field, so content and getRoot return the same object.
 * inflate builds the layout and routes it through bind. A missing required view makes bind throw
 * with its resource name.
 */
package com.valvorix.common.common_delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.common.common_delegates.LayoutIds;
import com.valvorix.common.common_delegates.ViewIds;

public final class PhotoFrameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * Not looked up by ID: it is the root itself, so changes made through this field apply to the
   * root.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final FrameLayout overlayContainer;

  private PhotoFrameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconImage, @NonNull ConstraintLayout content,
      @NonNull FrameLayout overlayContainer) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.content = content;
    this.overlayContainer = overlayContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; with attachToParent true, it must also be non-null
    // for addView.
    View root = inflater.inflate(LayoutIds.photoFrame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoFrameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.iconImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The root layout doubles as the content container.
      ConstraintLayout content = (ConstraintLayout) rootView;

      // Because content needs no lookup, only two IDs can ever be reported missing: iconImage and
      // overlayContainer.
      id = ViewIds.overlayContainer;
      FrameLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (overlayContainer == null) {
        break missingId;
      }

      // The root is cast twice, once for content and again here. A root of another class fails at
      // the first cast, before overlayContainer is checked.
      return new PhotoFrameBinding((ConstraintLayout) rootView, iconImage, content,
          overlayContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
