/*
 * Checks where the statistics tab's reducer places its banners and spacers in the widget list. The
 * reducer is built over the real statistics mappers with the app's resource manager and date
 * utils. loaded() feeds one state through the header ad, then the tab data, then the widget
 * banner, always in that order, and returns the final render items. endedMatch varies only the
 * statistics block and leaves every other block null.
 */
package com.valvorix.features.match.feature_match_statistics.presentation.mapper

import com.valvorix.common.common_models.domain.ads.AdsBannerModel
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.common.common_models.domain.match.MatchState
import com.valvorix.common.common_models.domain.match_new.MatchStatisticsItemModel
import com.valvorix.common.common_models.domain.match_new.MatchStatisticsItemType
import com.valvorix.common.common_models.domain.match_new.MatchStatisticsModel
import com.valvorix.common.common_models.domain.match_new.MatchStatisticsTabData
import com.valvorix.common.common_models.domain.match_new.MatchTeam
import com.valvorix.common.common_ui.presentation.mapper.match.LastFiveMatchesUIMapper
import com.valvorix.common.common_ui.presentation.mapper.match.MatchAvgGameStatsMapper
import com.valvorix.common.common_ui.presentation.mapper.match.MatchBestPlayersStatsMapper
import com.valvorix.common.common_ui.presentation.mapper.match.MatchStatisticsWidgetMapper
import com.valvorix.common.common_ui.presentation.mapper.match.MatchSummaryStatsMapper
import com.valvorix.common.common_ui.presentation.mapper.match.MatchTeamGoalsPerQuarterUIMapper
import com.valvorix.common.common_ui.presentation.mapper.match.MeetingsHistoryUIMapper
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.HeaderAdsBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchBannerAdUIModel
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.features.match.feature_match_statistics.presentation.state.MatchStatisticsScreenState
import com.valvorix.features.match.feature_match_statistics.presentation.state.MatchStatisticsScreenStateReducer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The statistics tab's widget list: where its banners go and which spacers stay. */
@RunWith(RobolectricTestRunner::class)
class MatchStatisticsRenderTest {

    private val utils = buildAppComponent()

    /**
     * Every mapper receives the same resource manager, and the two date-aware mappers also get the
     * app's date utils.
     */
    private val reducer = utils.resourceManager.let { resources ->
        MatchStatisticsScreenStateReducer(
            MatchStatisticsMapper(
                MeetingsHistoryUIMapper(utils.dateUtils, resources),
                MatchStatisticsWidgetMapper(resources),
                LastFiveMatchesUIMapper(resources, utils.dateUtils),
                MatchSummaryStatsMapper(resources),
                MatchAvgGameStatsMapper(resources),
                MatchBestPlayersStatsMapper(resources),
                MatchTeamGoalsPerQuarterUIMapper(resources),
            )
        )
    }

    /**
     * Builds an ended match whose blocks are all null except statistics, so only the statistics
     * path can add widgets.
     */
    private fun endedMatch(statistics: MatchStatisticsModel?) = MatchStatisticsTabData(
        meetingsHistory = null,
        statistics = statistics,
        teamsLastMatches = null,
        summaryStats = null,
        avgGameStats = null,
        bestPlayersStats = null,
        matchTeamsGoalsPerQuarter = null,
        matchState = MatchState.MATCH_ENDED,
    )

    /**
     * Each reducer call takes the previous state and returns a new one. The header ad is therefore
     * already in place when the data is mapped, and the widget banner is applied last.
     */
    private fun loaded(data: MatchStatisticsTabData): List<Any> {
        val withHeader = reducer.updateHeaderBannerAd(MatchStatisticsScreenState(), AdsHeaderBannerModel("header-unit"))
        val withData = reducer.updateData(withHeader, data)
        return reducer.updateAdsBannerModel(withData, AdsBannerModel("widget-unit")).renderItems.items
    }

    @Test
    fun theWidgetBannerFollowsTheStatisticsAndIsDroppedWithThem() {
        // A single shots row, 10 for home against 4 for away, is enough for the statistics widget
        // to appear.
        val stats = MatchStatisticsModel(
            homeTeam = MatchTeam("t1", "", "Home"),
            awayTeam = MatchTeam("t2", "", "Away"),
            matchStatistics = listOf(MatchStatisticsItemModel(MatchStatisticsItemType.SHOTS, 10, 4)),
        )
        val items = loaded(endedMatch(stats))
        assertTrue(items[0] is VerticalSpaceUIModel)
        assertTrue(items[1] is HeaderAdsBannerUIModel)
        // indexOfFirst gives -1 when no banner is present, and the lookup below then throws, so a
        // missing banner fails the test.
        val banner = items.indexOfFirst { it is MatchBannerAdUIModel }
        assertEquals("widget-unit", (items[banner] as MatchBannerAdUIModel).adUnitId)
        assertTrue(items.last() is VerticalSpaceUIModel)

        // no statistics: no widget banner, and the spacer that would follow the header ad is dropped
        val empty = loaded(endedMatch(statistics = null))
        // Two items means that the closing spacer seen above also disappears when there are no
        // statistics.
        assertEquals(2, empty.size)
        assertTrue(empty[0] is VerticalSpaceUIModel && empty[1] is HeaderAdsBannerUIModel)
    }
}
