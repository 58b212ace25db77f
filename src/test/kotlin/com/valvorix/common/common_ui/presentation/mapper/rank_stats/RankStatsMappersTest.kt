/*
 * Robolectric tests for the rank-stats mappers: PlayerRankStatsMapper builds the players sheet
 * list and RankStatsGroupMapper builds grouped blocks for players and teams. Both share one label
 * mapper over a resource manager holding the test application's resources. The stat helper derives
 * every field from a numeric id so rows can be traced. The tests cover the sort selector, the
 * border and top-place order of rows, the percent suffix, the empty placeholder and which groups
 * are dropped.
 */
package com.valvorix.common.common_ui.presentation.mapper.rank_stats

import android.app.Application
import android.content.Context
import com.valvorix.common.common_models.domain.line_up.TableItemOrderType
import com.valvorix.common.common_models.domain.statistics.PlayerStatAttribute
import com.valvorix.common.common_models.domain.statistics.PlayerStatModel
import com.valvorix.common.common_models.domain.statistics.PlayerStatsData
import com.valvorix.common.common_models.domain.statistics.PlayersRankingStatsModel
import com.valvorix.common.common_models.domain.statistics.TeamStat
import com.valvorix.common.common_models.domain.statistics.TeamStatAttribute
import com.valvorix.common.common_models.domain.statistics.TeamStatGroup
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.EmptyStatItem
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.PlayerStatRowUi
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.RankStatSelectorType
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.SortBottomSheet
import com.valvorix.common.common_ui.presentation.ui_model.table.BorderDrawItemType
import com.valvorix.common.common_utils.resource_manager.impl.ResourceManagerImpl
import com.valvorix.common.common_utils.ui.view_context.ViewContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The rank stats sheets' and blocks' mappers: selector, placeholder, borders and dropped groups. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RankStatsMappersTest {
    /**
     * The Robolectric application provides real resources for the label and title lookups.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The view context given to the manager reports no context; only resources are used.
     */
    private val resources = ResourceManagerImpl(context.resources, object : ViewContext {
        override val context: Context? = null
    })
    /**
     * A single label mapper is handed to both mappers under test.
     */
    private val labels = RankStatsLabelMapper(resources)

    /**
     * For id "3": entity "e3", photo "p3.png", name "Player 3", team tag "t", team logo
     * "team.png", value "7", the given attribute and a last argument of 3. The id must be numeric,
     * or toInt throws NumberFormatException.
     */
    private fun stat(id: String, attribute: PlayerStatAttribute) =
        PlayerStatModel(id, "e$id", "p$id.png", "Player $id", "t", "team.png", "7", attribute, id.toInt())

    /**
     * Six ranked players split into three single top rows and one bordered block of three.
     */
    @Test
    fun playersSheetListsRanksWithASelectorUnlessTheAttributeIsHighlighted() {
        val mapper = PlayerRankStatsMapper(resources, labels)
        // Ids 1 to 6, all for the same attribute.
        val players = (1..6).map { stat("$it", PlayerStatAttribute.TOTAL_GOALS) }
        // TOTAL_GOALS is selected with PER_GAME and the highlight flag false, so the selector is
        // expected.
        val sheet = mapper.map(PlayerStatsData("UPL", listOf(PlayersRankingStatsModel(PlayerStatAttribute.TOTAL_GOALS, players))), PlayerStatAttribute.TOTAL_GOALS, RankStatSelectorType.PER_GAME, false)
        val selector = sheet.list.first() as SortBottomSheet
        // The selector offers ALL, then PER_GAME.
        assertEquals(listOf(RankStatSelectorType.ALL, RankStatSelectorType.PER_GAME), selector.sortingSelectors.items.map { it.payload })
        // The sheet's sort label is the title of the selected option, PER_GAME at index 1.
        assertEquals(selector.sortingSelectors.items[1].title, sheet.sortByParameter)
        val rows = sheet.list.filterIsInstance<PlayerStatRowUi>()
        // The first three rows are SINGLE; rows four to six form one run of TOP, MIDDLE and
        // BOTTOM.
        assertEquals(
            listOf(TableItemOrderType.SINGLE, TableItemOrderType.SINGLE, TableItemOrderType.SINGLE, TableItemOrderType.TOP, TableItemOrderType.MIDDLE, TableItemOrderType.BOTTOM),
            rows.map { it.borderDrawItemType },
        )
        // Only the first three rows count as top-placed.
        assertEquals(listOf(true, true, true, false, false, false), rows.map { it.isTopPlacedItem })
        assertEquals("t_1" to "1", rows[0].tagId to rows[0].tag)

        // A highlighted attribute has no selector, pass percentages get a % sign, an empty ranking a placeholder.
        val passes = mapper.map(PlayerStatsData("UPL", listOf(PlayersRankingStatsModel(PlayerStatAttribute.ACCURATE_PASSES_PCT, listOf(stat("1", PlayerStatAttribute.ACCURATE_PASSES_PCT))))), PlayerStatAttribute.ACCURATE_PASSES_PCT, RankStatSelectorType.ALL, true)
        // The helper's value "7" gains a "%" for the pass-percentage attribute.
        assertEquals("7%", (passes.list.single() as PlayerStatRowUi).statValue)
        // No rankings at all still yield a list, ending in the empty-stat placeholder.
        assertTrue(mapper.map(PlayerStatsData("UPL", emptyList()), PlayerStatAttribute.TOTAL_GOALS, RankStatSelectorType.ALL, false).list.last() is EmptyStatItem)
    }

    /**
     * One player group of two rows and one with a single row plus a null; team groups with and
     * without rows.
     */
    @Test
    fun groupBlocksDropShortPlayerGroupsAndEmptyTeamGroups() {
        // The group mapper takes the same resources and labels as the sheet mapper.
        val mapper = RankStatsGroupMapper(resources, labels)
        // The result is nullable; !! fails the test at once if the mapper returns null here.
        val groups = mapper.mapPlayerGroups(
            listOf(
                PlayersRankingStatsModel(PlayerStatAttribute.TOTAL_GOALS, listOf(stat("1", PlayerStatAttribute.TOTAL_GOALS), stat("2", PlayerStatAttribute.TOTAL_GOALS))),
                PlayersRankingStatsModel(PlayerStatAttribute.TOTAL_ASSISTS, listOf(stat("3", PlayerStatAttribute.TOTAL_ASSISTS), null)),
            ),
            showFullStatsButton = false,
        )!!
        // The one-row assists group is left out, and with it the only BOTTOM_ROUNDED background.
        assertEquals(listOf(PlayerStatAttribute.TOTAL_GOALS), groups.map { it.statAttribute })
        // With the assists group gone, the remaining group gets a FLAT background.
        assertEquals(BackgroundMainType.FLAT, groups.single().backgroundMainType)
        // Two rows are bordered TOP then BOTTOM, with no MIDDLE.
        assertEquals(listOf(BorderDrawItemType.TOP, BorderDrawItemType.BOTTOM), groups.single().players.map { it.itemOrderType })
        // Only the leading row shows the player's photo.
        assertEquals(listOf("p1.png", "team.png"), groups.single().players.map { it.playerLogo })

        // One team row with value "30" at position 1.
        val team = TeamStat("t", "et", "Team", "t.png", TeamStatAttribute.TOTAL_GOALS, "30", 1)
        // A single group with one row maps to exactly one block.
        assertEquals(1, mapper.mapTeamGroups(listOf(TeamStatGroup(TeamStatAttribute.TOTAL_GOALS, listOf(team))))?.size)
        // A team group with no rows is skipped, like a short player group, and the others stay.
        assertEquals(listOf(TeamStatAttribute.TOTAL_GOALS), mapper.mapTeamGroups(listOf(TeamStatGroup(TeamStatAttribute.TOTAL_GOALS, listOf(team)), TeamStatGroup(TeamStatAttribute.TOTAL_PASS, emptyList())))?.map { it.statAttribute })
    }
}
