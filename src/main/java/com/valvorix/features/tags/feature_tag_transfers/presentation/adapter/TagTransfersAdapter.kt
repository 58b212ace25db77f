/*
 * Renders a mixed list of rows (ads, error and loading states, spacing, a sort/filter top bar,
 * transfer rows, a show-more row and news) by handing each item to whichever delegate accepts it.
 * Each constructor callback goes only to the delegate that raises it, so the adapter holds no
 * click logic itself. Submitted lists are diffed in the background with ItemDiffCallback before
 * rows change.
 */
package com.valvorix.features.tags.feature_tag_transfers.presentation.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonDelegates
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonNewsDelegates
import com.valvorix.common.common_ui.presentation.bitmap.CheckableBitmapLoader
import com.valvorix.common.common_ui.presentation.ItemDiffCallback
import com.valvorix.core.core_ads.presentation.adapter.delegate.AdsDelegates
import com.valvorix.features.tags.feature_tag_transfers.presentation.adapter.delegate.TagTransfersDelegate
import com.valvorix.features.tags.feature_tag_transfers.presentation.ui_model.SortOption
import com.valvorix.features.tags.feature_tag_transfers.presentation.ui_model.TransferItemInfo

/**
 * The element type is Any, so lists of ListItem, such as those from TagTransfersItemBuilder, can
 * be submitted as they are. onWindowClick defaults to a no-op, and collapseTransferBlock may be
 * null and is passed to the transfer-row delegate unchanged. onNewsBottomProgressBecomesVisible is
 * wired to the load-more delegate and onNewsTitleBecomesVisible to the feature-title delegate. The
 * order of delegates sets their view-type numbers, and the first delegate that matches an item
 * renders it.
 */
class TagTransfersAdapter(
    onInitialErrorRetryClick: () -> Unit,
    onRetryClick: (String) -> Unit,
    onSortClick: (SortOption) -> Unit,
    onWindowClick: (TransferItemInfo) -> Unit = {},
    onFilterClick: () -> Unit,
    onShowMoreClick: () -> Unit,
    onTransferClick: (String) -> Unit,
    onNewsClick: (String, String) -> Unit,
    onNewsTitleBecomesVisible: (String) -> Unit,
    onCommentsClick: (String) -> Unit,
    onNewsBottomProgressBecomesVisible: () -> Unit,
    collapseTransferBlock: CheckableBitmapLoader?,
) : AsyncListDifferDelegationAdapter<Any>(
        ItemDiffCallback(),
        AdapterDelegatesManager(
            AdsDelegates.headerBannerDelegate(),
            AdsDelegates.footerBannerDelegate(),
            CommonDelegates.errorWithAction(
                retryClickListener = onInitialErrorRetryClick,
            ),
            CommonDelegates.verticalSpace(),
            CommonDelegates.loadMore(
                onLoadMoreClick = onNewsBottomProgressBecomesVisible,
            ),
            CommonDelegates.loadMoreError(
                retryClickListener = onRetryClick,
            ),
            CommonDelegates.featureTitle(
                onFeatureClick = onNewsTitleBecomesVisible,
            ),
            TagTransfersDelegate.empty(),
            TagTransfersDelegate.loader(),
            TagTransfersDelegate.topBar(
                onSortClick = onSortClick,
                onWindowClick = onWindowClick,
                onFilterClick = onFilterClick,
            ),
            TagTransfersDelegate.showMore(
                onShowMoreClick = onShowMoreClick,
            ),
            TagTransfersDelegate.transferItem(
                onTransferClick = onTransferClick,
                bitmapLoader = collapseTransferBlock,
            ),
            CommonNewsDelegates.newsDelegate(
                openNewsListener = onNewsClick,
                commentsClickListener = onCommentsClick,
            ),
        ),
    )
