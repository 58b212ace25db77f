/*
 * Turns main feed user actions into analytics objects and hands each one straight to the injected
 * AnalyticsTracker. Each method builds exactly one event or screen model and sends it right away.
 * Nothing is stored between calls, so the methods can be called in any order. Tag main screens are
 * the one place where a choice is made: the TagCategory picks which screen model is built, and
 * football and non-football variants of a category produce the same model.
 */
package com.valvorix.feature_tags_main_feed.domain.interactor.analytics

import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.analytics.core_analytics_api.domain.model.CustomMainAnalyticsParam
import com.valvorix.core.analytics.core_analytics_api.domain.model.MainAnalyticsParam
import com.valvorix.core.analytics.core_analytics_api.domain.model.OpenMatchFromTeaserAnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.OpenPlayerRankingStatsWidgetAnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.OpenStatsRankingStatsWidgetAnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.PersonMainAnalyticsParam
import com.valvorix.core.analytics.core_analytics_api.domain.model.ProgrammaticAdClickAnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.ProgrammaticAdShownAnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.RankingStatsWidgetShownAnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.ShowReportDialogEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.TagCustomMainScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.TagPersonMainScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.TagTeamMainScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.TagTournamentMainScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.TeamMainAnalyticsParam
import com.valvorix.core.analytics.core_analytics_api.domain.model.TournamentMainAnalyticsParam

/**
 * The tracker is the only dependency and is shared by every method. Nothing is buffered or retried
 * here, so each call results in at most one tracker call.
 */
class MainFeedAnalyticsImpl(
    private val analytics: AnalyticsTracker
) : MainFeedAnalytics {

    /**
     * Both ad methods pass the ad unit id through unchanged, so shown and click events for one
     * unit carry the same identifier.
     */
    override fun trackProgrammaticAdClick(adUnitId: String) {
        analytics.trackEvent(
            ProgrammaticAdClickAnalyticsEvent(
                adUnitId = adUnitId
            )
        )
    }

    override fun trackProgrammaticAdShown(adUnitId: String) {
        analytics.trackEvent(
            ProgrammaticAdShownAnalyticsEvent(
                adUnitId = adUnitId
            )
        )
    }

    /**
     * ShowReportDialogEvent carries an object type beside the id. This method always sets the type
     * to "post" and sends postId as objectId.
     */
    override fun trackPostReport(postId: String) {
        analytics.trackEvent(
            ShowReportDialogEvent(
                objectId = postId,
                objectType = "post"
            )
        )
    }

    override fun trackOpenMatchFromTeaser(matchId: String) {
        analytics.trackEvent(
            OpenMatchFromTeaserAnalyticsEvent(
                objectId = matchId
            )
        )
    }

    /**
     * Wraps tagId in MainAnalyticsParam, then in a category-specific param and screen model. For
     * example, tagId "42" with FOOTBALL_TEAM becomes
     * TagTeamMainScreenAnalytics(TeamMainAnalyticsParam(team = MainAnalyticsParam(main = "42"))).
     * NON_FOOTBALL_TEAM yields an identical object, so the football split does not reach
     * analytics.
     */
    override fun trackTagMainScreen(tagId: String, tagCategory: TagCategory) {
        // Any category not named in these branches falls to the else branch, and no screen is
        // tracked for it.
        when (tagCategory) {
            TagCategory.FOOTBALL_PERSON,
            TagCategory.NON_FOOTBALL_PERSON -> {
                // Tag screen events go through trackScreen, while every other event in this class
                // goes through trackEvent.
                analytics.trackScreen(
                    TagPersonMainScreenAnalytics(
                        tag = PersonMainAnalyticsParam(
                            person = MainAnalyticsParam(
                                main = tagId
                            )
                        )
                    )
                )
            }

            TagCategory.FOOTBALL_TEAM,
            TagCategory.NON_FOOTBALL_TEAM -> {
                analytics.trackScreen(
                    TagTeamMainScreenAnalytics(
                        tag = TeamMainAnalyticsParam(
                            team = MainAnalyticsParam(
                                main = tagId
                            )
                        )
                    )
                )
            }

            TagCategory.FOOTBALL_TOURNAMENT,
            TagCategory.NON_FOOTBALL_TOURNAMENT -> {
                analytics.trackScreen(
                    TagTournamentMainScreenAnalytics(
                        tag = TournamentMainAnalyticsParam(
                            tournament = MainAnalyticsParam(
                                main = tagId
                            )
                        )
                    )
                )
            }

            // CUSTOM has its own screen model and no football or non-football counterpart.
            TagCategory.CUSTOM -> {
                analytics.trackScreen(
                    TagCustomMainScreenAnalytics(
                        tag = CustomMainAnalyticsParam(
                            custom = MainAnalyticsParam(
                                main = tagId
                            )
                        )
                    )
                )
            }

            else -> Unit
        }
    }

    /**
     * The player id is forwarded as given and is not checked for emptiness.
     */
    override fun trackOpenPlayerRankingStats(playerId: String) {
        analytics.trackEvent(
            OpenPlayerRankingStatsWidgetAnalyticsEvent(
                playerId = playerId
            )
        )
    }

    /**
     * This method and the one below take no input and build their events with no arguments, so any
     * payload they carry comes from the event classes themselves.
     */
    override fun trackOpenStatsRankingStats() {
        analytics.trackEvent(
            OpenStatsRankingStatsWidgetAnalyticsEvent()
        )
    }

    override fun trackRankingStatsWidgetShown() {
        analytics.trackEvent(
            RankingStatsWidgetShownAnalyticsEvent()
        )
    }
}
