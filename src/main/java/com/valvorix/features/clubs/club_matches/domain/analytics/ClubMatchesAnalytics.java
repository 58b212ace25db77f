/*
 * Contract for reporting club matches screen events: ad unit clicks and impressions, tag calendar
 * opens with their category, and premium clicks.
 */
package com.valvorix.features.clubs.club_matches.domain.analytics;

import com.valvorix.common.common_models.domain.tags.TagCategory;

public interface ClubMatchesAnalytics {
    void trackProgrammaticAdClick(String adUnitId);

    void trackProgrammaticAdShown(String adUnitId);

    void trackTagCalendarOpened(String tagId, TagCategory tagCategory);

    void trackPremiumClick();
}
