/*
 * Checks the outfield sort order of the squad statistics table, with no server involved. A
 * SquadScreenStateReducer is assembled from the real UI mappers over the app component's resource
 * manager, and a line-up of four players is built in memory. The test feeds that line-up to
 * selectStatistics and then calls toggleFieldPlayersSort twice on the goals column. After each
 * step it reads player names from the render items in order.
 */
package com.valvorix.features.tags.feature_tag_squad

import android.app.Application
import com.valvorix.common.common_models.domain.line_up.LineUpData
import com.valvorix.common.common_models.domain.line_up.LineUpPlayer
import com.valvorix.common.common_models.domain.line_up.LineUpPlayerStats
import com.valvorix.common.common_models.domain.match.PlayersPosition
import com.valvorix.common.common_models.domain.statistics.PlayerStatsData
import com.valvorix.common.common_ui.presentation.mapper.PersonNameUIMapper
import com.valvorix.common.common_ui.presentation.mapper.rank_stats.PlayerRankStatsMapper
import com.valvorix.common.common_ui.presentation.mapper.rank_stats.RankStatsGroupMapper
import com.valvorix.common.common_ui.presentation.mapper.rank_stats.RankStatsLabelMapper
import com.valvorix.common.common_ui.presentation.mapper.team.TeamPopularLineupMapper
import com.valvorix.common.common_ui.presentation.ui_model.squad.SquadPlayer
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.features.tags.feature_tag_squad.presentation.mapper.CommonSquadUIMapper
import com.valvorix.features.tags.feature_tag_squad.presentation.mapper.LoanedPlayersUIMapper
import com.valvorix.features.tags.feature_tag_squad.presentation.mapper.SquadBlocksUIMapper
import com.valvorix.features.tags.feature_tag_squad.presentation.mapper.SquadRenderItemsMapper
import com.valvorix.features.tags.feature_tag_squad.presentation.mapper.SquadStatisticsUIMapper
import com.valvorix.features.tags.feature_tag_squad.presentation.mapper.SquadUIMapper
import com.valvorix.features.tags.feature_tag_squad.presentation.models.PlayersStatType
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadButtonType
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadScreenState
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadScreenStateReducer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The statistics tab's outfield table order: matches first (most first), a tapped column sorts most first, tapping it again least first. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SquadStatisticsSortTest {
    /**
     * All mappers below read strings through this one resource manager.
     */
    private val resources = buildAppComponent().resourceManager
    private val common = CommonSquadUIMapper(resources)
    private val labels = RankStatsLabelMapper(resources)
    /**
     * The reducer turns line-up data into render items through these mappers; two separate
     * RankStatsGroupMapper instances share one label mapper.
     */
    private val reducer = SquadScreenStateReducer(
        SquadRenderItemsMapper(
            SquadUIMapper(resources, common, LoanedPlayersUIMapper(resources, common), PersonNameUIMapper(), TeamPopularLineupMapper(resources)),
            SquadStatisticsUIMapper(resources, RankStatsGroupMapper(resources, labels), common),
            SquadBlocksUIMapper(RankStatsGroupMapper(resources, labels), common),
        ),
        PlayerRankStatsMapper(resources, labels),
    )

    /**
     * The name serves as both player id and first name; role and position are the same for each
     * player, so only matches and goals set them apart.
     */
    private fun player(name: String, matches: Int, goals: Int?) = LineUpPlayer(
        playerId = name, firstName = name, role = "player", position = PlayersPosition.FORWARD,
        stats = LineUpPlayerStats(matches = matches, goals = goals),
    )

    /**
     * Names of the SquadPlayer items in render order, skipping any other render item.
     */
    private fun SquadScreenState.outfield() = renderItems.items.filterIsInstance<SquadPlayer>().map { it.name }

    @Test
    fun aTappedColumnSortsMostFirstThenLeastFirstWithMissingValuesLast() {
        // Matches A 10, B 30, C 20, D 5; goals A 1, B 5, C none, D 3.
        val data = LineUpData(players = listOf(player("A", 10, 1), player("B", 30, 5), player("C", 20, null), player("D", 5, 3)))
        // Opens the statistics button with empty player stats, so the order comes from the line-up
        // alone.
        var state = reducer.selectStatistics(SquadScreenState(selectedButton = SquadButtonType.STATISTICS), data, PlayerStatsData("", emptyList()))
        // By matches, most first: B 30, C 20, A 10, D 5.
        assertEquals(listOf("B", "C", "A", "D"), state.outfield())

        // The first tap on goals sorts most first: B 5, D 3, A 1, with C, which has no goals
        // value, last.
        state = reducer.toggleFieldPlayersSort(state, PlayersStatType.GOALS_SCORED)
        assertEquals(listOf("B", "D", "A", "C"), state.outfield())

        // A second tap on the same column flips the order to least first.
        state = reducer.toggleFieldPlayersSort(state, PlayersStatType.GOALS_SCORED)
        // A 1, D 3, B 5, and C still last: a missing value stays at the end in both directions.
        assertEquals(listOf("A", "D", "B", "C"), state.outfield())
    }
}
