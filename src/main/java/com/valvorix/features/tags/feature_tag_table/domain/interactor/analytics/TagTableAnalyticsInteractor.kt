/*
 * Turns tag-table user actions into calls on the injected AnalyticsTracker: a screen view for the
 * tag page, an event for the side switch and an event for a season picked from a dropdown. The
 * methods hold no state and are independent of each other; each call sends at most one report to
 * the tracker.
 */
package com.valvorix.features.tags.feature_tag_table.domain.interactor.analytics

import com.valvorix.common.common_models.domain.table.TableCategory
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.analytics.core_analytics_api.domain.model.SelectSeasonsFromDropdownEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.TableAnalyticsParam
import com.valvorix.core.analytics.core_analytics_api.domain.model.TagTeamTableScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.TagTournamentTableScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.TeamTableAnalyticsParam
import com.valvorix.core.analytics.core_analytics_api.domain.model.TournamentTableAnalyticsParam
import com.valvorix.features.tags.feature_tag_table.domain.model.analytics.TagTableSelectEvent

internal class TagTableAnalyticsInteractor(
    private val analytics: AnalyticsTracker,
) : AnalyticsInteractor {
    /**
     * Only football team and football tournament tags produce a screen object, with the same tagId
     * wrapped first in TableAnalyticsParam and then in the team- or tournament-specific param. Any
     * other category yields null, so trackScreen is skipped.
     */
    override fun trackTagScreen(tagId: String, tagCategory: TagCategory) {
        when (tagCategory) {
            TagCategory.FOOTBALL_TEAM -> {
                TagTeamTableScreenAnalytics(
                    TeamTableAnalyticsParam(
                        TableAnalyticsParam(tagId)
                    )
                )
            }

            TagCategory.FOOTBALL_TOURNAMENT -> {
                TagTournamentTableScreenAnalytics(
                    TournamentTableAnalyticsParam(
                        TableAnalyticsParam(tagId)
                    )
                )
            }

            else -> null
        }?.let { analytics.trackScreen(it) }
    }

    override fun trackSideSelected(side: TableCategory) {
        analytics.trackEvent(
            TagTableSelectEvent(
                value = when (side) {
                    // HOME maps to "home" and AWAY to "away"; every other TableCategory value is
                    // reported as "total".
                    TableCategory.HOME -> "home"
                    TableCategory.AWAY -> "away"
                    else -> "total"
                },
            ),
        )
    }

    /**
     * The season id is sent unchanged as the event payload.
     */
    override fun trackSeasonSelected(seasonId: String) {
        analytics.trackEvent(SelectSeasonsFromDropdownEvent(seasonId))
    }
}
