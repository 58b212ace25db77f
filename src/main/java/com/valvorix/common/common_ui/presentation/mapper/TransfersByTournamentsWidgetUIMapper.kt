/*
 * Builds the flat item list for the transfers-by-tournament widget: a header with tournament tabs,
 * one row per transfer, then a footer. The header title names the first transfer window of the
 * selected tournament. The header's rounding depends on whether any transfers exist, and each
 * row's divider depends on whether it is the last row. Subtitles, fees, transfer types and dates
 * are formatted through the injected resource manager and the date and number formatters.
 */
package com.valvorix.common.common_ui.presentation.mapper

import com.valvorix.common.common_models.domain.career.CareerJobTitle
import com.valvorix.common.common_models.domain.transfers.TransferWindowType
import com.valvorix.common.common_strings.R
import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_ui.presentation.NumberFormatter
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.transfers.TournamentsTabsWidgetHeaderUIModel
import com.valvorix.common.common_ui.presentation.ui_model.transfers.TransfersByTournamentsWidgetFooterUIModel
import com.valvorix.common.common_utils.date.DateUtils
import com.valvorix.common.common_utils.extension.capitalizeFirst
import com.valvorix.common.common_utils.resource_manager.ResourceManager

class TransfersByTournamentsWidgetUIMapper(
    private val resourceManager: ResourceManager,
    private val dateFormat: DateUtils,
    private val dateFormatter: DateFormatter,
    private val numberFormatter: NumberFormatter,
) {

    fun buildItems(
        selectedTournamentId: String,
        tournaments: List<com.valvorix.common.common_models.domain.transfers.TransferTournament>,
        transfers: List<com.valvorix.common.common_models.domain.transfers.TransferRecord>,
    ): List<Any> {
        // List<Any> lets the header, row and footer models of different types share one list. The
        // order is always header, rows, footer.
        val result = mutableListOf<Any>()

        // Only the first window of the selected tournament is used. If no tournament matches the
        // id, or that tournament has no windows, the title's window part is empty.
        val activeWindow = tournaments
            .firstOrNull { it.id == selectedTournamentId }
            ?.transferWindows?.firstOrNull()

        val headerTitle = resourceManager.getString(
            R.string.transfers_by_tournament_title,
            formatWindowTitle(window = activeWindow),
        )

        // With no transfers the header is fully rounded and sits directly on the footer. Otherwise
        // only its top is rounded and the flat rows follow.
        result += TournamentsTabsWidgetHeaderUIModel(
            id = "transfers_by_tournament_header_widget_item_id",
            title = headerTitle,
            tournaments = tournaments.map { tournament ->
                TournamentsTabsWidgetHeaderUIModel.Tournament(
                    id = tournament.id,
                    name = tournament.name,
                    logo = tournament.logoUrl,
                    selected = tournament.id == selectedTournamentId,
                )
            },
            backgroundMainType = if (transfers.isEmpty()) BackgroundMainType.ROUNDED else BackgroundMainType.TOP_ROUNDED,
        )

        // Every row except the last gets a divider. For example, with three transfers, rows 0 and
        // 1 get dividers and row 2 does not.
        result.addAll(transfers.mapIndexed { index, transfer ->
            transfer.toItemUiModel(isLast = index == transfers.lastIndex)
        })

        result += TransfersByTournamentsWidgetFooterUIModel(
            id = "transfers_by_tournament_footer_widget_item_id",
        )

        return result
    }

    private fun formatWindowTitle(window: com.valvorix.common.common_models.domain.transfers.TransferWindow?): String {
        if (window == null) return ""
        // The when covers both window types without an else, so adding a new TransferWindowType
        // requires a branch here.
        val part = when (window.type) {
            TransferWindowType.SUMMER -> resourceManager.getString(R.string.transfer_window_summer)
            TransferWindowType.WINTER -> resourceManager.getString(R.string.transfer_window_winter)
        }
        // Example: a SUMMER window yields the summer string with its first letter capitalised, a
        // space, then the window year.
        return "${part.capitalizeFirst()} ${window.year}"
    }

    /**
     * Row ids are built from the player id and the source team id, so they are unique only per
     * player and source-team pair.
     */
    private fun com.valvorix.common.common_models.domain.transfers.TransferRecord.toItemUiModel(
        isLast: Boolean,
    ): com.valvorix.common.common_ui.presentation.ui_model.TransferWidgetItemUIModel =
        com.valvorix.common.common_ui.presentation.ui_model.TransferWidgetItemUIModel(
            id = "transfers_by_tournament_${player.id}_${teamOut?.id}_item_id",
            title = player.name,
            mainIcon = player.nationalPicture,
            relatedIcon = player.playerCountryFlag,
            subtitle = formatPlayerSubtitle(this),
            teamOutName = teamOut?.name.orEmpty(),
            teamOutIcon = teamOut?.flagImage.orEmpty(),
            teamInName = teamIn.name,
            teamInIcon = teamIn.flagImage,
            price = formatFee(price, currency.orEmpty()),
            type = transferTypeLabel(type),
            date = formatDate(date),
            playerId = player.id,
            backgroundMainType = BackgroundMainType.FLAT,
            showBottomLine = !isLast,
        )

    private fun formatPlayerSubtitle(
        record: com.valvorix.common.common_models.domain.transfers.TransferRecord,
    ): String {
        // getAgeYears returns a string. If it does not parse as an integer, the subtitle is just the
        // position name, not lowercased.
        val age = dateFormatter.getAgeYears(
            record.player.dateBorn.orEmpty()
        ).toIntOrNull() ?: return record.player.getPositionName()

        val position = record.player.getPositionName()

        // The plural age string and the lowercased position are joined with ", ", and an empty
        // position is filtered out. Example: age 25 and "Forward" give the age text, then ",
        // forward"; with no position only the age text remains.
        return listOfNotNull(
            resourceManager.getQuantityString(R.plurals.age_years, age, age),
            position.lowercase(),
        ).filter { it.isNotEmpty() }.joinToString()
    }

    private fun com.valvorix.common.common_models.domain.transfers.TransferPlayer.getPositionName(): String {
        // Managers show the manager label instead of a playing position. Everyone else shows their
        // position.
        return if (careerTitle == CareerJobTitle.MANAGER) {
            resourceManager.getString(R.string.manager)
        } else {
            position
        }
    }

    private fun transferTypeLabel(type: com.valvorix.common.common_models.domain.transfers.TransferType): String =
        when (type) {
            com.valvorix.common.common_models.domain.transfers.TransferType.TRANSFER -> resourceManager.getString(R.string.transfer_type_transfer)
            com.valvorix.common.common_models.domain.transfers.TransferType.LOAN -> resourceManager.getString(R.string.transfer_type_loan)
            com.valvorix.common.common_models.domain.transfers.TransferType.BACK_FROM_LOAN -> resourceManager.getString(R.string.transfer_type_back_from_loan)
            // UNKNOWN maps to an empty label rather than a resource string.
            com.valvorix.common.common_models.domain.transfers.TransferType.UNKNOWN -> ""
        }

    /**
     * Only EUR, USD and GBP map to symbols; any other currency code gives "".
     */
    private fun currencySymbol(currency: String): String = when (currency) {
        "EUR" -> "€"
        "USD" -> "$"
        "GBP" -> "£"
        else -> ""
    }

    private fun formatFee(fee: Long, currency: String): String {
        val currencySymbol = currencySymbol(currency)
        // A zero fee or an unsupported currency gives an empty label, so a price never appears
        // without a symbol. Otherwise the label is the symbol followed directly by the suffixed
        // count from formatPrice.
        if (fee == 0L || currencySymbol.isEmpty()) {
            return ""
        }
        return "$currencySymbol${formatPrice(fee)}"
    }

    /**
     * Parses timestamps that carry an ISO zone designator (X) and renders the day, abbreviated
     * month and four-digit year.
     */
    private fun formatDate(date: String): String = dateFormat.convertDateFormat(
        date = date,
        inputFormat = "yyyy-MM-dd'T'HH:mm:ssX",
        outputFormat = "d MMM yyyy",
    )

    /**
     * formatCountWithSuffix resolves any string resource ids it needs through this callback, which
     * forwards them to the resource manager.
     */
    private fun formatPrice(countFrom: Long): String = numberFormatter.formatCountWithSuffix(
        getString = { stringIdZero: Int ->
            resourceManager.getString(stringIdZero)
        },
        count = countFrom,
    )
}
