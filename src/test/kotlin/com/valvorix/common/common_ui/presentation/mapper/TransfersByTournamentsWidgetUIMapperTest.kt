/*
 * Checks TransfersByTournamentsWidgetUIMapper.buildItems, built with the same collaborators the
 * tag main feed module uses. buildItems takes the selected tournament id, the tournament list and
 * the transfers, and returns one flat list: a tabs header, one row per transfer and a footer. The
 * header's title and background depend on the selected tournament's window and on whether any rows
 * follow. Each row's fee and type text depend on the currency and the transfer type.
 */
package com.valvorix.common.common_ui.presentation.mapper

import android.app.Application
import android.content.Context
import com.valvorix.common.common_models.domain.transfers.TransferParticipant
import com.valvorix.common.common_models.domain.transfers.TransferPlayer
import com.valvorix.common.common_models.domain.transfers.TransferRecord
import com.valvorix.common.common_models.domain.transfers.TransferTournament
import com.valvorix.common.common_models.domain.transfers.TransferType
import com.valvorix.common.common_models.domain.transfers.TransferWindow
import com.valvorix.common.common_models.domain.transfers.TransferWindowType
import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_ui.presentation.NumberFormatter
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.TransferWidgetItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.transfers.TournamentsTabsWidgetHeaderUIModel
import com.valvorix.common.common_ui.presentation.ui_model.transfers.TransfersByTournamentsWidgetFooterUIModel
import com.valvorix.common.common_utils.date.impl.DateUtilsImpl
import com.valvorix.common.common_utils.resource_manager.impl.ResourceManagerImpl
import com.valvorix.common.common_utils.ui.view_context.ViewContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The tag main feed's transfers-by-tournament widget: header tabs and title, rows and footer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TransfersByTournamentsWidgetUIMapperTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The ViewContext returns a null context; only string lookups through the application
     * resources are needed.
     */
    private val resourceManager = ResourceManagerImpl(context.resources, object : ViewContext {
        override val context: Context? = null
    })

    // Built as the tag main feed module builds it.
    private val mapper = TransfersByTournamentsWidgetUIMapper(resourceManager, DateUtilsImpl(), DateFormatter, NumberFormatter)

    /**
     * t1 has one summer window for 2025 and t2 has none. Only the selected tournament's window
     * feeds the header title.
     */
    private val tournaments = listOf(
        TransferTournament("t1", "", "UPL", "upl.png", listOf(TransferWindow("w1", TransferWindowType.SUMMER, 2025))),
        TransferTournament("t2", "", "UCL", "ucl.png"),
    )

    /**
     * Every row shares the same clubs and start date; only the player id, the fee, the currency
     * and the type vary.
     */
    private fun transfer(id: String, price: Long, currency: String?, type: TransferType) = TransferRecord(
        player = TransferPlayer(id, "tag_$id", "Player $id", null, "", "$id.png", "ua.png", "Forward", null),
        teamIn = TransferParticipant("in", "tag_in", "Club In", "in.png"),
        teamOut = TransferParticipant("out", "tag_out", "Club Out", "out.png"),
        startDate = "2025-07-01T00:00:00Z",
        endDate = "",
        price = price,
        currencyPrice = currency,
        type = type,
    )

    @Test
    fun headerNamesTheSelectedTournamentsWindowAndRowsShowFeesOnlyWithAKnownCurrency() {
        val items = mapper.buildItems(
            selectedTournamentId = "t1",
            tournaments = tournaments,
            transfers = listOf(
                transfer("p1", 1_500_000, "EUR", TransferType.LOAN),
                transfer("p2", 2_000_000, "UAH", TransferType.UNKNOWN),
            ),
        )

        // The header always comes first, ahead of the rows.
        val header = items.first() as TournamentsTabsWidgetHeaderUIModel
        assertTrue(header.title, header.title.contains("2025"))
        // The selected flags follow tournament order, with only t1 selected.
        assertEquals(listOf(true, false), header.tournaments.map { it.selected })
        // Rows follow the header here, so only its top corners are rounded.
        assertEquals(BackgroundMainType.TOP_ROUNDED, header.backgroundMainType)
        val rows = items.filterIsInstance<TransferWidgetItemUIModel>()
        // A EUR fee gets the euro sign, while UAH shows no fee at all.
        assertTrue(rows[0].price, rows[0].price.startsWith("€"))
        assertEquals("", rows[1].price)
        // LOAN maps to the loan string, and UNKNOWN maps to an empty type.
        assertEquals(resourceManager.getString(com.valvorix.common.common_strings.R.string.transfer_type_loan), rows[0].type)
        assertEquals("", rows[1].type)
        // Every row but the last shows a bottom line.
        assertEquals(listOf(true, false), rows.map { it.showBottomLine })
        assertEquals("Club Out", rows[0].teamOutName)
        assertTrue(items.last() is TransfersByTournamentsWidgetFooterUIModel)

        // A tournament with no window and no transfers: a fully rounded header right on the footer.
        val empty = mapper.buildItems(selectedTournamentId = "t2", tournaments = tournaments, transfers = emptyList())
        // With no transfers, only the header and the footer remain.
        assertEquals(2, empty.size)
        // Nothing sits between the header and the footer, so the header is rounded on all sides.
        assertEquals(BackgroundMainType.ROUNDED, (empty.first() as TournamentsTabsWidgetHeaderUIModel).backgroundMainType)
    }
}
