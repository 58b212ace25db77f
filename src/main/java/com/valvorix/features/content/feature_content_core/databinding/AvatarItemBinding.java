/*
 * Gives typed access to an image and a date text inside a FrameLayout-rooted layout. inflate
 * builds FeatureContentLayouts.toolbarLayout and passes its root to bind. bind looks up both
 * children by id and throws a NullPointerException naming the first one that is absent.
 */
package com.valvorix.features.content.feature_content_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valvorix.features.content.feature_content_core.FeatureContentIds;
import com.valvorix.features.content.feature_content_core.FeatureContentLayouts;

public final class AvatarItemBinding implements ViewBinding {
   private final FrameLayout rootView;

   public final ShapeableImageView avatarImage;

   public final TextView dateText;

   private AvatarItemBinding(FrameLayout rootView, ShapeableImageView avatarImage, TextView dateText) {
      this.rootView = rootView;
      this.avatarImage = avatarImage;
      this.dateText = dateText;
   }

   public static AvatarItemBinding bind(View rootView) {
      // id always holds the lookup in progress, so the failure message below names the child that
      // was missing. The image is found under FeatureContentIds.retryButton.
      int id = FeatureContentIds.retryButton;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage != null) {
         id = FeatureContentIds.dateText;
         TextView dateText = ViewBindings.findChildViewById(rootView, id);
         if (dateText != null) {
            return new AvatarItemBinding((FrameLayout) rootView, avatarImage, dateText);
         }
      }

      // Reached only when a lookup returned null. getResourceName turns the int id into its
      // resource name for the message.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static AvatarItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(FeatureContentLayouts.toolbarLayout, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   public FrameLayout getRoot() {
      return this.rootView;
   }
}
