package com.valvorix.features.tags.feature_tag_transfers.presentation.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonDelegates
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonNewsDelegates
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.bitmap.CheckableBitmapLoader
import com.valvorix.common.common_ui.presentation.ItemDiffCallback
import com.valvorix.core.core_ads.presentation.adapter.delegate.AdsDelegates
import com.valvorix.features.tags.feature_tag_transfers.presentation.adapter.delegate.TagTransfersDelegate
import com.valvorix.features.tags.feature_tag_transfers.presentation.ui_model.TransferItemInfo

/**
 * Every ListItem type that can reach this list needs a delegate here, including the header and
 * footer banner models built by TagTransfersItemBuilder. An item type with no matching delegate
 * has nothing to render it. AsyncListDifferDelegationAdapter diffs lists off the main thread with
 * ItemDiffCallback, so a list must not be changed after it is handed over. onWindowClick defaults
 * to a no-op, and collapseTransferBlock may be null.
 */
class TagTransfersAdapter(
    onInitialErrorRetryClick: () -> Unit,
    onRetryClick: (String) -> Unit,
    onSortClick: (TransferSortType) -> Unit,
    onWindowClick: (TransferItemInfo) -> Unit = {},
    onFilterClick: () -> Unit,
    onShowMoreClick: () -> Unit,
    onTransferClick: (String) -> Unit,
    onNewsClick: (String, Boolean) -> Unit,
    onNewsTitleBecomesVisible: (String) -> Unit,
    onCommentsClick: (String) -> Unit,
    onNewsBottomProgressBecomesVisible: () -> Unit,
    collapseTransferBlock: CheckableBitmapLoader?,
) : AsyncListDifferDelegationAdapter<ListItem>(
        ItemDiffCallback(),
        AdapterDelegatesManager(
            AdsDelegates.headerBannerDelegate(),
            AdsDelegates.footerBannerDelegate(),
            CommonDelegates.createErrorWithActionDelegate(
                onClick = onInitialErrorRetryClick,
            ),
            CommonDelegates.createVerticalSpaceDelegate(),
            CommonDelegates.createLoadMoreDelegate(
                onBottomProgressBecomesVisible = onNewsBottomProgressBecomesVisible,
            ),
            CommonDelegates.createLoadMoreErrorDelegate(
                onClick = onRetryClick,
            ),
            CommonDelegates.createFeatureTitleDelegate(
                onTitleBecomesVisible = onNewsTitleBecomesVisible,
            ),
            TagTransfersDelegate.emptyDelegate(),
            TagTransfersDelegate.loaderDelegate(),
            TagTransfersDelegate.topBarDelegate(
                onSortClick = onSortClick,
                onWindowClick = onWindowClick,
                onFilterClick = onFilterClick,
            ),
            TagTransfersDelegate.showMoreDelegate(
                onClick = onShowMoreClick,
            ),
            TagTransfersDelegate.transferItemDelegate(
                onTransferClick = onTransferClick,
                collapseTransferBlockLoader = collapseTransferBlock,
            ),
            CommonNewsDelegates.newsDelegate(
                onNewsClick = onNewsClick,
                isInTag = true,
                onCommentsClick = onCommentsClick,
            ),
        ),
    )
