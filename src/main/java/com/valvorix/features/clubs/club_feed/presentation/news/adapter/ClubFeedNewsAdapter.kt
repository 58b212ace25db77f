/*
 * A RecyclerView adapter for the club news feed that diffs `Any` items in the background with
 * `ItemDiffCallback` and renders each item with one of nine registered delegates. The constructor
 * only wires callbacks into those delegates: retry, news, comments and load-more callbacks go to
 * the common delegates. The ad delegate also gets the lifecycle owner and screen key.
 */
package com.valvorix.features.clubs.club_feed.presentation.news.adapter

import androidx.lifecycle.LifecycleOwner
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonDelegates
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonNewsDelegates
import com.valvorix.common.common_ui.presentation.ItemDiffCallback
import com.valvorix.core.core_ads.presentation.AdsDelegateFactory

/**
 * The item list comes from `ClubFeedNewsMapper.toRenderItems`. Each item type it emits needs a
 * delegate below that accepts it.
 */
class ClubFeedNewsAdapter(
    adsDelegatesProvider: AdsDelegateFactory,
    adShownListener: (String) -> Unit,
    adClickListener: (String) -> Unit,
    onRetryClick: () -> Unit,
    onNewsClick: (id: String, link: String) -> Unit,
    onCommentsClick: (String) -> Unit,
    onLoadMore: () -> Unit,
    onLoadMoreRetryClick: (String) -> Unit,
    lifecycleOwner: LifecycleOwner,
    screenKey: String
) : AsyncListDifferDelegationAdapter<Any>(
    ItemDiffCallback<Any>(),
    AdapterDelegatesManager(
        adsDelegatesProvider.createDelegate(
            adShownListener = adShownListener,
            adClickListener = adClickListener,
            lifecycleOwner = lifecycleOwner,
            screenKey = screenKey
        ),
        adsDelegatesProvider.createBaseDelegate(),
        CommonDelegates.errorWithAction(retryClickListener = onRetryClick),
        CommonDelegates.verticalSpace(),
        CommonDelegates.loadMore(onLoadMoreClick = onLoadMore),
        CommonDelegates.loadMoreError(retryClickListener = onLoadMoreRetryClick),
        CommonNewsDelegates.newsDelegate(
            openNewsListener = onNewsClick,
            commentsClickListener = onCommentsClick,
        ),
        CommonNewsDelegates.emptyDelegate(),
        CommonNewsDelegates.loaderDelegate()
    )
)
