/*
 * Wraps a list of transfer records into a single container model under a fixed id, alongside the
 * passed-in RecyclerView state. A spacer item is appended after the rows. Rows use the same
 * subtitle, fee, type and date formatting as the tournament widget but never draw dividers. The
 * type, currency, fee, date and price helpers are public, so callers can format values the same
 * way.
 */
package com.valvorix.common.common_ui.presentation.mapper

import android.os.Parcelable
import com.valvorix.common.common_models.domain.career.CareerJobTitle
import com.valvorix.common.common_strings.R
import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_ui.presentation.NumberFormatter
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.HorizontalSpaceUIModel
import com.valvorix.common.common_ui.presentation.ui_model.TransferWidgetItemUIModel
import com.valvorix.common.common_utils.date.DateUtils
import com.valvorix.common.common_utils.resource_manager.ResourceManager

class TransfersWidgetUIMapper(
    private val resourceManager: ResourceManager,
    private val dateUtils: DateUtils,
    private val dateFormatter: DateFormatter,
    private val numberFormatter: NumberFormatter,
) {

    /**
     * The constant ID keeps the container's identity stable across rebuilds. tabState is passed
     * through unchanged so the inner list can restore its scroll position.
     */
    fun toContainerUiModel(
        transfers: List<com.valvorix.common.common_models.domain.transfers.TransferRecord>,
        tabState: Parcelable?,
    ): com.valvorix.common.common_ui.presentation.ui_model.TransferWidgetContainerUIModel =
        com.valvorix.common.common_ui.presentation.ui_model.TransferWidgetContainerUIModel(
            id = ID,
            items = transfers.map { it.toItemUiModel() } + HorizontalSpaceUIModel(
                id = "last_item_horizontal_space_item_id",
                sizeDp = ITEM_SPACING
            ),
            layoutState = tabState,
        )

    private fun com.valvorix.common.common_models.domain.transfers.TransferRecord.toItemUiModel(): com.valvorix.common.common_ui.presentation.ui_model.TransferWidgetItemUIModel =
        com.valvorix.common.common_ui.presentation.ui_model.TransferWidgetItemUIModel(
            id = TransferWidgetItemUIModel::class.simpleName + player.id + fromClub?.id.orEmpty(),
            title = player.name,
            mainIcon = player.nationalPicture,
            relatedIcon = player.playerCountryFlag,
            subtitle = formatPlayerSubtitle(this),
            teamOutName = fromClub?.name.orEmpty(),
            teamOutIcon = fromClub?.flagImage.orEmpty(),
            teamInName = toClub.name,
            teamInIcon = toClub.flagImage,
            price = formatFee(price, currency.orEmpty()),
            type = transferTypeLabel(type),
            date = formatDate(date),
            playerId = player.tagId,
            backgroundMainType = BackgroundMainType.FLAT,
            showBottomLine = false,
        )

    private fun formatPlayerSubtitle(
        record: com.valvorix.common.common_models.domain.transfers.TransferRecord,
    ): String {
        // When the age string is not an integer, the subtitle falls back to the position name as
        // is, without lowercasing.
        val age = dateFormatter.getYearsBetween(
            record.player.dateBorn.orEmpty(),
            record.player.dateDead
        ).toIntOrNull() ?: return record.player.getPositionName()

        val position = record.player.getPositionName()

        // Age and lowercased position are joined with ", ", and an empty position is dropped so no
        // dangling separator appears.
        return listOfNotNull(
            resourceManager.getQuantityString(R.plurals.age_years, age, age),
            position.lowercase(),
        ).filter { it.isNotEmpty() }.joinToString()
    }

    private fun com.valvorix.common.common_models.domain.transfers.TransferPlayer.getPositionName(): String {
        // The manager label replaces the position for managers; other people show their position
        // or "".
        return if (careerTitle == CareerJobTitle.MANAGER) {
            resourceManager.getString(R.string.manager)
        } else {
            position
        }
    }

    /**
     * UNKNOWN gives an empty label, while the three known types read their labels from string
     * resources.
     */
    fun transferTypeLabel(transferType: com.valvorix.common.common_models.domain.transfers.TransferType): String =
        when (transferType) {
            com.valvorix.common.common_models.domain.transfers.TransferType.TRANSFER -> resourceManager.getString(R.string.transfer_type_transfer)
            com.valvorix.common.common_models.domain.transfers.TransferType.LOAN -> resourceManager.getString(R.string.transfer_type_loan)
            com.valvorix.common.common_models.domain.transfers.TransferType.BACK_FROM_LOAN -> resourceManager.getString(R.string.transfer_type_back_from_loan)
            com.valvorix.common.common_models.domain.transfers.TransferType.UNKNOWN -> ""
        }

    /**
     * Codes other than EUR, USD and GBP give "", which formatFee treats as unsupported.
     */
    fun currencySymbol(currency: String): String = when (currency) {
        "EUR" -> "€"
        "USD" -> "$"
        "GBP" -> "£"
        else -> ""
    }

    /**
     * Example: a nonzero fee in GBP gives "£" followed by the suffixed count. A zero fee, or a
     * currency such as CHF, gives "".
     */
    fun formatFee(fee: Long, currency: String): String {
        val currencySymbol = currencySymbol(currency)
        if (fee == 0L || currencySymbol.isEmpty()) {
            return ""
        }
        return "$currencySymbol${formatPrice(fee)}"
    }

    /**
     * Expects timestamps with a zone designator (X) and outputs day, short month and four-digit
     * year.
     */
    fun formatDate(date: String): String = dateUtils.convertDateFormat(
        date = date,
        inputFormat = "yyyy-MM-dd'T'HH:mm:ssX",
        outputFormat = "d MMM yyyy",
    )

    /**
     * String resource ids requested by formatCountWithSuffix are looked up through the resource
     * manager.
     */
    fun formatPrice(countFrom: Long): String = numberFormatter.formatCountWithSuffix(
        getString = { stringIdZero: Int ->
            resourceManager.getString(stringIdZero)
        },
        count = countFrom,
    )

    companion object {
        private const val ID = "transfers_widget_item_id"
        // Passed as the trailing spacer's space value.
        private const val ITEM_SPACING = 8
    }
}
