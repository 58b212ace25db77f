/*
 * Turns club matches screen events into AnalyticsTracker calls. Ad clicks and impressions become
 * typed events that carry the ad unit id. The premium click is a plain category/action event.
 * Opening a tag calendar becomes a screen view whose model is chosen by tag category.
 */
package com.valvorix.features.clubs.club_matches.domain.analytics

import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.analytics.core_analytics_api.domain.model.CalendarAnalyticsParam
import com.valvorix.core.analytics.core_analytics_api.domain.model.ProgrammaticAdClickAnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.ProgrammaticAdShownAnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.TagTeamCalendarScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.TagTournamentCalendarScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.TeamCalendarAnalyticsParam
import com.valvorix.core.analytics.core_analytics_api.domain.model.TournamentCalendarAnalyticsParam

internal class ClubMatchesAnalyticsImpl(
    private val analytics: AnalyticsTracker,
) : ClubMatchesAnalytics {

    override fun trackProgrammaticAdClick(adUnitId: String) {
        analytics.trackEvent(ProgrammaticAdClickAnalyticsEvent(adUnitId))
    }

    override fun trackProgrammaticAdShown(adUnitId: String) {
        analytics.trackEvent(ProgrammaticAdShownAnalyticsEvent(adUnitId))
    }

    override fun trackPremiumClick() {
        // Category promo_header and action click_premium, with both trailing arguments left null.
        analytics.event("promo_header", "click_premium", null, null)
    }

    override fun trackTagCalendarOpened(tagId: String, tagCategory: TagCategory) {
        // Teams and tournaments each get their own screen model, and both carry the tag id as the
        // schedule parameter. Any other category yields null, and the ?.let below then skips
        // tracking, so opening a calendar for such a tag records nothing.
        when (tagCategory) {
            TagCategory.FOOTBALL_TEAM -> {
                TagTeamCalendarScreenAnalytics(
                    tag = TeamCalendarAnalyticsParam(
                        CalendarAnalyticsParam(
                            schedule = tagId
                        )
                    )
                )
            }
            TagCategory.FOOTBALL_TOURNAMENT -> {
                TagTournamentCalendarScreenAnalytics(
                    tag = TournamentCalendarAnalyticsParam(
                        CalendarAnalyticsParam(
                            schedule = tagId
                        )
                    )
                )
            }
            else -> null
        }?.let {
            analytics.trackScreen(it)
        }
    }
}
