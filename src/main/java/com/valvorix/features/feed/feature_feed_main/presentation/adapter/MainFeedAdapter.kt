/*
 * Renders the main feed through one adapter over a mixed List<Any>, where separately built
 * delegates each draw one kind of item. The constructor takes screen callbacks and passes each one
 * only into the delegates that raise it, so the adapter holds no click logic of its own. Data
 * enters through submitItems, which hands the list to an AsyncListDiffer. The differ compares it
 * with the current list off the main thread using ItemDiffCallback and dispatches only the
 * changes. lifecycleOwner and screenKey go only to the ad delegate.
 */
package com.valvorix.features.feed.feature_feed_main.presentation.adapter

import androidx.lifecycle.LifecycleOwner
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.valvorix.common.common_delegates.presentation.adapter.delegates.BestPostsDelegates
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonDelegates
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonMatchTeaserDelegates
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonNewsDelegates
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonPostsDelegates
import com.valvorix.common.common_delegates.presentation.adapter.delegates.RateUsDelegate
import com.valvorix.common.common_models.domain.admin.AdminAction
import com.valvorix.common.common_ui.presentation.ItemDiffCallback
import com.valvorix.common.common_ui.presentation.ui_model.best_posts.BestPostsItemUIRelationType
import com.valvorix.core.core_ads.presentation.AdsDelegateFactory
import com.valvorix.features.feed.feature_feed_main.presentation.adapter.delegates.MainFeedDelegates

/**
 * AdapterDelegatesManager asks the delegates in this registration order and uses the first one
 * whose isForViewType accepts an item. A broad delegate placed above a narrower one would
 * therefore take the narrower one's items. No fallback delegate is set, so an item that no
 * delegate accepts makes the view-type lookup throw. The factory supplies the three ad delegates.
 */
internal class MainFeedAdapter(
    adsDelegatesProvider: AdsDelegateFactory,
    openNewsListener: (String, String) -> Unit,
    openMatchListener: (String) -> Unit,
    showAllNewsListener: () -> Unit,
    showAllMatchesListener: () -> Unit,
    openPostsListener: (Any) -> Unit,
    onMainPostClick: (String) -> Unit,
    scrollTeaserMatchesListener: (Boolean) -> Unit,
    reportClickListener: (String, String?) -> Unit,
    reportDialogShownListener: (String) -> Unit,
    retryClickListener: () -> Unit,
    onPostCommentsClick: (String) -> Unit,
    onNewsCommentsClick: (String) -> Unit,
    adShownListener: (String) -> Unit,
    adClickListener: (String) -> Unit,
    openMorePostsClick: () -> Unit,
    onBestPostClick: (String) -> Unit,
    onPostRelationClick: (String, BestPostsItemUIRelationType) -> Unit,
    onBestsPostWidgetShown: () -> Unit,
    feedHeaderClick: () -> Unit,
    bestPostsHeaderClick: () -> Unit,
    rateUsPositiveClick: () -> Unit,
    rateUsNegativeClick: () -> Unit,
    rateUsCloseClick: () -> Unit,
    onAdminPostMenuClick: (AdminAction) -> Unit,
    onDeletePostClick: (String) -> Unit,
    onPremiumClick: () -> Unit,
    lifecycleOwner: LifecycleOwner,
    screenKey: String
) : AsyncListDifferDelegationAdapter<Any>(
    ItemDiffCallback(),
    AdapterDelegatesManager(
        MainFeedDelegates.feedHeaderDelegate(feedHeaderClick),
        MainFeedDelegates.showAllNewsDelegate(showAllNewsListener),
        MainFeedDelegates.mainPostDelegate(onMainPostClick, onPostCommentsClick),
        MainFeedDelegates.loaderItemDelegate(),
        CommonMatchTeaserDelegates.createContainerDelegate(
            openMatchListener,
            showAllMatchesListener,
            scrollTeaserMatchesListener
        ),
        adsDelegatesProvider.createDelegate(
            adShownListener = adShownListener,
            adClickListener = adClickListener,
            lifecycleOwner = lifecycleOwner,
            screenKey = screenKey
        ),
        adsDelegatesProvider.createBaseDelegate(),
        adsDelegatesProvider.createPlaceholderDelegate(),
        CommonNewsDelegates.newsDelegate(
            openNewsListener = openNewsListener,
            commentsClickListener = onNewsCommentsClick,
        ),
        CommonNewsDelegates.emptyDelegate(),
        CommonPostsDelegates.createPostWithVoteDelegate(openPostsListener, reportClickListener, onPostCommentsClick, reportDialogShownListener, onDeleteClick = onDeletePostClick, onAdminMenuClick = onAdminPostMenuClick, onPremiumClick = onPremiumClick),
        BestPostsDelegates.footerDelegate(openMorePostsClick),
        BestPostsDelegates.headerDelegate(onBestsPostWidgetShown, bestPostsHeaderClick),
        BestPostsDelegates.itemDelegate(onBestPostClick, onPostRelationClick),
        RateUsDelegate.createBannerDelegate(
            onPositiveClick = rateUsPositiveClick,
            onNegativeClick = rateUsNegativeClick,
            onCloseClick = rateUsCloseClick
        ),
        CommonDelegates.featureTitle(null),
        CommonDelegates.verticalSpace(),
        CommonDelegates.errorWithAction(retryClickListener),
        CommonDelegates.loadMore(),
    )
) {
    // Assigning items submits the list to the AsyncListDiffer, so the screen updates
    // asynchronously, not on return. The list must not be mutated afterwards, and resubmitting the
    // same instance is ignored, so every change needs a new list. Example: if ItemDiffCallback
    // treats header and post1 as unchanged, going from [header, post1] to [header, post1, post2]
    // dispatches one insertion at position 2.
    fun submitItems(data: List<Any>) {
        items = data
    }
}
