/*
 * Builds the RecyclerView adapter for the posts feed by registering a fixed set of adapter
 * delegates in one AdapterDelegatesManager. Each delegate handles one kind of item in a mixed
 * List<Any>: header, ads, tag info, loader, voteable post, empty state, load-more, error with
 * retry and a feed-type switcher. The callbacks passed to the constructor are routed into the
 * delegates that raise them. Callers push new content through setPosts, and AsyncListDiffer
 * compares it with the old list on a background thread using ItemDiffCallback.
 */
package com.valvorix.features.feed.feature_feed_post.presentation.adapter

import androidx.lifecycle.LifecycleOwner
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonDelegates
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonPostsDelegates
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonTagsDelegates
import com.valvorix.common.common_models.domain.admin.AdminAction
import com.valvorix.common.common_ui.presentation.ItemDiffCallback
import com.valvorix.core.core_ads.presentation.AdsDelegateFactory
import com.valvorix.features.feed.feature_feed_post.presentation.adapter.delegates.PostsFeedDelegates

/**
 * The manager asks the delegates in the order given and uses the first one that claims an item, so
 * reordering matters when two delegates accept the same item type. The cast on tagInfo only
 * changes the generic type so that it fits the manager's List<Any> items.
 */
internal class PostsFeedAdapter(
    adsDelegatesProvider: AdsDelegateFactory,
    openPostListener: (Any) -> Unit,
    onBlogClicked: (String) -> Unit,
    reportClickListener: (id: String, reason: String) -> Unit,
    retryClickListener: () -> Unit,
    openCommentsListener: (postId: String) -> Unit,
    adShownListener: (String) -> Unit,
    adClickListener: (String) -> Unit,
    reportDialogShownListener: (String) -> Unit,
    onButtonSwitchClick: (Any) -> Unit,
    onAdminPostMenuClick: (AdminAction) -> Unit,
    onDeletePostClick: (String) -> Unit,
    onPremiumClick: () -> Unit,
    lifecycleOwner: LifecycleOwner,
    screenKey: String
): AsyncListDifferDelegationAdapter<Any>(
    ItemDiffCallback<Any>(),
    AdapterDelegatesManager(
        PostsFeedDelegates.feedHeader(),
        adsDelegatesProvider.createDelegate(
            adShownListener = adShownListener,
            adClickListener = adClickListener,
            lifecycleOwner = lifecycleOwner,
            screenKey = screenKey
        ),
        adsDelegatesProvider.createBaseDelegate(),
        @Suppress("UNCHECKED_CAST")
        (CommonTagsDelegates.tagInfo() as AdapterDelegate<List<Any>>),
        CommonPostsDelegates.createLoaderDelegate(),
        CommonPostsDelegates.createPostWithVoteDelegate(
            openPostListener = openPostListener,
            reportClickListener = reportClickListener,
            commentsClickListener = openCommentsListener,
            reportDialogShownListener = reportDialogShownListener,
            blogClickListener = onBlogClicked,
            onDeleteClick = onDeletePostClick,
            showBlog = true,
            onAdminMenuClick = onAdminPostMenuClick,
            onPremiumClick = onPremiumClick
        ),
        CommonPostsDelegates.createEmptyDelegate(),
        CommonDelegates.loadMore(),
        CommonDelegates.errorWithAction(
            retryClickListener = retryClickListener
        ),
        CommonPostsDelegates.createPostsButtonsSwitcher(
            onPostsFeedTypeSelect = onButtonSwitchClick
        )
    )
) {

    // Assigning items hands the list to AsyncListDiffer, which diffs it asynchronously, so the
    // view updates after the diff finishes and not when this call returns.
    fun setPosts(data: List<Any>) {
        items = data
    }
}
