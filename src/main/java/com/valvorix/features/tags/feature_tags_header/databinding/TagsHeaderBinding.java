/*
 * Binds the standard header layout, inflated from TagsHeaderLayouts.layoutTagsHeader, to typed
 * view references. bind looks up joined icons, frame, title, constraint layout, included row,
 * group, flexbox, subtitle and footer in that order, and builds the binding only if all exist; the
 * first missing one raises NullPointerException with its resource name. Unlike the alternate
 * binding, it also exposes a Group and the root itself as headerContainer, and it has no linear
 * header.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.valvorix.common.common_ui.presentation.view.JoinedCircleIconsView;
import com.valvorix.features.tags.feature_tags_header.TagsHeaderIds;
import com.valvorix.features.tags.feature_tags_header.TagsHeaderLayouts;

public final class TagsHeaderBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout constraintContainer;
   @NonNull
   public final FlexboxLayout flexboxTags;
   @NonNull
   public final FrameLayout frameContainer;
   /**
    * A ConstraintLayout Group, so setting its visibility changes every view it references.
    */
   @NonNull
   public final Group groupRow;
   @NonNull
   public final FrameLayout headerContainer;
   @NonNull
   public final TagsHeaderButtonBinding includedRow;
   @NonNull
   public final LinearLayoutCompat linearFooter;
   @NonNull
   public final JoinedCircleIconsView joinedCircleIcons;
   @NonNull
   private final FrameLayout rootFrame;
   @NonNull
   public final AppCompatTextView subtitleText;
   @NonNull
   public final AppCompatTextView titleText;

   private TagsHeaderBinding(@NonNull FrameLayout root, @NonNull JoinedCircleIconsView joinedCircleIcons, @NonNull FrameLayout frameContainer, @NonNull AppCompatTextView titleText, @NonNull ConstraintLayout constraintContainer, @NonNull TagsHeaderButtonBinding includedRow, @NonNull Group groupRow, @NonNull FrameLayout headerContainer, @NonNull FlexboxLayout flexboxTags, @NonNull AppCompatTextView subtitleText, @NonNull LinearLayoutCompat linearFooter) {
      this.rootFrame = root;
      this.joinedCircleIcons = joinedCircleIcons;
      this.frameContainer = frameContainer;
      this.titleText = titleText;
      this.constraintContainer = constraintContainer;
      this.includedRow = includedRow;
      this.groupRow = groupRow;
      this.headerContainer = headerContainer;
      this.flexboxTags = flexboxTags;
      this.subtitleText = subtitleText;
      this.linearFooter = linearFooter;
   }

   @NonNull
   public static TagsHeaderBinding bind(@NonNull View rootView) {
      // id is updated before each lookup so the error path below can name whichever view was
      // missing; for example, a layout lacking the group view throws with groupId's resource name.
      int id = TagsHeaderIds.joinedIconsId;
      JoinedCircleIconsView joinedCircleIcons = (JoinedCircleIconsView) ViewBindings.findChildViewById(rootView, id);
      if (joinedCircleIcons != null) {
         id = TagsHeaderIds.frameId;
         FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
         if (frameContainer != null) {
            id = TagsHeaderIds.titleTextId;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
               id = TagsHeaderIds.constraintLayoutId;
               ConstraintLayout constraintContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
               if (constraintContainer != null) {
                  id = TagsHeaderIds.includedId;
                  View includedRow = ViewBindings.findChildViewById(rootView, id);
                  if (includedRow != null) {
                     // The row is wrapped as soon as the included view is found, before the group,
                     // flexbox, subtitle and footer checks, so an exception from
                     // TagsHeaderButtonBinding.bind comes ahead of theirs.
                     TagsHeaderButtonBinding includedRowBinding = TagsHeaderButtonBinding.bind(includedRow);
                     id = TagsHeaderIds.groupId;
                     Group groupRow = (Group) ViewBindings.findChildViewById(rootView, id);
                     if (groupRow != null) {
                        // The root is cast here, after the group lookup, so a root that is not a
                        // FrameLayout throws ClassCastException before the flexbox, subtitle and
                        // footer lookups run.
                        FrameLayout headerContainer = (FrameLayout)rootView;
                        id = TagsHeaderIds.flexboxId;
                        FlexboxLayout flexboxTags = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
                        if (flexboxTags != null) {
                           id = TagsHeaderIds.subtitleId;
                           AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                           if (subtitleText != null) {
                              id = TagsHeaderIds.footerId;
                              LinearLayoutCompat linearFooter = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
                              if (linearFooter != null) {
                                 // The same frame fills both the private root and headerContainer,
                                 // so getRoot and headerContainer refer to one view.
                                 return new TagsHeaderBinding(headerContainer, joinedCircleIcons, frameContainer, titleText, constraintContainer, includedRowBinding, groupRow, headerContainer, flexboxTags, subtitleText, linearFooter);
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // getResourceName throws Resources.NotFoundException for an id it cannot resolve, and that
      // exception propagates instead of the NullPointerException.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static TagsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent, so the root gets no layout params from a container and is not
      // attached.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static TagsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToParent is never forwarded to inflate, so the parent only supplies layout params.
      // The view is added by hand when requested, which needs a non-null parent.
      View root = inflater.inflate(TagsHeaderLayouts.layoutTagsHeader, parent, false);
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
