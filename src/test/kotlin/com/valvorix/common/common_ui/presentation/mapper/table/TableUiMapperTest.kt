/*
 * Robolectric test of TableUiMapper building one standings row and the legends item. The mapper is
 * built lazily from a resource manager over the test application's resources and the
 * TableLegendMapper object. The test checks the row id, the rank-change indicator, the cell order,
 * which cells are links and what their bundles carry, which result circles survive, and when
 * legends are left out.
 */
package com.valvorix.common.common_ui.presentation.mapper.table

import android.app.Application
import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.valvorix.common.common_models.domain.MatchResultState
import com.valvorix.common.common_models.domain.table.MatchCircle
import com.valvorix.common.common_models.domain.table.TableRankChange
import com.valvorix.common.common_models.domain.table.TableTeamItemModel
import com.valvorix.common.common_models.domain.table.TournamentLegend
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.table.BorderDrawItemType
import com.valvorix.common.common_ui.presentation.ui_model.table.MatchResultIndicatorUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.TableCellUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.TablePositionDiffIndicatorType
import com.valvorix.common.common_utils.resource_manager.impl.ResourceManagerImpl
import com.valvorix.common.common_utils.ui.view_context.ViewContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TableUiMapperTest {

    /**
     * lazy defers building the mapper, and reading the application's resources, until the test
     * body first touches it.
     */
    private val mapper by lazy {
        // TableLegendMapper is passed as it stands, without a constructor call.
        TableUiMapper(
            ResourceManagerImpl(RuntimeEnvironment.getApplication().resources, object : ViewContext { override val context: Context? = null }),
            TableLegendMapper,
        )
    }

    /**
     * A team at position 2 with 21 points from 10 games (6 wins, 3 draws, 0 losses, goals 19:8,
     * difference 11) and three circles, one without a result.
     */
    @Test
    fun positionRowLinksOnlyNonZeroResultsAndDropsUnplayedCircles() {
        val team = TableTeamItemModel(
            teamStatId = "s1", tagId = "dynamo", name = "Dynamo", logo = "logo", position = 2, games = 10, points = 21,
            goalsAgainst = 8, goalsFor = 19, goalsDiff = 11, win = 6, loss = 0, draw = 3, lastItem = false, selected = false,
            currentOutcome = TournamentLegend.CHAMPIONS_LEAGUE, rankChange = TableRankChange.UP, groupName = "",
            lastGamesResults = listOf(MatchCircle("m1", MatchResultState.WIN, false), MatchCircle("m2", null, false), MatchCircle("m3", MatchResultState.LOSE, true)),
            seasonName = "2024/25", tournamentId = "upl",
        )
        // The background and border types are passed through; the tournament and season feed the
        // cells' click bundles.
        val row = mapper.createPositionItem(team, BackgroundMainType.FLAT, BorderDrawItemType.MIDDLE, tournamentId = "upl", seasonName = "2024/25")
        // The id joins the stat id "s1" and the position 2; name and tag come straight from the
        // model.
        assertEquals(listOf("table_position_s1_2_item_id", "Dynamo", "dynamo"), listOf(row.id, row.teamName, row.teamTagId))
        // rankChange UP maps to the UP indicator.
        assertEquals(TablePositionDiffIndicatorType.UP, row.positionDiffIndicatorType)
        val cells = row.positionTableStat.items
        // points, games, wins, draws, losses, goal difference, goals, last results
        assertEquals(8, cells.size)
        // Only the plain text cells are checked here; the last results live in a separate cell
        // type.
        val values = cells.filterIsInstance<TableCellUIModel.TextValue>()
        // Points, games, wins, draws, losses and goal difference, in that order, as the model's
        // numbers.
        assertEquals(listOf("21", "10", "6", "3", "0", "11"), values.take(6).map { it.value })
        // wins and draws open the team's matches of that result; zero losses are not a link
        assertEquals(listOf(false, false, true, true, false, false), values.take(6).map { it.clickable })
        // The draws cell's bundle names the result "DRAW" and the tournament "upl"; !! fails if
        // the cell had no bundle.
        assertEquals("DRAW" to "upl", values[3].clickConfig!!.getString("match_result") to values[3].clickConfig!!.getString("tournament_id"))
        // The last cell holds the circles; m2 has a null result and is dropped, leaving m1 and m3.
        val circles = (cells.last() as TableCellUIModel.LastResults).list.map { it as MatchResultIndicatorUIModel }
        assertEquals(listOf("m1" to MatchResultIndicatorUIModel.Type.WIN, "m3" to MatchResultIndicatorUIModel.Type.LOSE), circles.map { it.matchId to it.type })

        // An empty tournament list with no rank changes yields no legends item.
        assertNull(mapper.createLegendsItem(emptyList(), null, BackgroundMainType.FLAT, BorderDrawItemType.BOTTOM))
        // One rank change and no tournaments still build the item, with 0 tournament legends and 1
        // rank legend.
        val legends = mapper.createLegendsItem(null, listOf(TableRankChange.DOWN), BackgroundMainType.FLAT, BorderDrawItemType.BOTTOM)!!
        assertEquals(0 to 1, legends.intTournamentsLegends.size to legends.rankLegends.size)
    }
}
