package com.valvorix.features.clubs.club_feed.presentation.news.adapter

import androidx.lifecycle.LifecycleOwner
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonDelegates
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonNewsDelegates
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ItemDiffCallback
import com.valvorix.core.core_ads.presentation.AdsDelegateFactory

/**
 * Every ListItem type the mapper can emit needs a matching delegate in this manager, since
 * AdapterDelegatesManager throws when no delegate accepts an item. ItemDiffCallback lets
 * AsyncListDiffer compute changes off the main thread. The ad delegate receives the lifecycle
 * owner and screen key. News rows are built without dividers.
 */
class ClubFeedNewsAdapter(
    adsDelegatesProvider: AdsDelegateFactory,
    adShownListener: (Any?) -> Unit,
    adClickListener: (Any?) -> Unit,
    onRetryClick: () -> Unit,
    onNewsClick: (Any?, Any?, Any?) -> Unit,
    onCommentsClick: (Any?) -> Unit,
    onLoadMore: () -> Unit,
    onLoadMoreRetryClick: (Any?) -> Unit,
    lifecycleOwner: LifecycleOwner,
    screenKey: String
) : AsyncListDifferDelegationAdapter<ListItem>(
    ItemDiffCallback(),
    AdapterDelegatesManager(
        adsDelegatesProvider.createDelegate(
            adShownListener = adShownListener,
            adClickListener = adClickListener,
            lifecycleOwner = lifecycleOwner,
            screenKey = screenKey
        ),
        adsDelegatesProvider.createBaseDelegate(),
        CommonDelegates.createErrorWithActionDelegate(onRetryClick = onRetryClick),
        CommonDelegates.createVerticalSpaceDelegate(),
        CommonDelegates.createLoadMoreDelegate(loadMore = onLoadMore),
        CommonDelegates.createLoadMoreErrorDelegate(onRetryButtonClick = onLoadMoreRetryClick),
        CommonNewsDelegates.newsDelegate(
            onNewsClick = onNewsClick,
            onCommentsClick = onCommentsClick,
            showDivider = false
        ),
        CommonNewsDelegates.emptyDelegate(),
        CommonNewsDelegates.loaderDelegate()
    )
)
