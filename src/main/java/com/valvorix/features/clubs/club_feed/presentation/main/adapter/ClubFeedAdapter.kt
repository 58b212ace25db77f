/*
 * RecyclerView adapter for the club feed list. It diffs submitted lists of Any off the main thread
 * with ItemDiffCallback. Each item is drawn by whichever registered delegate first claims it. Its
 * constructor wires click, retry, load-more, report, admin and rate-us callbacks into the shared
 * delegates. The ad delegates also get the lifecycle owner and a screen key. The class adds no
 * state or methods of its own. Everything it does comes from the AsyncListDifferDelegationAdapter
 * base and the delegate set built here.
 */
package com.valvorix.features.clubs.club_feed.presentation.main.adapter

import androidx.lifecycle.LifecycleOwner
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonDelegates
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonNewsDelegates
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonPostsDelegates
import com.valvorix.common.common_delegates.presentation.adapter.delegates.RateUsDelegate
import com.valvorix.common.common_models.domain.admin.AdminAction
import com.valvorix.common.common_ui.presentation.ItemDiffCallback
import com.valvorix.core.core_ads.presentation.AdsDelegateFactory

/**
 * AdapterDelegatesManager gives view types in registration order and, for each item, uses the
 * first delegate whose isForViewType accepts it. Changing the order can change which delegate wins
 * when two accept the same item. The list from ClubFeedItemsMapper may hold loader, error, empty,
 * spacer, load-more, bottom-loading, ad, rate-us and post items, so each of those needs a delegate
 * here. Listeners are only passed through, and the adapter never calls them itself.
 */
class ClubFeedAdapter(
    adsDelegatesProvider: AdsDelegateFactory,
    adShownListener: (String) -> Unit,
    adClickListener: (String) -> Unit,
    onRetryClick: () -> Unit,
    onPostClick: (post: Any) -> Unit,
    onReportDialogShown: (postId: String) -> Unit,
    onReportReasonClick: (postId: String, reason: String) -> Unit,
    onBlogClick: (blogId: String) -> Unit,
    onNewsClick: (newsId: String, url: String) -> Unit,
    onNewsCommentsClick: (String) -> Unit,
    onPostCommentsClick: (String) -> Unit,
    onLoadMore: () -> Unit,
    onLoadMoreRetryClick: (String) -> Unit,
    rateUsPositiveClick: () -> Unit,
    rateUsNegativeClick: () -> Unit,
    rateUsCloseClick: () -> Unit,
    onAdminPostMenuClick: (AdminAction) -> Unit,
    onDeletePostClick: (postId: String) -> Unit,
    onPremiumClick: () -> Unit,
    lifecycleOwner: LifecycleOwner,
    screenKey: String,
) : AsyncListDifferDelegationAdapter<Any>(
    ItemDiffCallback<Any>(),
    AdapterDelegatesManager(
        adsDelegatesProvider.createDelegate(
            adShownListener = adShownListener,
            adClickListener = adClickListener,
            lifecycleOwner = lifecycleOwner,
            screenKey = screenKey,
        ),
        adsDelegatesProvider.createBaseDelegate(),
        adsDelegatesProvider.createPlaceholderDelegate(),
        CommonDelegates.errorWithAction(onRetryClick),
        CommonDelegates.verticalSpace(),
        CommonDelegates.loadMore(onLoadMore),
        CommonDelegates.loadMoreError(onLoadMoreRetryClick),
        CommonNewsDelegates.newsDelegate(
            openNewsListener = onNewsClick,
            commentsClickListener = onNewsCommentsClick,
        ),
        CommonPostsDelegates.createPostWithVoteDelegate(
            openPostListener = onPostClick,
            reportClickListener = onReportReasonClick,
            commentsClickListener = onPostCommentsClick,
            reportDialogShownListener = onReportDialogShown,
            blogClickListener = onBlogClick,
            onDeleteClick = onDeletePostClick,
            onAdminMenuClick = onAdminPostMenuClick,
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
