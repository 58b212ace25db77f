/*
 * Gives typed access to the children of a FrameLayout-rooted layout: eleven TextViews and three
 * plain Views. inflate builds FeatureContentLayouts.listItemLayout and passes its root to bind.
 * bind looks up each child in a fixed order and constructs the binding only once all fourteen are
 * present. Any missing child ends the chain with a NullPointerException naming that child's
 * resource id.
 */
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

public final class ContentDetailsBinding implements ViewBinding {
   private final FrameLayout rootView;

   public final TextView tvTextBroadcast;

   public final TextView tvStatistics;

   public final TextView commentsText;

   public final TextView tvHomeLineup;

   public final TextView tvAwayLineup;

   public final TextView likesText;

   public final TextView viewsText;

   public final TextView tvGoals;

   public final TextView tvCards;

   public final TextView tvStadium;

   public final TextView tvPenalties;

   /**
    * Typed only as View, so a widget of any class with this id binds without a cast error. Callers
    * must cast it themselves to use widget-specific methods.
    */
   public final View teamLogo;

   public final View ratingBar;

   public final View dividerId;

   /**
    * Arguments are stored by position: the nth TextView parameter goes into the nth TextView field
    * in declaration order, whatever the parameter is named. bind must therefore pass its lookups
    * in that same order.
    */
   private ContentDetailsBinding(FrameLayout rootView, TextView emptyImage, TextView messageText, TextView actionButton, TextView bottomBar, TextView tabsPager, TextView headerImage, TextView shareButton, TextView itemsList, TextView tvCards, TextView avatarImage, TextView scoreText, View teamLogo, View ratingBar, View dividerId) {
      this.rootView = rootView;
      this.tvTextBroadcast = emptyImage;
      this.tvStatistics = messageText;
      this.commentsText = actionButton;
      this.tvHomeLineup = bottomBar;
      this.tvAwayLineup = tabsPager;
      this.likesText = headerImage;
      this.viewsText = shareButton;
      this.tvGoals = itemsList;
      this.tvCards = tvCards;
      this.tvStadium = avatarImage;
      this.tvPenalties = scoreText;
      this.teamLogo = teamLogo;
      this.ratingBar = ratingBar;
      this.dividerId = dividerId;
   }

   public static ContentDetailsBinding bind(View rootView) {
      // id is reassigned before each lookup so that after any null it still holds the id that
      // failed, and the message below depends on this. findChildViewById searches the views under
      // rootView and the result type is inferred from the variable, so a child of another class
      // throws ClassCastException.
      int id = FeatureContentIds.emptyImage;
      TextView tvTextBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (tvTextBroadcast != null) {
         id = FeatureContentIds.messageText;
         TextView tvStatistics = ViewBindings.findChildViewById(rootView, id);
         if (tvStatistics != null) {
            id = FeatureContentIds.actionButton;
            TextView commentsText = ViewBindings.findChildViewById(rootView, id);
            if (commentsText != null) {
               id = FeatureContentIds.bottomBar;
               TextView tvHomeLineup = ViewBindings.findChildViewById(rootView, id);
               if (tvHomeLineup != null) {
                  id = FeatureContentIds.tabsPager;
                  TextView tvAwayLineup = ViewBindings.findChildViewById(rootView, id);
                  if (tvAwayLineup != null) {
                     id = FeatureContentIds.headerImage;
                     TextView likesText = ViewBindings.findChildViewById(rootView, id);
                     if (likesText != null) {
                        id = FeatureContentIds.shareButton;
                        TextView viewsText = ViewBindings.findChildViewById(rootView, id);
                        if (viewsText != null) {
                           id = FeatureContentIds.itemsList;
                           TextView tvGoals = ViewBindings.findChildViewById(rootView, id);
                           if (tvGoals != null) {
                              // tvCards is looked up under FeatureContentIds.badgeText. Example:
                              // if the first eight lookups succeed and this one returns null, id
                              // stays badgeText, every remaining check is skipped, and the
                              // exception names badgeText's resource.
                              id = FeatureContentIds.badgeText;
                              TextView tvCards = ViewBindings.findChildViewById(rootView, id);
                              if (tvCards != null) {
                                 id = FeatureContentIds.avatarImage;
                                 TextView tvStadium = ViewBindings.findChildViewById(rootView, id);
                                 if (tvStadium != null) {
                                    id = FeatureContentIds.scoreText;
                                    TextView tvPenalties = ViewBindings.findChildViewById(rootView, id);
                                    if (tvPenalties != null) {
                                       id = FeatureContentIds.teamLogo;
                                       View teamLogo = ViewBindings.findChildViewById(rootView, id);
                                       if (teamLogo != null) {
                                          id = FeatureContentIds.ratingBar;
                                          View ratingBar = ViewBindings.findChildViewById(rootView, id);
                                          if (ratingBar != null) {
                                             id = FeatureContentIds.dividerId;
                                             View dividerId = ViewBindings.findChildViewById(rootView, id);
                                             if (dividerId != null) {
                                                // The FrameLayout cast happens only after all
                                                // lookups succeed. A non-FrameLayout root with every
                                                // child present therefore throws ClassCastException
                                                // rather than the missing-view error.
                                                return new ContentDetailsBinding((FrameLayout) rootView, tvTextBroadcast, tvStatistics, commentsText, tvHomeLineup, tvAwayLineup, likesText, viewsText, tvGoals, tvCards, tvStadium, tvPenalties, teamLogo, ratingBar, dividerId);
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

      // Reached whenever any lookup returned null, because the only return is in the innermost
      // branch.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static ContentDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Passing false makes inflate return the layout root. Attaching happens afterwards by hand,
      // so parent must be non-null when attachToParent is true.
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
