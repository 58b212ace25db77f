/*
 * Binds a club matches layout, whose root must be a LinearLayoutCompat, to typed references for
 * its views. These are the back, empty, error and refresh images, a fragment container, a content
 * frame and an included loading layout. bind looks each one up by id in a fixed order and stops at
 * the first that is missing. It then throws with that view's resource name. Callers get the views
 * as public final fields and the root through getRoot.
 */
package com.valvorix.features.clubs.club_matches.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.common.common_ui.databinding.LinearLayoutBinding;
import com.valvorix.features.clubs.club_matches.ClubMatchesIds;

public final class ClubMatchesBinding implements ViewBinding {
   /**
    * Kept private and exposed only through getRoot, typed as the concrete root layout.
    */
   private final LinearLayoutCompat rootView;

   public final AppCompatImageView imageBack;

   public final FragmentContainerView fragmentContainer;

   /**
    * The included loading view is held as its own LinearLayoutBinding, not as a plain View.
    */
   public final LinearLayoutBinding loadingLayout;

   public final AppCompatImageView imageEmpty;

   public final AppCompatImageView imageError;

   public final FrameLayout frameContent;

   public final AppCompatImageView imageRefresh;

   private ClubMatchesBinding(final LinearLayoutCompat rootView,
         final AppCompatImageView imageBack,
         final FragmentContainerView fragmentContainer,
         final LinearLayoutBinding loadingLayout,
         final AppCompatImageView imageEmpty,
         final AppCompatImageView imageError,
         final FrameLayout frameContent,
         final AppCompatImageView imageRefresh) {
      this.rootView = rootView;
      this.imageBack = imageBack;
      this.fragmentContainer = fragmentContainer;
      this.loadingLayout = loadingLayout;
      this.imageEmpty = imageEmpty;
      this.imageError = imageError;
      this.frameContent = frameContent;
      this.imageRefresh = imageRefresh;
   }

   @Override
   public LinearLayoutCompat getRoot() {
      return this.rootView;
   }

   public static ClubMatchesBinding bind(final View rootView) {
      // id is reassigned before each lookup, so on failure it still holds the id of the view that
      // was not found.
      int id = ClubMatchesIds.imageBack;
      final AppCompatImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack != null) {
         id = ClubMatchesIds.fragmentContainer;
         final FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
         if (fragmentContainer != null) {
            id = ClubMatchesIds.loadingView;
            final View loadingLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayoutView != null) {
               // Only a non-null loadingView reaches this call. If that view is absent, the chain
               // falls through to the exception with id set to loadingView.
               final LinearLayoutBinding loadingLayout = LinearLayoutBinding.bind(loadingLayoutView);
               id = ClubMatchesIds.imageEmpty;
               final AppCompatImageView imageEmpty = ViewBindings.findChildViewById(rootView, id);
               if (imageEmpty != null) {
                  id = ClubMatchesIds.imageError;
                  final AppCompatImageView imageError = ViewBindings.findChildViewById(rootView, id);
                  if (imageError != null) {
                     id = ClubMatchesIds.frameContent;
                     final FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
                     if (frameContent != null) {
                        id = ClubMatchesIds.imageRefresh;
                        final AppCompatImageView imageRefresh = ViewBindings.findChildViewById(rootView, id);
                        if (imageRefresh != null) {
                           // This line runs only when all seven lookups succeed. The cast throws
                           // ClassCastException for any root that is not a LinearLayoutCompat,
                           // even if every child is present.
                           return new ClubMatchesBinding((LinearLayoutCompat) rootView, imageBack, fragmentContainer, loadingLayout, imageEmpty, imageError, frameContent, imageRefresh);
                        }
                     }
                  }
               }
            }
         }
      }
      // Example: if imageBack and fragmentContainer are found but loadingView is not, id still
      // equals ClubMatchesIds.loadingView, so the message names that view. getResourceName throws
      // Resources.NotFoundException if the resources do not know the id.
      final String missingId = rootView.getResources().getResourceName(id);
      // The method throws instead of returning null, so a caller never receives a partly filled
      // binding.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
