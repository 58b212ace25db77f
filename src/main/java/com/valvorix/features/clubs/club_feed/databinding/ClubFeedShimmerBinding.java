/*
 * Binds the club feed shimmer layout: a ShimmerFrameLayout root with seventeen child views typed
 * as plain View. The static bind method looks up shimmer items 1 through 17 in order by ids from
 * ClubFeedViewIds, stops at the first one that is absent, and otherwise passes all of them to the
 * private constructor. ClubFeedContentBinding obtains its shimmerBinding through this bind method.
 */
package com.valvorix.features.clubs.club_feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.valvorix.features.clubs.club_feed.ClubFeedViewIds;

public final class ClubFeedShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * Each shimmerItemN field holds the descendant whose id is ClubFeedViewIds.shimmerItemNId; the
   * views are typed only as View, so any widget class is accepted.
   */
  @NonNull
  public final View shimmerItem1;

  @NonNull
  public final View shimmerItem2;

  @NonNull
  public final View shimmerItem3;

  @NonNull
  public final View shimmerItem4;

  @NonNull
  public final View shimmerItem5;

  @NonNull
  public final View shimmerItem6;

  @NonNull
  public final View shimmerItem7;

  @NonNull
  public final View shimmerItem8;

  @NonNull
  public final View shimmerItem9;

  @NonNull
  public final View shimmerItem10;

  @NonNull
  public final View shimmerItem11;

  @NonNull
  public final View shimmerItem12;

  @NonNull
  public final View shimmerItem13;

  @NonNull
  public final View shimmerItem14;

  @NonNull
  public final View shimmerItem15;

  @NonNull
  public final View shimmerItem16;

  @NonNull
  public final View shimmerItem17;

  /**
   * Private: only bind calls it, after all seventeen lookups succeed, so every field is non-null.
   */
  private ClubFeedShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View shimmerItem1, @NonNull View shimmerItem2, @NonNull View shimmerItem3,
      @NonNull View shimmerItem4, @NonNull View shimmerItem5, @NonNull View shimmerItem6,
      @NonNull View shimmerItem7, @NonNull View shimmerItem8, @NonNull View shimmerItem9,
      @NonNull View shimmerItem10, @NonNull View shimmerItem11, @NonNull View shimmerItem12,
      @NonNull View shimmerItem13, @NonNull View shimmerItem14, @NonNull View shimmerItem15,
      @NonNull View shimmerItem16, @NonNull View shimmerItem17) {
    this.rootView = rootView;
    this.shimmerItem1 = shimmerItem1;
    this.shimmerItem2 = shimmerItem2;
    this.shimmerItem3 = shimmerItem3;
    this.shimmerItem4 = shimmerItem4;
    this.shimmerItem5 = shimmerItem5;
    this.shimmerItem6 = shimmerItem6;
    this.shimmerItem7 = shimmerItem7;
    this.shimmerItem8 = shimmerItem8;
    this.shimmerItem9 = shimmerItem9;
    this.shimmerItem10 = shimmerItem10;
    this.shimmerItem11 = shimmerItem11;
    this.shimmerItem12 = shimmerItem12;
    this.shimmerItem13 = shimmerItem13;
    this.shimmerItem14 = shimmerItem14;
    this.shimmerItem15 = shimmerItem15;
    this.shimmerItem16 = shimmerItem16;
    this.shimmerItem17 = shimmerItem17;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Unlike the nested lookups in the other club feed bindings, each step here exits the labeled
   * block as soon as its view is null, which keeps the code flat while still reporting the first
   * missing id.
   */
  @NonNull
  public static ClubFeedShimmerBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, on any break, it holds the id whose view was not
    // found.
    int id;
    // The block ends only by a break or the return inside it, so code after it always follows a
    // failed lookup.
    missingId: {
      id = ClubFeedViewIds.shimmerItem1Id;;
      View shimmerItem1 = ViewBindings.findChildViewById(rootView, id);
      // A null here skips the remaining sixteen lookups; for example a layout with no
      // shimmer_item_1 reports that id even if later items are also absent.
      if (shimmerItem1 == null) {
        break missingId;
      }

      id = ClubFeedViewIds.shimmerItem2Id;;
      View shimmerItem2 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem2 == null) {
        break missingId;
      }

      id = ClubFeedViewIds.shimmerItem3Id;;
      View shimmerItem3 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem3 == null) {
        break missingId;
      }

      id = ClubFeedViewIds.shimmerItem4Id;;
      View shimmerItem4 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem4 == null) {
        break missingId;
      }

      id = ClubFeedViewIds.shimmerItem5Id;;
      View shimmerItem5 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem5 == null) {
        break missingId;
      }

      id = ClubFeedViewIds.shimmerItem6Id;;
      View shimmerItem6 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem6 == null) {
        break missingId;
      }

      id = ClubFeedViewIds.shimmerItem7Id;;
      View shimmerItem7 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem7 == null) {
        break missingId;
      }

      id = ClubFeedViewIds.shimmerItem8Id;;
      View shimmerItem8 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem8 == null) {
        break missingId;
      }

      id = ClubFeedViewIds.shimmerItem9Id;;
      View shimmerItem9 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem9 == null) {
        break missingId;
      }

      id = ClubFeedViewIds.shimmerItem10Id;;
      View shimmerItem10 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem10 == null) {
        break missingId;
      }

      id = ClubFeedViewIds.shimmerItem11Id;;
      View shimmerItem11 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem11 == null) {
        break missingId;
      }

      id = ClubFeedViewIds.shimmerItem12Id;;
      View shimmerItem12 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem12 == null) {
        break missingId;
      }

      id = ClubFeedViewIds.shimmerItem13Id;;
      View shimmerItem13 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem13 == null) {
        break missingId;
      }

      id = ClubFeedViewIds.shimmerItem14Id;;
      View shimmerItem14 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem14 == null) {
        break missingId;
      }

      id = ClubFeedViewIds.shimmerItem15Id;;
      View shimmerItem15 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem15 == null) {
        break missingId;
      }

      id = ClubFeedViewIds.shimmerItem16Id;;
      View shimmerItem16 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem16 == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all seventeen views were found.
      id = ClubFeedViewIds.shimmerItem17Id;;
      View shimmerItem17 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem17 == null) {
        break missingId;
      }

      // The root passed in must be a ShimmerFrameLayout, otherwise this cast throws
      // ClassCastException even though every child was found.
      return new ClubFeedShimmerBinding((ShimmerFrameLayout) rootView, shimmerItem1, shimmerItem2,
          shimmerItem3, shimmerItem4, shimmerItem5, shimmerItem6, shimmerItem7, shimmerItem8,
          shimmerItem9, shimmerItem10, shimmerItem11, shimmerItem12, shimmerItem13, shimmerItem14,
          shimmerItem15, shimmerItem16, shimmerItem17);
    }
    // Reached only through a break; getResourceName turns the failed id into a name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException signals the missing child, matching the other club feed bindings.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
