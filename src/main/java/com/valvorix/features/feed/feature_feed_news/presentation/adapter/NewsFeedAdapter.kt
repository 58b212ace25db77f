/*
 * Renders the news feed as one list of mixed item types, where each item is drawn by whichever
 * registered delegate accepts it. The delegates cover the feed header and loader, ads, the
 * best-posts widget, tag info, empty state, news cards, titles and an error row. The callbacks
 * given to the constructor are passed into those delegates, so clicks, retries and ad impressions
 * go back to the caller. New lists reach the screen through the differ inherited from the base
 * adapter.
 */
package com.valvorix.features.feed.feature_feed_news.presentation.adapter

import androidx.lifecycle.LifecycleOwner
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.valvorix.common.common_delegates.presentation.adapter.delegates.BestPostsDelegates
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonDelegates
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonNewsDelegates
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonTagsDelegates
import com.valvorix.common.common_ui.presentation.ItemDiffCallback
import com.valvorix.common.common_ui.presentation.ui_model.best_posts.BestPostsItemUIRelationType
import com.valvorix.core.core_ads.presentation.AdsDelegateFactory
import com.valvorix.features.feed.feature_feed_news.presentation.adapter.delegate.NewsFeedDelegates

/**
 * The delegates manager gives view types in the order the delegates are listed. For each item it
 * uses the first delegate whose check accepts it, so reordering this list changes the view types
 * and, when two delegates accept the same item, which one draws it. No fallback delegate is set,
 * so an item that no delegate accepts makes the manager throw. The tag-info delegate is cast to
 * the list type the manager expects, and that cast is unchecked.
 */
internal class NewsFeedAdapter(
    tagObjectId: String,
    adsDelegatesProvider: AdsDelegateFactory,
    openNewsListener: (id: String, link: String) -> Unit,
    retryClickListener: () -> Unit,
    adShownListener: (String) -> Unit,
    adClickListener: (String) -> Unit,
    openMorePostsClick: () -> Unit,
    onPostClick: (String) -> Unit,
    onCommentsClick: (String) -> Unit,
    onPostRelationClick: (String, BestPostsItemUIRelationType) -> Unit,
    onBestsPostWidgetShown: () -> Unit,
    showComments: Boolean,
    lifecycleOwner: LifecycleOwner,
    screenKey: String,
) : AsyncListDifferDelegationAdapter<Any>(
    ItemDiffCallback<Any>(),
    AdapterDelegatesManager(
        NewsFeedDelegates.feedHeader(),

        NewsFeedDelegates.newsLoader(),
        adsDelegatesProvider.createDelegate(
            adShownListener = adShownListener,
            adClickListener = adClickListener,
            lifecycleOwner = lifecycleOwner,
            screenKey = screenKey,
        ),
        adsDelegatesProvider.createBaseDelegate(),
        BestPostsDelegates.footerDelegate(openMorePostsClick),
        BestPostsDelegates.headerDelegate(onBestsPostWidgetShown),
        BestPostsDelegates.itemDelegate(
            onPostClick = onPostClick,
            onPostRelationClick = onPostRelationClick,
        ),
        @Suppress("UNCHECKED_CAST")
        (CommonTagsDelegates.tagInfo() as AdapterDelegate<List<Any>>),
        CommonNewsDelegates.emptyDelegate(),
        CommonNewsDelegates.newsDelegate(
            openNewsListener = openNewsListener,
            commentsClickListener = onCommentsClick,
        ),
        CommonDelegates.featureTitle(null),
        CommonDelegates.errorWithAction(
            retryClickListener = retryClickListener,
        ),
    ),
) {

    // Passes the list to the base adapter, which diffs it against the current list in the
    // background using the callback given above before dispatching the changes.
    override fun setItems(data: List<Any>) {
        super.setItems(data)
    }
}
