package com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.state

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.ads.AdsFooterBannerModel
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.common.common_models.domain.transfers.TransferRecord
import com.valvorix.common.common_models.domain.transfers.TransferWindow
import com.valvorix.common.common_models.domain.transfers.TransferWindowType
import com.valvorix.common.common_models.domain.transfers.TransfersDirection
import com.valvorix.common.common_models.domain.transfers.TransfersSortType
import com.valvorix.features.tags.feature_tag_transfers.presentation.news.TransferNewsState
import com.valvorix.features.tags.feature_tag_transfers.presentation.ui_model.filter.FilterItem

/**
 * The team transfers tab: the chosen window (year + summer/winter), direction and order, the
 * transfer pages loaded so far (pages from 1), the transfer news below them, the banners, the
 * filter sheet's rows while it is open, and the list the fragment shows.
 */
data class TagTeamTransfersState(
    val windowYear: Int,
    val windowType: TransferWindowType,
    val direction: TransfersDirection = TransfersDirection.ALL,
    val sortType: TransfersSortType = TransfersSortType.DESC_DATE,
    val windows: List<TransferWindow> = emptyList(),
    val isInitialLoading: Boolean = true,
    val isInitialError: Boolean = false,
    val transfers: List<TransferRecord> = emptyList(),
    val transfersPage: Int = 1,
    val hasShowMore: Boolean = false,
    val isBottomLoading: Boolean = false,
    val isBottomError: Boolean = false,
    val news: TransferNewsState = TransferNewsState(),
    val headerBanner: AdsHeaderBannerModel? = null,
    val footerBanner: AdsFooterBannerModel? = null,
    val filters: Filters = Filters(),
    val content: Content = Content(),
) {
    data class Filters(val items: List<FilterItem> = emptyList())

    data class Content(val items: List<ListItem> = emptyList())
}
