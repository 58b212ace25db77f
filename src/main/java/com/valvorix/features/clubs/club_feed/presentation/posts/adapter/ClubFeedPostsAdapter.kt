/*
 * Builds the club feed list adapter by joining delegates into one AdapterDelegatesManager. The
 * delegates draw ads, errors, spacers, load-more rows, posts with votes, filter buttons, loaders
 * and empty rows. The adapter holds no state of its own beyond the list it is given. Each
 * constructor callback is handed to the one delegate that raises that user action. Ad shown and
 * click events are scoped to the given lifecycleOwner and screenKey.
 */
package com.valvorix.features.clubs.club_feed.presentation.posts.adapter

import androidx.lifecycle.LifecycleOwner
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonDelegates
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonPostsDelegates
import com.valvorix.common.common_models.domain.admin.AdminAction
import com.valvorix.common.common_ui.presentation.ItemDiffCallback
import com.valvorix.core.core_ads.presentation.AdsDelegateFactory

/**
 * Each list passed in is diffed with ItemDiffCallback by AsyncListDiffer on a background thread.
 * Each item is drawn by the first delegate in this manager that accepts it, so the order of
 * delegates matters when two of them could match the same item.
 */
class ClubFeedPostsAdapter(
    adsDelegatesProvider: AdsDelegateFactory,
    adShownListener: (String) -> Unit,
    adClickListener: (String) -> Unit,
    onRetryClick: () -> Unit,
    onPostClick: (Any) -> Unit,
    onBlogClick: (String) -> Unit,
    onCommentsClick: (String) -> Unit,
    onReportDialogShown: (String) -> Unit,
    onReportReasonClick: (id: String, reason: String) -> Unit,
    onLoadMore: () -> Unit,
    onLoadMoreRetryClick: (String) -> Unit,
    onButtonSwitchClick: (Any) -> Unit,
    onAdminPostMenuClick: (AdminAction) -> Unit,
    onDeletePostClick: (String) -> Unit,
    onPremiumClick: () -> Unit,
    lifecycleOwner: LifecycleOwner,
    screenKey: String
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
        CommonDelegates.errorWithAction(onRetryClick),
        CommonDelegates.verticalSpace(),
        CommonDelegates.loadMore(onLoadMore),
        CommonDelegates.loadMoreError(onLoadMoreRetryClick),
        CommonPostsDelegates.createPostWithVoteDelegate(
            openPostListener = onPostClick,
            reportClickListener = onReportReasonClick,
            commentsClickListener = onCommentsClick,
            reportDialogShownListener = onReportDialogShown,
            blogClickListener = onBlogClick,
            onDeleteClick = onDeletePostClick,
            onAdminMenuClick = onAdminPostMenuClick,
            onPremiumClick = onPremiumClick,
        ),
        CommonPostsDelegates.createPostsButtonsSwitcher(onButtonSwitchClick),
        CommonPostsDelegates.createLoaderDelegate(),
        CommonPostsDelegates.createEmptyDelegate()
    )
)
