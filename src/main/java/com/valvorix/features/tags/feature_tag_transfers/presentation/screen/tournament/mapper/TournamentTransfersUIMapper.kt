/*
 * Turns the tournament transfers state into the ordered rows a list renders. buildItems follows a
 * fixed sequence: a top spacer, a header with window and sort pickers, one row per transfer, then
 * at most one footer group chosen by the paging flags. An empty transfer list short-circuits to
 * just the header and an empty-state row. Each transfer row is built by transferItem, which pulls
 * its date, age and role text, fee and type label through the helpers below, all localized via
 * resourceManager. isLastItem and addBottomItems read the same paging flags, so the last transfer
 * row gets rounded corners exactly when no footer follows it.
 */
package com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.mapper

import com.valvorix.common.common_models.domain.BottomLoadingIndicator
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.SimpleItem
import com.valvorix.common.common_models.domain.career.CareerJobTitle
import com.valvorix.common.common_models.domain.settings.LanguageValue
import com.valvorix.common.common_models.domain.transfers.TransferPlayer
import com.valvorix.common.common_models.domain.transfers.TransferRecord
import com.valvorix.common.common_models.domain.transfers.TransferType
import com.valvorix.common.common_models.domain.transfers.TransferWindow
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
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.state.TagTournamentTransfersState
import com.valvorix.features.tags.feature_tag_transfers.presentation.ui_model.SortOption
import com.valvorix.features.tags.feature_tag_transfers.presentation.ui_model.TagTransfersEmptyItem
import com.valvorix.features.tags.feature_tag_transfers.presentation.ui_model.TagTransfersShowMoreItem
import com.valvorix.features.tags.feature_tag_transfers.presentation.ui_model.TournamentTransferItem
import com.valvorix.features.tags.feature_tag_transfers.presentation.ui_model.TransferItemInfo
import com.valvorix.features.tags.feature_tag_transfers.presentation.ui_model.TransfersHeader

class TournamentTransfersUIMapper(
    private val resourceManager: ResourceManager,
    private val dateFormat: DateUtils,
    private val dateTimeUIUtils: DateFormatter,
    private val priceFormatUIUtil: NumberFormatter
) {

    fun buildItems(state: TagTournamentTransfersState): List<ListItem> {
        // With no transfers, the list is only the header and the empty item, with no top spacer
        // and no footer, so the window and sort pickers are still shown.
        if (state.transfers.isEmpty()) {
            return listOf(
                buildHeader(state),
                TagTransfersEmptyItem.instance
            )
        }
        // The capacity is only a starting size. The spacer, header and footer rows make the list
        // grow past it.
        val list = ArrayList<ListItem>(state.transfers.size)
        list.add(
            VerticalSpaceUIModel(
                id = TOP_PANEL_OFFSET_ITEM_ID,
                sizeDp = 16
            )
        )
        list.add(buildHeader(state))
        // Example: three transfers with every paging flag false give FLAT, FLAT, BOTTOM_ROUNDED.
        // If canLoadMore is true, all three are FLAT and the show-more footer closes the block.
        state.transfers.forEachIndexed { index, item ->
            list.add(
                transferItem(
                    transfer = item,
                    background = if (isLastItem(state, index)) BackgroundMainType.BOTTOM_ROUNDED else BackgroundMainType.FLAT,
                )
            )
        }
        addBottomItems(
            state = state,
            list = list
        )
        return list
    }

    private fun buildHeader(state: TagTournamentTransfersState): TransfersHeader {
        // The header label and every window option title come from windowTitle, so the selected
        // label matches the option text for the same year and type.
        return TransfersHeader(
            windowLabel = windowTitle(state.selectedYear, state.selectedWindowType),
            sortLabel = sortTitle(state.sortType),
            windowVisible = true,
            windowOptions = mapTransfers(state.transferWindows),
            sortOptions = sortOptions()
        )
    }

    private fun mapTransfers(transfers: List<TransferWindow>): List<TransferItemInfo> {
        return transfers.map { window ->
            TransferItemInfo(
                title = windowTitle(window.year, window.type),
                year = window.year,
                type = window.type
            )
        }
    }

    /**
     * Produces the year, a space and the lowercased localized window name; for example, year Y
     * with SUMMER gives "Y " followed by the summer string in lower case. The when is an
     * exhaustive expression over the enum, so adding a window type breaks compilation here until
     * it is handled.
     */
    private fun windowTitle(year: Int, type: TransferWindowType) =
        "$year ${
            when (type) {
                TransferWindowType.WINTER -> resourceManager.getString(StringResourceIds.winterWindow)
                TransferWindowType.SUMMER -> resourceManager.getString(StringResourceIds.summerWindow)
            }.lowercase()
        }"

    private fun sortTitle(sortType: TransfersSortType): String {
        return when (sortType) {
            TransfersSortType.DESC_PRICE -> resourceManager.getString(StringResourceIds.sortByPrice)
            TransfersSortType.DESC_DATE -> resourceManager.getString(StringResourceIds.sortByDate)
        }
    }

    /**
     * Date sorting is listed before price sorting. Each option title reuses sortTitle, so it
     * matches the header label for the same sort type.
     */
    private fun sortOptions(): List<SortOption> {
        return listOf(
            SortOption(sortTitle(TransfersSortType.DESC_DATE), sortType = TransfersSortType.DESC_DATE),
            SortOption(sortTitle(TransfersSortType.DESC_PRICE), sortType = TransfersSortType.DESC_PRICE)
        )
    }

    /**
     * True only for the final transfer when no footer will be appended. Any one of canLoadMore,
     * isLoadingMore or isLoadMoreError means addBottomItems adds rows below it.
     */
    private fun isLastItem(state: TagTournamentTransfersState, index: Int) =
        state.transfers.lastIndex == index && !state.canLoadMore && !state.isLoadingMore && !state.isLoadMoreError

    private fun transferItem(
        transfer: TransferRecord,
        background: BackgroundMainType
    ) = TournamentTransferItem(
        id = TournamentTransferItem::class.simpleName + transfer.person.id + transfer.fromClub?.id,
        playerName = transfer.person.name,
        transferDate = formatDate(transfer.date),
        playerId = transfer.person.id,
        additionalInfoText = transferTitle(transfer),
        clubFromName = transfer.fromClub?.name ?: "",
        clubToName = transfer.toClub.name,
        clubFromLogoUrl = transfer.fromClub?.flagImage ?: "",
        clubToLogoUrl = transfer.toClub.flagImage,
        playerAlias = transfer.person.tagId,
        feeText = formatValue(
            value = transfer.price,
            currency = transfer.currency.orEmpty()
        ),
        imageUrl = transfer.person.nationalPicture,
        transferType = transferTypeLabel(transfer.type),
        backgroundType = background
    )

    // Age and job title joined, or only the job title when the age can't be computed
    private fun transferTitle(transfer: TransferRecord): String {
        // getYearsBetween returns text here. When that text does not parse as an integer, age is
        // null and only the job title is used.
        val age = dateTimeUIUtils.getYearsBetween(transfer.person.dateBorn.orEmpty(), transfer.date).toIntOrNull()
        return if (age != null) {
            // Empty parts are filtered out before joinToString, whose default separator is a comma
            // and a space. So an empty job title leaves just the age text, with no trailing
            // separator.
            listOf(
                resourceManager.getQuantityString(StringIds.ageYears, age, age),
                formatJobTitle(transfer.person)
            ).filter { it.isNotEmpty() }.joinToString()
        } else {
            formatJobTitle(transfer.person)
        }
    }

    private fun transferTypeLabel(type: TransferType): String {
        return when (type) {
            TransferType.TRANSFER -> resourceManager.getString(StringResourceIds.transferTypeTransfer)
            TransferType.LOAN -> resourceManager.getString(StringResourceIds.transferTypeLoan)
            TransferType.BACK_FROM_LOAN -> resourceManager.getString(StringResourceIds.transferTypeBackFromLoan)
            // Unknown types produce an empty label.
            TransferType.UNKNOWN -> ""
        }
    }

    private fun formatValue(value: Long, currency: String): String {
        val symbol = currencySymbol(currency)
        return when {
            // The fee text is blank when the price is zero or the currency is not one of the three
            // mapped codes, including a null currency passed in as empty. Otherwise the symbol
            // precedes the formatted amount; for example, EUR gives € followed by the formatPrice
            // output.
            value == 0L || symbol.isEmpty() -> ""
            else -> "$symbol${formatPrice(value)}"
        }
    }

    private fun formatJobTitle(player: TransferPlayer): String {
        // Managers show the localized manager string. Every other career title uses position,
        // which may be null and then yields an empty title.
        val jobTitle = when (player.careerTitle) {
            CareerJobTitle.MANAGER -> resourceManager.getString(StringResourceIds.manager)
            else -> player.position
        }
        return jobTitle?.localize().orEmpty()
    }

    private fun String.localize(): String {
        // Text is lowercased for every language except German, where it is returned unchanged.
        return if (getCurrentLanguageValue() != LanguageValue.DE) {
            this.lowercase()
        } else {
            this
        }
    }


    private fun currencySymbol(currency: String): String {
        // Matching is exact and case-sensitive, so a lowercase code such as eur maps to no symbol.
        return when (currency) {
            "USD" -> "$"
            "EUR" -> "€"
            "GBP" -> "£"
            else -> ""
        }
    }

    private fun formatPrice(price: Long): String {
        // The lambda lets the formatter resolve string resource ids through resourceManager.
        return priceFormatUIUtil.formatCountWithSuffix({ resourceManager.getString(it) }, price)
    }

    private fun formatDate(date: String): String {
        // Reformats a timestamp with seconds and a zone offset into day, abbreviated month and
        // four-digit year.
        return dateFormat.convertDateFormat(date, "yyyy-MM-dd'T'HH:mm:ssX", "d MMM yyyy")
    }

    private fun addBottomItems(
        state: TagTournamentTransfersState,
        list: MutableList<ListItem>
    ) {
        // The branches are checked in order, so loading wins over an error and an error wins over
        // show-more. At most one footer row plus its 8dp spacer is added, and none when all three
        // flags are false.
        when {
            state.isLoadingMore -> {
                list.add(
                    BottomLoadingIndicator(id = BOTTOM_LOADING_ITEM_ID)
                )
                list.add(
                    VerticalSpaceUIModel(
                        id = BOTTOM_LOADING_ITEM_OFFSET_ITEM_ID,
                        sizeDp = 8
                    )
                )
            }
            state.isLoadMoreError -> {
                list.add(
                    SimpleItem(id = BOTTOM_RETRY_ITEM_ID)
                )
                list.add(
                    VerticalSpaceUIModel(
                        id = BOTTOM_LOADING_ERROR_ITEM_OFFSET_ITEM_ID,
                        sizeDp = 8
                    )
                )
            }
            state.canLoadMore -> {
                list.add(TagTransfersShowMoreItem.instance)
                list.add(
                    VerticalSpaceUIModel(
                        id = SHOW_MORE_BOTTOM_OFFSET_ITEM_ID,
                        sizeDp = 8
                    )
                )
            }
        }
    }

    /**
     * Fixed ids keep these spacer and footer rows' identity the same across rebuilds of the list.
     */
    private companion object {
        const val TOP_PANEL_OFFSET_ITEM_ID = "top_panel_offset_item_id"
        const val BOTTOM_LOADING_ITEM_ID = "transfers_bottom_loading_item_id"
        const val BOTTOM_LOADING_ITEM_OFFSET_ITEM_ID = "bottom_loading_item_offset_item_id"
        const val BOTTOM_RETRY_ITEM_ID = "transfers_bottom_retry_item_id"
        const val BOTTOM_LOADING_ERROR_ITEM_OFFSET_ITEM_ID = "bottom_loading_error_item_offset_item_id"
        const val SHOW_MORE_BOTTOM_OFFSET_ITEM_ID = "show_more_bottom_offset_item_id"
    }
}
