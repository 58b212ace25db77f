/*
 * Holds two layout resource ids from R as static fields, readable and reassignable by any caller.
 */
package com.valvorix.features.clubs.club_feed;

public final class ClubFeedResourceIds {
    private ClubFeedResourceIds() {
    }

    public static int firstResourceId = R.layout.clubs_filter_item;
    public static int secondResourceId = R.layout.clubs_filter_personal_item;
}
