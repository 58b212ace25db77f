package com.valvorix.common.common_ui.presentation.compose.common.rank_stats

import android.app.Application
import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.valvorix.common.common_models.domain.statistics.PlayerStatAttribute
import com.valvorix.common.common_models.domain.statistics.PlayerStatModel
import com.valvorix.common.common_models.domain.statistics.PlayerStatsData
import com.valvorix.common.common_models.domain.statistics.PlayersRankingStatsModel
import com.valvorix.common.common_models.domain.statistics.TeamStat
import com.valvorix.common.common_models.domain.statistics.TeamStatAttribute
import com.valvorix.common.common_models.domain.statistics.TeamStatGroup
import com.valvorix.common.common_models.domain.statistics.TeamStatsData
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.compose.ComposeWindowsHost
import com.valvorix.common.common_ui.presentation.mapper.rank_stats.PlayerRankStatsMapper
import com.valvorix.common.common_ui.presentation.mapper.rank_stats.RankStatsLabelMapper
import com.valvorix.common.common_ui.presentation.mapper.rank_stats.TeamRankStatsMapper
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.PlayerRankStatsBlock
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.PlayerStatRowUi
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.RankStatSelectorType
import com.valvorix.common.common_utils.resource_manager.impl.ResourceManagerImpl
import com.valvorix.common.common_utils.ui.view_context.ViewContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The rank stats sheets: the players' sheet reports the picked ALL/PER_GAME stat and a tapped row, the teams' sheet shows a skeleton while loading. */
@RunWith(RobolectricTestRunner::class)
// A tall screen: the sheet's list composes only the rows that fit.
@Config(application = Application::class, qualifiers = "w360dp-h1200dp")
class RankStatsBottomSheetsTest {
    private val host = ComposeWindowsHost()
    private val resources = ResourceManagerImpl(host.activity.resources, object : ViewContext {
        override val context: Context? = null
    })
    private val labels = RankStatsLabelMapper(resources)
    @After
    fun tearDown() = host.close()

    private fun player(id: Int) = PlayerStatModel("$id", "e$id", "p.png", "Player $id", "t", "team.png", "$id", PlayerStatAttribute.TOTAL_GOALS, id)

    // Job 15: the squad tab's players sheet.
    @Test
    fun playersSheetReportsThePickedStatAndTheTappedPlayerAndCloses() {
        val data = PlayerStatsData("UPL", listOf(PlayersRankingStatsModel(PlayerStatAttribute.TOTAL_GOALS, (1..4).map(::player))))
        var block by mutableStateOf(PlayerRankStatsMapper(resources, labels).map(data, PlayerStatAttribute.TOTAL_GOALS, RankStatSelectorType.ALL, false))
        val calls = mutableListOf<Any>()
        // Wired as SquadScreen wires it: a row opens the person by its tag, a dismissal resets the block.
        host.show {
            RankStatsPlayersBottomSheetDialog(
                state = block,
                onPlayerClick = { row -> (row as? PlayerStatRowUi)?.let { calls += "person ${it.tag}" } },
                onStatSelectorClick = { calls += it },
                onBottomDialogDismiss = { calls += "dismiss"; block = PlayerRankStatsBlock() },
            )
        }
        val all = resources.getString(StringResourceIds.rankStatsAll)
        val perGame = resources.getString(StringResourceIds.rankStatsPerGame)
        // The title, the selector showing the current sorting, the three top cards and the fourth row.
        assertTrue(host.texts().containsAll(listOf(block.title!!, all, "Player 1", "Player 2", "Player 3", "Player 4")))
        assertFalse(perGame in host.texts())
        // The selector opens its menu; picking "per game" hands back its RankStatSelectorType.
        host.tap(all)
        host.tap(perGame)
        assertEquals(listOf<Any>(RankStatSelectorType.PER_GAME), calls)
        // A row tap dismisses the sheet, then opens the player; the emptied block takes the sheet away.
        host.tap("Player 4")
        assertEquals(listOf(RankStatSelectorType.PER_GAME, "dismiss", "person 4"), calls)
        assertFalse("Player 1" in host.texts())
    }

    // Job 15: the tournament statistics' teams sheet.
    @Test
    fun teamsSheetShowsOnlyItsTitleAndTheSkeletonWhileLoading() {
        val team = TeamStat("t1", "e1", "Dynamo", "d.png", TeamStatAttribute.TOTAL_GOALS, "30", 1)
        val state = TeamRankStatsMapper(resources, labels)
            .map(TeamStatsData(listOf(TeamStatGroup(TeamStatAttribute.TOTAL_GOALS, listOf(team)))), TeamStatAttribute.TOTAL_GOALS, RankStatSelectorType.ALL)
        host.show { RankStatsTeamsBottomSheetDialog(state.copy(isLoading = true), onTeamClick = {}, onStatSelectorClick = {}, onBottomDialogDismiss = {}) }
        // The skeleton replaces the selector and the rows; the title stays.
        assertEquals(listOf(state.title), host.texts())
    }
}
