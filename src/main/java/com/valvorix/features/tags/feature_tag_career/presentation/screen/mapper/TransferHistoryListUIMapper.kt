/*
 * Turns the club career periods held in state into the transfer history section. Each period's
 * transfers are reversed and paired with their period, and the pairs are flattened in period
 * order. Each pair becomes a TeamTransferUIModel with a type label, a reformatted date and a price
 * string. The last row is bottom-rounded and has no divider. Fewer than two rows produce nothing;
 * otherwise a header item is placed first.
 */
package com.valvorix.features.tags.feature_tag_career.presentation.screen.mapper

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.career.CareerTransferModel
import com.valvorix.common.common_models.domain.career.CareerTransferType
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.NumberFormatter
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_utils.date.DateUtils
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.features.tags.feature_tag_career.presentation.screen.state.CareerScreenState
import com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model.TeamTransferUIModel
import com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model.TransferHistoryHeaderItem

class TransferHistoryListUIMapper(
    private val dateFormat: DateUtils,
    private val resourceManager: ResourceManager,
    private val priceFormatUIUtil: NumberFormatter
) {

    private fun String.toDate(input: String, output: String): String =
        dateFormat.convertDateFormat(date = this, inputFormat = input, outputFormat = output)

    /**
     * Reads timestamps in the pattern yyyy-MM-dd'T'HH:mm:ssX, where X is a zone offset, and
     * renders them as day, abbreviated month and year through DateUtils.convertDateFormat.
     */
    private fun String.dateToFormattedDateString() =
        toDate(
            input = "yyyy-MM-dd'T'HH:mm:ssX",
            output = "d MMM yyyy"
        )

    /**
     * The formatting with suffixes is delegated to NumberFormatter, which resolves its suffix
     * strings through ResourceManager.
     */
    private fun Long.formatPrice() =
        priceFormatUIUtil.formatCountWithSuffix(
            getString = { resourceManager.getString(it) },
            count = this
        )

    /**
     * Any currency code other than these three maps to an empty sign, and an empty sign suppresses
     * the price below.
     */
    private fun String.currencyCodeToCurrencySign() =
        when (this) {
            "USD" -> "$"
            "GBP" -> "£"
            "EUR" -> "€"
            else -> ""
        }

    /**
     * Returns an empty string for a zero price or an unmapped currency. Otherwise the sign is
     * prefixed to the suffixed amount; for example, price 5000000 with "EUR" becomes "€" followed
     * by the formatted count.
     */
    private fun Long.priceToFormattedPriceString(currencySign: String) =
        if (this == 0L || currencySign.isEmpty()) {
            ""
        } else {
            currencySign + formatPrice()
        }

    private fun CareerTransferModel.urgencyToTransferType(): String =
        when (this.transferType) {
            CareerTransferType.BACK_FROM_LOAN -> {
                resourceManager.getString(StringResourceIds.backFromLoan)
            }

            CareerTransferType.LOAN -> {
                resourceManager.getString(StringResourceIds.loan)
            }

            CareerTransferType.TRANSFER -> {
                resourceManager.getString(StringResourceIds.transfer)
            }

            // UNKNOWN transfers get an empty title and still produce a row.
            CareerTransferType.UNKNOWN -> ""
        }

    fun toUiItems(state: CareerScreenState): List<ListItem> {
        val teamTransfersUIModels =
            state.data.run {
                // The order is reversed within each period but the periods keep their order. For
                // example, period A with transfers [t1, t2] and period B with [t3] gives t2, t1,
                // t3.
                val transfersWithClubs = careerPeriodsClub.map { clubPeriod ->
                    clubPeriod.transfers.reversed().map { transfer ->
                        transfer to clubPeriod
                    }
                }.flatten()

                transfersWithClubs.mapIndexed { index, (transfer, team) ->
                    TeamTransferUIModel(
                        id = transfer.id + TeamTransferUIModel::class.simpleName,
                        teamName = team.team.name,
                        icon = team.team.icon,
                        date = transfer.startDate.dateToFormattedDateString(),
                        price = transfer.price.priceToFormattedPriceString(transfer.transferCurrency.currencyCodeToCurrencySign()),
                        typeWithPeriod = transfer.urgencyToTransferType(),
                        teamId = team.team.id,
                        teamTagId = team.team.tagId,
                        backgroundMainType = if (index == (transfersWithClubs.size - 1)) BackgroundMainType.BOTTOM_ROUNDED else BackgroundMainType.FLAT,
                        selected = index != (transfersWithClubs.size - 1)
                    )
                }
            }
        // A single transfer yields an empty list, so the section, header included, is hidden. It
        // then adds nothing to the emptiness check in RenderItemsCombiner.
        return if (teamTransfersUIModels.size < 2) {
            emptyList()
        } else {
            listOf(TransferHistoryHeaderItem.instance) + teamTransfersUIModels
        }
    }
}
