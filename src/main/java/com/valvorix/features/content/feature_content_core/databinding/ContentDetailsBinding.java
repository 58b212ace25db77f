package com.valvorix.features.content.feature_content_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.features.content.feature_content_core.FeatureContentIds;
import com.valvorix.features.content.feature_content_core.FeatureContentLayouts;

/**
 * Binding for FeatureContentLayouts.listItemLayout: a FrameLayout root with fourteen required
 * children, eleven typed as TextView and three as plain View.
 */
public final class ContentDetailsBinding implements ViewBinding {
   private final FrameLayout rootView;

   public final TextView titleText;

   public final TextView subtitleText;

   public final TextView dateText;

   public final TextView authorText;

   public final TextView contentFrame;

   public final TextView likesText;

   public final TextView viewsText;

   public final TextView shareText;

   public final TextView badgeText;

   public final TextView tagText;

   public final TextView footerText;

   public final View teamLogo;

   public final View ratingBar;

   public final View dividerId;

   /**
    * Arguments arrive in the order bind() passes them: root, eleven TextViews, then three Views.
    * Fields are assigned by position, so reordering either list silently swaps which view each
    * field holds.
    */
   private ContentDetailsBinding(FrameLayout rootView, TextView emptyImage, TextView messageText, TextView actionButton, TextView bottomBar, TextView tabsPager, TextView headerImage, TextView shareButton, TextView itemsList, TextView badgeText, TextView avatarImage, TextView scoreText, View teamLogo, View ratingBar, View dividerId) {
      this.rootView = rootView;
      this.titleText = emptyImage;
      this.subtitleText = messageText;
      this.dateText = actionButton;
      this.authorText = bottomBar;
      this.contentFrame = tabsPager;
      this.likesText = headerImage;
      this.viewsText = shareButton;
      this.shareText = itemsList;
      this.badgeText = badgeText;
      this.tagText = avatarImage;
      this.footerText = scoreText;
      this.teamLogo = teamLogo;
      this.ratingBar = ratingBar;
      this.dividerId = dividerId;
   }

   /**
    * Every child is required. Lookups run in a fixed order and stop at the first one that returns
    * null.
    */
   public static ContentDetailsBinding bind(View rootView) {
      // `id` is reassigned before each lookup, so after a miss it still holds the id that was not
      // found. The exception message below depends on this.
      int id = FeatureContentIds.emptyImage;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText != null) {
         id = FeatureContentIds.messageText;
         TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
         if (subtitleText != null) {
            id = FeatureContentIds.actionButton;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText != null) {
               id = FeatureContentIds.bottomBar;
               TextView authorText = ViewBindings.findChildViewById(rootView, id);
               if (authorText != null) {
                  id = FeatureContentIds.tabsPager;
                  TextView contentFrame = ViewBindings.findChildViewById(rootView, id);
                  if (contentFrame != null) {
                     id = FeatureContentIds.headerImage;
                     TextView likesText = ViewBindings.findChildViewById(rootView, id);
                     if (likesText != null) {
                        id = FeatureContentIds.shareButton;
                        TextView viewsText = ViewBindings.findChildViewById(rootView, id);
                        if (viewsText != null) {
                           id = FeatureContentIds.itemsList;
                           TextView shareText = ViewBindings.findChildViewById(rootView, id);
                           if (shareText != null) {
                              id = FeatureContentIds.badgeText;
                              TextView badgeText = ViewBindings.findChildViewById(rootView, id);
                              if (badgeText != null) {
                                 id = FeatureContentIds.avatarImage;
                                 TextView tagText = ViewBindings.findChildViewById(rootView, id);
                                 if (tagText != null) {
                                    id = FeatureContentIds.scoreText;
                                    TextView footerText = ViewBindings.findChildViewById(rootView, id);
                                    if (footerText != null) {
                                       id = FeatureContentIds.teamLogo;
                                       View teamLogo = ViewBindings.findChildViewById(rootView, id);
                                       if (teamLogo != null) {
                                          id = FeatureContentIds.ratingBar;
                                          View ratingBar = ViewBindings.findChildViewById(rootView, id);
                                          if (ratingBar != null) {
                                             id = FeatureContentIds.dividerId;
                                             View dividerId = ViewBindings.findChildViewById(rootView, id);
                                             if (dividerId != null) {
                                                // If rootView is not a FrameLayout, the cast throws
                                                // ClassCastException even when all children are
                                                // present.
                                                return new ContentDetailsBinding((FrameLayout) rootView, titleText, subtitleText, dateText, authorText, contentFrame, likesText, viewsText, shareText, badgeText, tagText, footerText, teamLogo, ratingBar, dividerId);
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only after a failed lookup. The message names the missing resource, for example
      // "Missing required view with ID: <package>:id/<name>".
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Inflates without attaching and adds the view by hand, so bind() always receives the inflated
    * root and never parent. parent must be non-null when attachToParent is true.
    */
   public static ContentDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(FeatureContentLayouts.listItemLayout, parent, false);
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
