/*
 * Holds int layout ids for the club matches screens as public static fields. None is final, so
 * each can be reassigned at runtime.
 */
package com.valvorix.features.clubs.club_matches;

public abstract class ClubMatchesLayouts {
   public static int layoutClubMatches = 2131558514;

   public static int layoutClubMatchesList = 2131558515;

   public static int layoutClubMatchesItem = 2131558596;

   public static int layoutClubMatchesHeader = 2131558597;

   public static int layoutClubMatchesEmpty = 2131558598;
}
