/*
 * Checks three mappers against Robolectric application resources. PlayerTagMapper turns a player's
 * transfers and trophies into tag components. TeamRankInTournamentMapper places season ranks on a
 * window of recent years. TransfersWidgetUIMapper formats transfer rows. The resource manager and
 * the transfers mapper are built lazily, and the player tag mapper takes the transfers mapper as a
 * dependency. The helpers build minimal domain models and extract the ids of linked tag items, so
 * assertions can compare clubs by id in order.
 */
package com.valvorix.common.common_ui.presentation.mapper

import android.app.Application
import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.valvorix.common.common_models.domain.player.FootballPersonType
import com.valvorix.common.common_models.domain.player.PlayerInformationDataModel
import com.valvorix.common.common_models.domain.player.PlayerInformationTournamentModel
import com.valvorix.common.common_models.domain.player.PlayerInformationTransferModel
import com.valvorix.common.common_models.domain.season.SeasonTournament
import com.valvorix.common.common_models.domain.team.TeamRank
import com.valvorix.common.common_models.domain.transfers.TransferParticipant
import com.valvorix.common.common_models.domain.transfers.TransferPlayer
import com.valvorix.common.common_models.domain.transfers.TransferRecord
import com.valvorix.common.common_models.domain.transfers.TransferType
import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_ui.presentation.NumberFormatter
import com.valvorix.common.common_ui.presentation.mapper.tag.PlayerTagMapper
import com.valvorix.common.common_ui.presentation.mapper.team_result_position.TeamRankInTournamentMapper
import com.valvorix.common.common_ui.presentation.ui_model.HorizontalSpaceUIModel
import com.valvorix.common.common_ui.presentation.ui_model.TransferWidgetItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.tag.TagInformationItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.tag.TagUiModel
import com.valvorix.common.common_ui.presentation.ui_model.team_rank.TeamRankInTournamentUIModel
import com.valvorix.common.common_ui.presentation.ui_model.team_rank.TeamRankInTournamentUIModel.DataPoint
import com.valvorix.common.common_utils.date.impl.DateUtilsImpl
import com.valvorix.common.common_utils.resource_manager.impl.ResourceManagerImpl
import com.valvorix.common.common_utils.ui.view_context.ViewContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TagMappersTest {

    /**
     * The ViewContext hands out a null context; these tests only read strings through the
     * application's resources.
     */
    private val resources by lazy {
        ResourceManagerImpl(RuntimeEnvironment.getApplication().resources, object : ViewContext { override val context: Context? = null })
    }
    private val transfersMapper by lazy { TransfersWidgetUIMapper(resources, DateUtilsImpl(), DateFormatter, NumberFormatter) }

    /**
     * Each transfer's id is 'id_' plus the club name, so the ids show which input positions
     * survived.
     */
    private fun transfer(team: String) = PlayerInformationTransferModel(team, "id_$team", 0, "", TransferType.UNKNOWN, "")

    /**
     * Name, place and the goal and assist counts are fixed. Trophies default to null, and the
     * person is a player unless type says otherwise.
     */
    private fun player(transfers: List<PlayerInformationTransferModel>, trophies: List<PlayerInformationTournamentModel>? = null, type: FootballPersonType = FootballPersonType.PLAYER) =
        PlayerInformationDataModel("p", type, "Kyiv", "", 10, 3, trophies, null, transfers)

    /**
     * Keeps only information items with a non-empty id, the linked entries, and drops separators
     * and plain labels.
     */
    private fun TagUiModel.ids() = itemList.filterIsInstance<TagInformationItemUIModel>().filter { it.id.isNotEmpty() }.map { it.id }

    @Test
    fun playerTagsChainTransfersNewestFirstAndGroupTrophiesByCount() {
        val mapper = PlayerTagMapper(resources, transfersMapper)
        // Five transfers given as A to E, in that order.
        val long = mapper.map(player(listOf("A", "B", "C", "D", "E").map(::transfer)))!!
        // name, transfers, goals, assists; no trophies or teammates
        assertEquals(4, long.components.size)
        // five transfers: newest, second, an ellipsis, then the first club with the start label
        assertEquals(listOf("id_A", "id_B", "id_E"), long.components[1].ids())
        // Item 4 of the transfers component is the ' ... ' gap that stands for the skipped clubs C
        // and D.
        assertTrue((long.components[1].itemList[4] as TagInformationItemUIModel).text.startsWith(" ... "))
        // With three transfers nothing is skipped, so all three ids appear in input order.
        val short = mapper.map(player(listOf("A", "B", "C").map(::transfer)))!!
        assertEquals(listOf("id_A", "id_B", "id_C"), short.components[1].ids())
        // a single transfer gives no transfers tag at all
        assertEquals(3, mapper.map(player(listOf(transfer("A"))))!!.components.size)

        // One League and two Cup entries, so grouping by name gives Cup twice and League once.
        val cups = listOf(PlayerInformationTournamentModel("l1", "", "League"), PlayerInformationTournamentModel("c1", "", "Cup"), PlayerInformationTournamentModel("c2", "", "Cup"))
        val trophies = mapper.map(player(emptyList(), cups))!!.components.last().itemList
            .filterIsInstance<TagInformationItemUIModel>().take(4).map { it.text }
        // The larger group comes first, and each name is followed by its count. The ', ' separator
        // is part of the count text before the next group, and the last count has none.
        assertEquals(listOf("Cup", " (2), ", "League", " (1)"), trophies)
        // A coach maps to null even when trophies are present.
        assertNull(mapper.map(player(emptyList(), cups, FootballPersonType.COACH)))
    }

    @Test
    fun teamRankKeepsTheLastElevenYearsAndCollapsesGaps() {
        // Seasons are placed relative to the current year, so the test holds in any year.
        val year = DateFormatter.getCurrentYear()
        val mapper = TeamRankInTournamentMapper(DateFormatter)
        val upl = SeasonTournament("t1", "UPL")
        // The window keeps year-10 through year, eleven seasons, so the year-12 entry is dropped.
        // The year-6 entry has no position.
        val ranks = TeamRank(
            ranking = listOf(
                TeamRank.TeamRankEntry(year - 12, "old", 1),
                TeamRank.TeamRankEntry(year - 10, "a", 5),
                TeamRank.TeamRankEntry(year - 9, "b", 2),
                TeamRank.TeamRankEntry(year - 6, "c", null),
                TeamRank.TeamRankEntry(year, "z", 9),
            ),
            cup = emptyList(),
        )
        val widget = mapper.mapTeamRank(ranks, upl, listOf(upl))!!
        val text = DataPoint.Type.TEXT
        // The first values match each rank minus the best rank 2 (5→3, 2→0, 9→7). The season
        // without a position gives EmptyPoint. Years with no entry at all (year-8, year-7, year-5
        // to year-1) add no points.
        assertEquals(
            listOf(DataPoint(3, "a", text, "5"), DataPoint(0, "b", text, "2"), DataPoint.EmptyPoint, DataPoint(7, "z", text, "9")),
            widget.points,
        )
        // 7 is the span from the best rank 2 to the worst rank 9.
        assertEquals(7 to "UPL", widget.positionsCount to widget.selectedTournamentName)
        // only seasons outside the window: no widget
        assertNull(mapper.mapTeamRank(TeamRank(listOf(TeamRank.TeamRankEntry(year - 11, "x", 1)), emptyList()), upl, listOf(upl)))
    }

    @Test
    fun transfersWidgetRowShowsClubsFeeOnlyForKnownCurrenciesAndEndsWithASpacer() {
        val player = TransferPlayer("p1", "tp1", "Mudryk", "2001-01-05", "", "photo", "flag", "Forward", null)
        val fromClub = TransferParticipant("c1", "tc1", "Shakhtar", "ua")
        val records = listOf(
            TransferRecord(player, TransferParticipant("c2", "tc2", "Chelsea", "en"), fromClub, "2023-01-15T00:00:00Z", "", 70_000_000, "EUR", TransferType.TRANSFER),
            TransferRecord(player, fromClub, null, "2019-07-01T00:00:00Z", "", 5_000_000, "CHF", TransferType.LOAN),
        )
        // Rows come back in input order, followed by a trailing spacer.
        val container = transfersMapper.toContainerUiModel(records, null)
        val (sold, loaned) = container.items.filterIsInstance<TransferWidgetItemUIModel>()
        // The row's player id is the player's tag id tp1, not its id p1. Out is the club the
        // player left and in is the one joined.
        assertEquals(listOf("Mudryk", "Shakhtar", "Chelsea", "tp1"), listOf(sold.title, sold.teamOutName, sold.teamInName, sold.playerId))
        // A EUR fee of 70 000 000 is shown with the euro sign and begins €70.
        assertTrue(sold.price, sold.price.startsWith("€70"))
        // The subtitle ends with the position in lower case.
        assertTrue(sold.subtitle, sold.subtitle.endsWith("forward"))
        // an unsupported currency shows no fee; a transfer with no previous club has no "from" side
        assertEquals("" to "", loaned.price to loaned.teamOutName)
        assertTrue(container.items.last() is HorizontalSpaceUIModel)
    }
}
