package com.valvorix.features.feed.feature_feed_post.presentation.adapter

import androidx.lifecycle.LifecycleOwner
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonDelegates
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonNewsDelegates
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonPostsDelegates
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonTagsDelegates
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ItemDiffCallback
import com.valvorix.core.core_ads.presentation.AdsDelegateFactory
import com.valvorix.features.feed.feature_feed_post.presentation.adapter.delegates.PostsFeedDelegates
import kotlin.reflect.KFunction1

/**
 * The first delegate in this list that accepts an item renders it, so order matters where two
 * delegates accept the same item type. View type numbers also follow this order. ItemDiffCallback
 * decides which rows change when a new list arrives.
 */
internal class PostsFeedAdapter(
    adsDelegatesProvider: AdsDelegateFactory,
    openPostListener: (String) -> Unit,
    onBlogClicked: (String) -> Unit,
    reportClickListener: (id: String, week: String) -> Unit,
    retryClickListener: () -> Unit,
    openCommentsListener: (postId: String) -> Unit,
    adShownListener: (WebContainerEntity) -> Unit,
    adClickListener: (WebContainerEntity) -> Unit,
    reportDialogShownListener: KFunction1<ProfileEntity, Unit>,
    onButtonSwitchClick: (PostFeedVisibilityModel?) -> Unit,
    onAdminPostMenuClick: (PostEntity) -> Unit,
    onDeletePostClick: (PostFeedEntity) -> Unit,
    onPremiumClick: () -> Unit,
    lifecycleOwner: LifecycleOwner,
    screenKey: String
): AsyncListDifferDelegationAdapter<ListItem>(
    ItemDiffCallback(),
    AdapterDelegatesManager(
        PostsFeedDelegates.feedHeader(),
        adsDelegatesProvider.createDelegate(
            adShownListener = adShownListener,
            adClickListener = adClickListener,
            lifecycleOwner = lifecycleOwner,
            screenKey = screenKey
        ),
        adsDelegatesProvider.createBaseDelegate(),
        CommonTagsDelegates.tagInfo(),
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
        CommonNewsDelegates.emptyDelegate(),
        CommonDelegates.createLoadMoreDelegate(),
        CommonDelegates.createErrorWithActionDelegate(
            retryClickListener = retryClickListener
        ),
        CommonPostsDelegates.createPostsButtonsSwitcher(
            onButtonSwitchClick = onButtonSwitchClick
        )
    )
) {

    // Assigning items hands the list to the async differ, which diffs it off the main thread. Do
    // not mutate the passed list afterwards. Pass a new list for each update, or the diff may miss
    // changes.
    fun setPosts(data: List<ListItem>) {
        items = data
    }
}
