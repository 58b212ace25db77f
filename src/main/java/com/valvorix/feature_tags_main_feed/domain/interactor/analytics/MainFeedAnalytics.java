/*
 * Lists the analytics events the main feed screen reports: programmatic ads shown and clicked, a
 * post report, a match opened from a teaser, the tag's main screen shown, and the ranking stats
 * widget shown or opened.
 */
package com.valvorix.feature_tags_main_feed.domain.interactor.analytics;

import com.valvorix.common.common_models.domain.tags.TagCategory;

public interface MainFeedAnalytics {

    void trackProgrammaticAdClick(String adUnitId);

    void trackProgrammaticAdShown(String adUnitId);

    void trackPostReport(String postId);

    void trackOpenMatchFromTeaser(String matchId);

    void trackTagMainScreen(String tagId, TagCategory tagCategory);

    void trackOpenPlayerRankingStats(String playerId);

    void trackOpenStatsRankingStats();

    void trackRankingStatsWidgetShown();
}
