/*
 * Shows a blog screen's mixed list in a RecyclerView: AsyncListDifferDelegationAdapter diffs each
 * new list on a background thread with ItemDiffCallback and hands every element to the delegate
 * that accepts its type. The delegates cover ads, the blog header, the empty state, a section
 * title, votable posts, a loader and a retry error. Each constructor callback is wired into the
 * delegate that raises it.
 */
package com.valvorix.features.feature_blog.presentation.adapter

import androidx.lifecycle.LifecycleOwner
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonDelegates
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonPostsDelegates
import com.valvorix.common.common_models.domain.admin.AdminAction
import com.valvorix.common.common_models.domain.posts.UserPost
import com.valvorix.common.common_ui.presentation.ItemDiffCallback
import com.valvorix.core.core_ads.presentation.AdsDelegateFactory
import com.valvorix.features.feature_blog.presentation.adapter.delegate.BlogDelegates

/**
 * AdapterDelegatesManager asks the delegates in the order they are registered here, and the first
 * one that accepts an item renders it.
 */
class BlogAdapter(
    adsDelegatesFactory: AdsDelegateFactory,
    onReportClick: (postId: String, reason: String) -> Unit,
    onPostClick: (UserPost) -> Unit,
    onCommentClick: (String) -> Unit,
    onAvatarClick: () -> Unit,
    onBtnRetryClick: () -> Unit,
    onAdShown: (String) -> Unit,
    onAdClicked: (String) -> Unit,
    onAdminPostMenuClick: (AdminAction) -> Unit,
    onDeleteUserPostClick: (String) -> Unit,
    openAddTip: () -> Unit,
    lifecycleOwner: LifecycleOwner,
    screenTag: String,
) : AsyncListDifferDelegationAdapter<Any>(
    ItemDiffCallback<Any>(),
    AdapterDelegatesManager<List<Any>>(
        // Ad slot defaults: no start offset, 8dp bottom margin.
        adsDelegatesFactory.createDelegate(0, 8, onAdShown, onAdClicked, lifecycleOwner, screenTag),
        BlogDelegates.createBlogInfoDelegate(onAvatarClick),
        BlogDelegates.createEmptyDelegate(),
        CommonDelegates.featureTitle(null),
        CommonPostsDelegates.createPostWithVoteDelegate(
            openPostListener = { item -> (item as? UserPost)?.let(onPostClick) },
            reportClickListener = onReportClick,
            commentsClickListener = onCommentClick,
            onDeleteClick = onDeleteUserPostClick,
            onAdminMenuClick = onAdminPostMenuClick,
            onPremiumClick = openAddTip,
        ),
        CommonPostsDelegates.createLoaderDelegate(),
        CommonDelegates.errorWithAction(onBtnRetryClick),
    ),
) {
    // Assigning items starts an AsyncListDiffer pass against the previous list. The differ ignores
    // the same list instance passed again, so callers must supply a new list for changes to
    // appear.
    fun updateItems(data: List<Any>) {
        items = data
    }
}
