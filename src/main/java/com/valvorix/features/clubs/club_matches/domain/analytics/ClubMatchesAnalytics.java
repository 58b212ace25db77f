package com.valvorix.features.clubs.club_matches.domain.analytics;

import com.valvorix.common.common_models.domain.tags.TagCategory;

/**
 * Tracking calls made from the club matches screen.
 */
public interface ClubMatchesAnalytics {
    void trackTagSelected(String clubId);

    void trackSeasonSelected(String inputId);

    void trackTagCategory(String clubId, TagCategory tagCategory);

    void trackTableHintShown();
}
