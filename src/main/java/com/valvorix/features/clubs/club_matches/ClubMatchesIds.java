/*
 * Holds the int view ids that the club matches bindings pass to findChildViewById. The fields are
 * public and not final, so any code can reassign them and change what bind looks up.
 */
package com.valvorix.features.clubs.club_matches;

public abstract class ClubMatchesIds {
   public static int fragmentContainer = 2131362345;

   public static int frameContent = 2131362959;

   public static int imageBack = 2131362124;

   public static int imageEmpty = 2131362583;

   public static int imageError = 2131362881;

   public static int imageRefresh = 2131363035;

   public static int loadingView = 2131362436;

   public static int recyclerMatches = 2131363014;

   public static int swipeRefresh = 2131363104;
}
