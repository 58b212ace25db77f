/*
 * Binds a FrameLayout-rooted layout with a cover image, an overlay image, an included controls
 * panel and a YouTubePlayerView. inflate builds FeatureContentLayouts.spinnerLayout and hands the
 * root to bind, which looks the children up in order. The included panel is delegated to
 * ControlsPanelBinding.bind, so the nested binding is fully built before the player is searched
 * for.
 */
package com.valvorix.features.content.feature_content_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.valvorix.features.content.feature_content_core.FeatureContentIds;
import com.valvorix.features.content.feature_content_core.FeatureContentLayouts;

public final class VideoPlayerBinding implements ViewBinding {
   private final FrameLayout rootView;

   public final ImageView coverImage;

   public final ImageView overlayImage;

   /**
    * Nested binding for the included panel, built from the view found under
    * FeatureContentIds.progressOverlayInclude.
    */
   public final ControlsPanelBinding includedControls;

   public final YouTubePlayerView playerView;

   private VideoPlayerBinding(FrameLayout rootView, ImageView coverImage, ImageView overlayImage, ControlsPanelBinding includedControls, YouTubePlayerView playerView) {
      this.rootView = rootView;
      this.coverImage = coverImage;
      this.overlayImage = overlayImage;
      this.includedControls = includedControls;
      this.playerView = playerView;
   }

   public static VideoPlayerBinding bind(View rootView) {
      // Lookups: contentFrame gives the cover, photoOverlay the overlay and closeButton the
      // player. id keeps the last one tried for the error message.
      int id = FeatureContentIds.contentFrame;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage != null) {
         id = FeatureContentIds.photoOverlay;
         ImageView overlayImage = ViewBindings.findChildViewById(rootView, id);
         if (overlayImage != null) {
            id = FeatureContentIds.progressOverlayInclude;
            View includedControls = ViewBindings.findChildViewById(rootView, id);
            if (includedControls != null) {
               // If the panel lacks one of its own children, ControlsPanelBinding.bind throws here
               // with that child's id, before closeButton is ever looked up.
               ControlsPanelBinding controlsPanelBinding = ControlsPanelBinding.bind(includedControls);
               id = FeatureContentIds.closeButton;
               YouTubePlayerView playerView = ViewBindings.findChildViewById(rootView, id);
               if (playerView != null) {
                  return new VideoPlayerBinding((FrameLayout) rootView, coverImage, overlayImage, controlsPanelBinding, playerView);
               }
            }
         }
      }

      // Example: if the cover and overlay are found but there is no view under
      // progressOverlayInclude, id still equals that include id and the message names it.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static VideoPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(FeatureContentLayouts.spinnerLayout, parent, false);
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
