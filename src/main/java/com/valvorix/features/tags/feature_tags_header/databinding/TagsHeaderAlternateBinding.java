/*
 * Binds the alternate header layout to typed view references. inflate creates the layout from
 * TagsHeaderLayouts.layoutTagsHeaderAlt and passes its root to bind. bind looks up each required
 * child by a TagsHeaderIds id and builds the binding only when all are present; the included
 * button row is wrapped in its own TagsHeaderButtonBinding. A missing view stops the chain and
 * raises NullPointerException naming that view's resource. getRoot returns the root frame that was
 * given to bind.
 */
package com.valvorix.features.tags.feature_tags_header.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.valvorix.common.common_ui.presentation.view.JoinedCircleIconsView;
import com.valvorix.features.tags.feature_tags_header.TagsHeaderIds;
import com.valvorix.features.tags.feature_tags_header.TagsHeaderLayouts;

public final class TagsHeaderAlternateBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout constraintContainer;
   @NonNull
   public final FlexboxLayout flexboxTags;
   @NonNull
   public final FrameLayout frameContainer;
   /**
    * Nested binding built from the view found under containerId, so that row's children are
    * reached through it rather than through fields here.
    */
   @NonNull
   public final TagsHeaderButtonBinding includedRow;
   @NonNull
   public final JoinedCircleIconsView joinedCircleIcons;
   @NonNull
   public final LinearLayoutCompat linearFooter;
   @NonNull
   public final LinearLayoutCompat linearHeader;
   /**
    * Kept private and exposed only through getRoot; it is the same view object that was passed to
    * bind.
    */
   @NonNull
   private final FrameLayout rootFrame;
   @NonNull
   public final AppCompatTextView subtitleText;
   @NonNull
   public final AppCompatTextView titleText;

   /**
    * Private, so bind is the only way to create a binding, and each child field comes from a
    * lookup that succeeded.
    */
   private TagsHeaderAlternateBinding(@NonNull FrameLayout root, @NonNull JoinedCircleIconsView joinedCircleIcons, @NonNull FrameLayout frameContainer, @NonNull LinearLayoutCompat linearHeader, @NonNull AppCompatTextView titleText, @NonNull ConstraintLayout constraintContainer, @NonNull TagsHeaderButtonBinding includedRow, @NonNull FlexboxLayout flexboxTags, @NonNull AppCompatTextView subtitleText, @NonNull LinearLayoutCompat linearFooter) {
      this.rootFrame = root;
      this.joinedCircleIcons = joinedCircleIcons;
      this.frameContainer = frameContainer;
      this.linearHeader = linearHeader;
      this.titleText = titleText;
      this.constraintContainer = constraintContainer;
      this.includedRow = includedRow;
      this.flexboxTags = flexboxTags;
      this.subtitleText = subtitleText;
      this.linearFooter = linearFooter;
   }

   @NonNull
   public static TagsHeaderAlternateBinding bind(@NonNull View rootView) {
      // id always holds the id just looked up, so when any check below fails it names the first
      // missing view. For example, if the icons and frame are found but linearId is not, the
      // exception names linearId's resource.
      int id = TagsHeaderIds.joinedIconsId;
      JoinedCircleIconsView joinedCircleIcons = (JoinedCircleIconsView) ViewBindings.findChildViewById(rootView, id);
      if (joinedCircleIcons != null) {
         id = TagsHeaderIds.frameId;
         FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
         if (frameContainer != null) {
            id = TagsHeaderIds.linearId;
            LinearLayoutCompat linearHeader = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (linearHeader != null) {
               id = TagsHeaderIds.titleTextId;
               AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
               if (titleText != null) {
                  id = TagsHeaderIds.secondaryConstraintId;
                  ConstraintLayout constraintContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                  if (constraintContainer != null) {
                     id = TagsHeaderIds.containerId;
                     View includedRow = ViewBindings.findChildViewById(rootView, id);
                     if (includedRow != null) {
                        // Called before the flexbox, subtitle and footer lookups, so any exception
                        // it throws comes ahead of theirs.
                        TagsHeaderButtonBinding includedRowBinding = TagsHeaderButtonBinding.bind(includedRow);
                        id = TagsHeaderIds.flexboxId;
                        FlexboxLayout flexboxTags = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
                        if (flexboxTags != null) {
                           id = TagsHeaderIds.subtitleId;
                           AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                           if (subtitleText != null) {
                              id = TagsHeaderIds.footerId;
                              LinearLayoutCompat linearFooter = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
                              if (linearFooter != null) {
                                 // The root is cast to FrameLayout only after every lookup
                                 // succeeds; a root of another type throws ClassCastException
                                 // here.
                                 return new TagsHeaderAlternateBinding((FrameLayout)rootView, joinedCircleIcons, frameContainer, linearHeader, titleText, constraintContainer, includedRowBinding, flexboxTags, subtitleText, linearFooter);
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // getResourceName throws Resources.NotFoundException if the id is not a known resource; in
      // that case that exception propagates instead of the NullPointerException.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static TagsHeaderAlternateBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static TagsHeaderAlternateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with attachToParent false lets the parent supply layout params without adding
      // the view. The view is added afterwards only on request, so parent must be non-null when
      // attachToParent is true.
      View root = inflater.inflate(TagsHeaderLayouts.layoutTagsHeaderAlt, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return this.rootFrame;
   }
}
