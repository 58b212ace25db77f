/*
 * Turns a TagTeamTransfersState into the flat list of ListItem rows that a team transfers screen
 * shows. The list has a top spacer, a header with the window title and sort options, one row per
 * transfer, and a footer chosen by paging state. buildItems is the only entry point. Every other
 * method is a private helper that formats one piece of a row through the injected ResourceManager,
 * DateUtils, DateFormatter and NumberFormatter. The mapper keeps no state of its own, so it can be
 * called again for each new state.
 */
package com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.mapper

import com.valvorix.common.common_models.domain.BottomLoadingIndicator
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.SimpleItem
import com.valvorix.common.common_models.domain.career.CareerJobTitle
import com.valvorix.common.common_models.domain.settings.LanguageValue
import com.valvorix.common.common_models.domain.transfers.TransferPlayer
import com.valvorix.common.common_models.domain.transfers.TransferRecord
import com.valvorix.common.common_models.domain.transfers.TransferType
import com.valvorix.common.common_models.domain.transfers.TransferWindowType
import com.valvorix.common.common_models.domain.transfers.TransfersSortType
import com.valvorix.common.common_strings.StringIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_ui.presentation.NumberFormatter
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel
import com.valvorix.common.common_utils.date.DateUtils
import com.valvorix.common.common_utils.language.getCurrentLanguageValue
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.state.TagTeamTransfersState
import com.valvorix.features.tags.feature_tag_transfers.presentation.ui_model.SortOption
import com.valvorix.features.tags.feature_tag_transfers.presentation.ui_model.TagTransfersEmptyItem
import com.valvorix.features.tags.feature_tag_transfers.presentation.ui_model.TagTransfersShowMoreItem
import com.valvorix.features.tags.feature_tag_transfers.presentation.ui_model.TournamentTransferItem
import com.valvorix.features.tags.feature_tag_transfers.presentation.ui_model.TransfersHeader

internal class TeamTransfersUIMapper(
    private val resourceManager: ResourceManager,
    private val dateFormat: DateUtils,
    private val dateTimeUIUtils: DateFormatter,
    private val priceFormatUIUtil: NumberFormatter,
) {

    /**
     * Branch order matters: while isInitialLoading is set the result is empty even if old
     * transfers are still in state. An empty transfer list gives only the header and the empty
     * marker, with no top spacer and no footer.
     */
    fun buildItems(state: TagTeamTransfersState): List<ListItem> = when {
        state.isInitialLoading -> buildList { }
        state.transfers.isEmpty() -> listOf(createHeader(state), TagTransfersEmptyItem.instance)
        else -> buildList(state.transfers.size) {
            add(VerticalSpaceUIModel(id = "top_panel_offset_item_id", sizeDp = 16))
            add(createHeader(state))
            // Each row's background comes from isLastItem. With three transfers and no footer,
            // indexes 0 and 1 are FLAT and index 2 is BOTTOM_ROUNDED.
            state.transfers.forEachIndexed { index, item ->
                add(
                    createTransferItem(
                        item,
                        if (isLastItem(state, index)) BackgroundMainType.BOTTOM_ROUNDED else BackgroundMainType.FLAT
                    )
                )
            }
            addBottomItems(state)
        }
    }

    private fun MutableList<ListItem>.addBottomItems(state: TagTeamTransfersState) {
        // Only the first flag that holds, in the order loading, error, show more, adds a footer,
        // and each footer is followed by an 8-unit spacer. When no flag is set nothing is
        // appended. These flags must stay in step with the check in isLastItem.
        when {
            state.isBottomLoading -> {
                add(BottomLoadingIndicator())
                add(VerticalSpaceUIModel(id = "bottom_loading_item_offset_item_id", sizeDp = 8))
            }
            state.isBottomError -> {
                add(SimpleItem(id = "transfers_bottom_retry_item_id"))
                add(VerticalSpaceUIModel(id = "bottom_loading_error_item_offset_item_id", sizeDp = 8))
            }
            state.hasShowMore -> {
                add(TagTransfersShowMoreItem.instance)
                add(VerticalSpaceUIModel(id = "show_more_bottom_offset_item_id", sizeDp = 8))
            }
        }
    }

    // The last transfer gets rounded bottom corners only when no footer item follows it.
    private fun isLastItem(state: TagTeamTransfersState, index: Int): Boolean =
        state.transfers.lastIndex == index &&
                !(state.isBottomLoading || state.isBottomError || state.hasShowMore)

    /**
     * In this header, seasons are hidden and the filter items are empty, while the sort items are
     * always the two fixed options.
     */
    private fun createHeader(state: TagTeamTransfersState): TransfersHeader =
        TransfersHeader(
            windowLabel = getWindowTitle(state.windowYear, state.windowType),
            sortLabel = getSortTitle(state.sortType),
            windowVisible = false,
            windowOptions = emptyList(),
            sortOptions = createSortItems()
        )

    /**
     * The id joins the class simple name, the player id and the destination club id, so a row's
     * identity rests on that player and club pair. A null source club becomes an empty name and an
     * empty logo.
     */
    private fun createTransferItem(
        record: TransferRecord,
        type: BackgroundMainType,
    ): TournamentTransferItem =
        TournamentTransferItem(
            id = TournamentTransferItem::class.simpleName + record.player.id + record.clubTo.id,
            playerName = record.player.name,
            playerAlias = record.player.tagId,
            imageUrl = record.player.nationalPicture,
            additionalInfoText = getTransferSubtitle(record),
            clubFromName = record.clubFrom?.name.orEmpty(),
            clubFromLogoUrl = record.clubFrom?.flagImage.orEmpty(),
            clubToName = record.clubTo.name,
            clubToLogoUrl = record.clubTo.flagImage,
            feeText = formatFee(record.price, record.currency.orEmpty()),
            transferType = getTransferTypeLabel(record.type),
            transferDate = formatDate(record.date),
            playerId = record.player.id,
            backgroundType = type,
        )

    /**
     * With year 2024 and SUMMER, the result is "2024 " followed by the summer window string in
     * lower case.
     */
    private fun getWindowTitle(year: Int, type: TransferWindowType): String {
        val typeText = when (type) {
            TransferWindowType.SUMMER -> resourceManager.getString(StringResourceIds.summerWindow)
            TransferWindowType.WINTER -> resourceManager.getString(StringResourceIds.winterWindow)
        }
        return "$year ${typeText.lowercase()}"
    }

    private fun getSortTitle(type: TransfersSortType): String =
        when (type) {
            TransfersSortType.DESC_PRICE -> resourceManager.getString(StringResourceIds.sortByPrice)
            TransfersSortType.DESC_DATE -> resourceManager.getString(StringResourceIds.sortByDate)
        }

    private fun getTransferSubtitle(record: TransferRecord): String {
        // Age runs from the player's birth date to the transfer date. A result that does not parse
        // as an Int drops the age, and only the role is shown.
        val age = dateTimeUIUtils.getYearsBetween(record.player.dateBorn.orEmpty(), record.date).toIntOrNull()
        // Empty parts are dropped before joining with the default ", " separator, so a player with
        // no role shows the age phrase alone.
        return if (age != null) {
            listOf(
                resourceManager.getQuantityString(StringIds.ageYears, age, age),
                getPlayerRole(record.player)
            )
                .filter { it.isNotEmpty() }
                .joinToString()
        } else {
            getPlayerRole(record.player)
        }
    }

    /**
     * A manager gets the localized manager label. Anyone else gets their position, and a null
     * position becomes an empty string.
     */
    private fun getPlayerRole(player: TransferPlayer): String =
        if (player.careerTitle == CareerJobTitle.MANAGER) {
            normalizeCase(resourceManager.getString(StringResourceIds.manager))
        } else {
            player.position?.let { normalizeCase(it) } ?: ""
        }

    private fun normalizeCase(value: String): String {
        // Text is lowercased for every language except DE, where it is kept as given.
        return if (getCurrentLanguageValue() != LanguageValue.DE) value.lowercase() else value
    }

    private fun getTransferTypeLabel(type: TransferType): String =
        when (type) {
            TransferType.TRANSFER -> resourceManager.getString(StringResourceIds.transferTypeTransfer)
            TransferType.LOAN -> resourceManager.getString(StringResourceIds.transferTypeLoan)
            TransferType.BACK_FROM_LOAN -> resourceManager.getString(StringResourceIds.transferTypeBackFromLoan)
            // An UNKNOWN type shows no label.
            TransferType.UNKNOWN -> ""
        }

    private fun formatFee(amount: Long, currency: String): String {
        val symbol = getCurrencySymbol(currency)
        // A zero amount or an unsupported currency gives an empty fee. For example, 0 in USD and
        // any amount in CHF both give "". Otherwise the symbol is placed before the formatted
        // amount, as in "€" followed by the suffixed number.
        return if (amount == 0L || symbol.isEmpty()) "" else symbol + formatPrice(amount)
    }

    /**
     * The formatter looks up its suffix strings through the ResourceManager, passed in as a
     * lambda.
     */
    private fun formatPrice(amount: Long): String =
        priceFormatUIUtil.formatCountWithSuffix({ resourceManager.getString(it) }, amount)

    /**
     * Matching is exact and case-sensitive, and only these three codes have a symbol.
     */
    private fun getCurrencySymbol(currency: String): String =
        when (currency) {
            "USD" -> "$"
            "EUR" -> "€"
            "GBP" -> "£"
            else -> ""
        }

    /**
     * The input must match the ISO pattern with an offset, and the output is day, short month name
     * and four-digit year.
     */
    private fun formatDate(value: String): String =
        dateFormat.convertDateFormat(value, ISO_DATETIME_PATTERN, "d MMM yyyy")

    /**
     * The date option always comes first and the price option second, whatever the current sort
     * type is.
     */
    private fun createSortItems(): List<SortOption> =
        listOf(
            SortOption(
                title = getSortTitle(TransfersSortType.DESC_DATE),
                sortType = TransfersSortType.DESC_DATE
            ),
            SortOption(
                title = getSortTitle(TransfersSortType.DESC_PRICE),
                sortType = TransfersSortType.DESC_PRICE
            ),
        )

    companion object {
        // The X field reads the zone offset at the end of the timestamp, such as Z or +02.
        private const val ISO_DATETIME_PATTERN = "yyyy-MM-dd'T'HH:mm:ssX"
    }
}
