/*
 * Binds the club matches list layout, rooted in a LinearLayoutCompat, to its back and refresh
 * images, the matches RecyclerView and the SwipeRefreshLayout. bind checks these four views in
 * that order and fails on the first missing one. The failure is a NullPointerException that names
 * the view by its resource name.
 */
package com.valvorix.features.clubs.club_matches.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.features.clubs.club_matches.ClubMatchesIds;

public final class ClubMatchesListBinding implements ViewBinding {
   private final LinearLayoutCompat rootView;

   public final AppCompatImageView imageBack;

   public final RecyclerView recyclerMatches;

   public final AppCompatImageView imageRefresh;

   public final SwipeRefreshLayout swipeRefresh;

   private ClubMatchesListBinding(final LinearLayoutCompat rootView,
         final AppCompatImageView imageBack,
         final RecyclerView recyclerMatches,
         final AppCompatImageView imageRefresh,
         final SwipeRefreshLayout swipeRefresh) {
      this.rootView = rootView;
      this.imageBack = imageBack;
      this.recyclerMatches = recyclerMatches;
      this.imageRefresh = imageRefresh;
      this.swipeRefresh = swipeRefresh;
   }

   @Override
   public LinearLayoutCompat getRoot() {
      return this.rootView;
   }

   public static ClubMatchesListBinding bind(final View rootView) {
      // id always holds the id of the most recent lookup, and that is the value the error message
      // reports.
      int id = ClubMatchesIds.imageBack;
      final AppCompatImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack != null) {
         id = ClubMatchesIds.recyclerMatches;
         final RecyclerView recyclerMatches = ViewBindings.findChildViewById(rootView, id);
         if (recyclerMatches != null) {
            id = ClubMatchesIds.imageRefresh;
            final AppCompatImageView imageRefresh = ViewBindings.findChildViewById(rootView, id);
            if (imageRefresh != null) {
               id = ClubMatchesIds.swipeRefresh;
               final SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
               if (swipeRefresh != null) {
                  // This line is reached only when all four lookups succeed. The root cast throws
                  // ClassCastException for any other root type.
                  return new ClubMatchesListBinding((LinearLayoutCompat) rootView, imageBack, recyclerMatches, imageRefresh, swipeRefresh);
               }
            }
         }
      }
      // Example: with imageBack and recyclerMatches present but imageRefresh missing, id equals
      // ClubMatchesIds.imageRefresh, and its resource name is appended to the message.
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
