package com.valvorix.features.tags.feature_tag_transfers.presentation.ui_model

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.transfers.TransferWindowType
import com.valvorix.common.common_models.domain.transfers.TransfersSortType
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

/** One entry of the sort dropdown of the transfers top bar. */
data class SortOption(
    val title: String,
    val sortType: TransfersSortType,
)

/** One transfer window of the window dropdown (year and summer/winter). */
data class TransferItemInfo(
    val title: String,
    val year: Int,
    val type: TransferWindowType,
)

/** The top bar above the transfers list: the chosen window and sort, and their options. */
data class TransfersHeader(
    val windowLabel: String,
    val sortLabel: String,
    val windowVisible: Boolean,
    val windowOptions: List<TransferItemInfo>,
    val sortOptions: List<SortOption>,
) : ListItem("transfers_header_item_id")

/** Placeholder row shown while the first page loads. */
data class ShimmerItem(val isVisible: Boolean) : ListItem("transfers_shimmer_item_id")

/** One transfer row: the player, the clubs he left and joined, the fee and the date. */
data class TournamentTransferItem(
    override val id: String,
    val playerName: String,
    val playerAlias: String,
    val imageUrl: String,
    val additionalInfoText: String,
    val clubFromName: String,
    val clubFromLogoUrl: String,
    val clubToName: String,
    val clubToLogoUrl: String,
    val feeText: String,
    val transferType: String,
    val transferDate: String,
    val playerId: String,
    val backgroundType: BackgroundMainType,
    val isVisible: Boolean = true,
) : ListItem(id)
