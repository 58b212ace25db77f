/*
 * Turns tag matches screen actions into AnalyticsTracker calls. Ad shows and clicks become events
 * keyed by ad unit id, and a calendar screen view is tracked as a screen only for team and
 * tournament tags. Favorite toggles become plain events.
 */
package com.valvorix.features.tags.feature_tag_matches.domain.interactor.analytics

import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsScreen
import com.valvorix.core.analytics.core_analytics_api.domain.model.CalendarAnalyticsParam
import com.valvorix.core.analytics.core_analytics_api.domain.model.ProgrammaticAdClickAnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.ProgrammaticAdShownAnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.TagTeamCalendarScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.TagTournamentCalendarScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.TeamCalendarAnalyticsParam
import com.valvorix.core.analytics.core_analytics_api.domain.model.TournamentCalendarAnalyticsParam

internal class TagMatchesAnalyticsInteractor(
    private val analytics: AnalyticsTracker
) : TagMatchesAnalyticsTracker {

    override fun onAdClick(adUnitId: String) {
        analytics.trackEvent(ProgrammaticAdClickAnalyticsEvent(adUnitId))
    }

    override fun onAdShown(adUnitId: String) {
        analytics.trackEvent(ProgrammaticAdShownAnalyticsEvent(adUnitId))
    }

    override fun trackCalendarScreen(
        tagId: String,
        tagCategory: TagCategory
    ) {
        // Example: a FOOTBALL_TEAM tag with id t1 yields a TagTeamCalendarScreenAnalytics holding
        // t1, and any category other than team or tournament yields null.
        val analyticsScreen: AnalyticsScreen? = when (tagCategory) {
            TagCategory.FOOTBALL_TEAM -> TagTeamCalendarScreenAnalytics(
                TeamCalendarAnalyticsParam(CalendarAnalyticsParam(tagId))
            )

            TagCategory.FOOTBALL_TOURNAMENT -> TagTournamentCalendarScreenAnalytics(
                TournamentCalendarAnalyticsParam(CalendarAnalyticsParam(tagId))
            )

            else -> null
        }
        // A null screen means the category has no calendar analytics, so nothing is sent.
        if (analyticsScreen != null) {
            analytics.trackScreen(analyticsScreen)
        }
    }

    override fun trackAddMatchToFavoritePressed() {
        // Both favorite calls pass the same first argument and differ only in the second, with the
        // last two left null.
        analytics.event("favorite", "add_match", null, null)
    }

    override fun trackRemoveMatchFromFavoritePressed() {
        analytics.event("favorite", "remove_match", null, null)
    }
}
