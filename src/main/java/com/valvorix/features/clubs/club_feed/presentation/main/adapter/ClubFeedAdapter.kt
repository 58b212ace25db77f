package com.valvorix.features.clubs.club_feed.presentation.main.adapter

import androidx.lifecycle.LifecycleOwner
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonDelegates
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonNewsDelegates
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonPostsDelegates
import com.valvorix.common.common_delegates.presentation.adapter.delegates.RateUsDelegate
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ItemDiffCallback
import com.valvorix.core.core_ads.presentation.AdsDelegateFactory

/**
 * Diffs submitted lists off the main thread with ItemDiffCallback. Each item goes to the first
 * delegate whose type check accepts it. Every item type the feed list contains needs a matching
 * delegate here, including spacers, loaders, error, empty and load-more items. Otherwise
 * AdapterDelegatesManager throws when binding it. Only the ad delegate receives lifecycleOwner and
 * screenKey.
 */
class ClubFeedAdapter(
    adsDelegatesProvider: AdsDelegateFactory,
    adShownListener: (Any) -> Unit,
    adClickListener: (Any) -> Unit,
    onRetryClick: () -> Unit,
    onPostClick: (post: Any) -> Unit,
    onReportDialogShown: (postId: Any) -> Unit,
    onReportReasonClick: (post: Any, reason: Any) -> Unit,
    onBlogClick: (blogId: String) -> Unit,
    onNewsClick: (newsId: String, url: String?) -> Unit,
    onNewsCommentsClick: (Any) -> Unit,
    onPostCommentsClick: (Any) -> Unit,
    onLoadMore: () -> Unit,
    onLoadMoreRetryClick: (Any) -> Unit,
    rateUsPositiveClick: () -> Unit,
    rateUsNegativeClick: () -> Unit,
    rateUsCloseClick: () -> Unit,
    onAdminPostMenuClick: (post: Any) -> Unit,
    onDeletePostClick: (post: Any) -> Unit,
    onPremiumClick: () -> Unit,
    lifecycleOwner: LifecycleOwner,
    screenKey: String,
) : AsyncListDifferDelegationAdapter<ListItem>(
    ItemDiffCallback(),
    AdapterDelegatesManager(
        adsDelegatesProvider.createDelegate(
            onAdShown = adShownListener,
            onAdClick = adClickListener,
            lifecycleOwner = lifecycleOwner,
            screenKey = screenKey,
        ),
        adsDelegatesProvider.createBaseDelegate(),
        adsDelegatesProvider.createPlaceholderDelegate(),
        CommonDelegates.createErrorWithActionDelegate(onRetryClick),
        CommonDelegates.createVerticalSpaceDelegate(),
        CommonDelegates.createLoadMoreDelegate(onLoadMore),
        CommonDelegates.createLoadMoreErrorDelegate(onLoadMoreRetryClick),
        CommonNewsDelegates.newsDelegate(
            onNewsClick = onNewsClick,
            onCommentsClick = onNewsCommentsClick,
            shouldShowCommentsCount = true,
        ),
        CommonPostsDelegates.createPostWithVoteDelegate(
            onPostClick = onPostClick,
            onReportClick = onReportReasonClick,
            onCommentsClick = onPostCommentsClick,
            onReportDialogShown = onReportDialogShown,
            onBlogClick = onBlogClick,
            onDeletePostClick = onDeletePostClick,
            onAdminPostMenuClick = onAdminPostMenuClick,
            onPremiumClick = onPremiumClick,
        ),
        RateUsDelegate.createBannerDelegate(
            rateUsPositiveClick,
            rateUsNegativeClick,
            rateUsCloseClick,
        ),
        CommonNewsDelegates.loaderDelegate(),
        CommonNewsDelegates.emptyDelegate(),
    ),
)
