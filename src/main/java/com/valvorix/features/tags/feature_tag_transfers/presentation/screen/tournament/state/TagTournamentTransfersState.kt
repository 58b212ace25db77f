package com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.state

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.ads.AdsFooterBannerModel
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.common.common_models.domain.tournaments.participants.ParticipantInfo
import com.valvorix.common.common_models.domain.transfers.TransferRecord
import com.valvorix.common.common_models.domain.transfers.TransferWindow
import com.valvorix.common.common_models.domain.transfers.TransferWindowType
import com.valvorix.common.common_models.domain.transfers.TransfersDirection
import com.valvorix.common.common_models.domain.transfers.TransfersSortType
import com.valvorix.features.tags.feature_tag_transfers.presentation.news.TransferNewsState
import com.valvorix.features.tags.feature_tag_transfers.presentation.ui_model.filter.FilterItem

/**
 * The tournament transfers tab: the season asked for, the chosen window (year + summer/winter) and
 * order, the direction and team filters, the transfers loaded so far, the transfer news below
 * them, the banners, and what the fragment shows (the list and, while open, the filter sheet).
 */
data class TagTournamentTransfersState(
    val seasonId: String,
    val selectedYear: Int,
    val selectedWindowType: TransferWindowType,
    val sortType: TransfersSortType = TransfersSortType.DESC_DATE,
    val selectedWindowId: String? = null,
    val transferWindows: List<TransferWindow> = emptyList(),
    val direction: TransfersDirection = TransfersDirection.ALL,
    val participantFilter: Set<String> = emptySet(),
    val participants: Map<String, ParticipantInfo> = emptyMap(),
    val participantIdsByKey: Map<Int, List<String>> = emptyMap(),
    val transferItems: List<TransferRecord> = emptyList(),
    val transfersPage: Int = 1,
    val hasMoreTransfers: Boolean = false,
    val isLoading: Boolean = true,
    val loadFailed: Boolean = false,
    val transfersError: Boolean = false,
    val newsState: TransferNewsState = TransferNewsState(),
    val headerBanner: AdsHeaderBannerModel? = null,
    val footerBanner: AdsFooterBannerModel? = null,
    val transfersState: TransfersState = TransfersState(),
) {
    val transfers: List<TransferRecord> get() = transferItems
    val canLoadMore: Boolean get() = hasMoreTransfers
    val isLoadingMore: Boolean get() = isLoading
    val isLoadMoreError: Boolean get() = loadFailed

    /** The rows of the list, and the filter sheet's rows while it is open. */
    data class TransfersState(
        val items: List<ListItem> = emptyList(),
        val filterPanel: List<FilterItem> = emptyList(),
    )
}

/** The key of the participant ids of the season asked for: its start year. */
object StateKeys {
    fun key(state: TagTournamentTransfersState): Int = state.seasonId.toInt()
}
