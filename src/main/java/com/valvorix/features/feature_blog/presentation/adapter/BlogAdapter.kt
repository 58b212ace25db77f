package com.valvorix.features.feature_blog.presentation.adapter

import androidx.lifecycle.LifecycleOwner
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonDelegates
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonPostsDelegates
import com.valvorix.common.common_ui.presentation.ItemDiffCallback
import com.valvorix.core.core_ads.presentation.AdsDelegateFactory
import com.valvorix.features.feature_blog.presentation.adapter.delegate.BlogDelegates

/**
 * AdapterDelegatesManager gives each delegate a view type by its position in this list, so
 * reordering changes view type ids. Each item must be accepted by one of these delegates, or
 * binding it fails at runtime.
 */
class BlogAdapter(
    adsDelegatesProvider: AdsDelegateFactory,
    reportClickListener: (Any, Any) -> Unit,
    openPostListener: (List<PostModel>) -> Unit,
    openCommentsListener: (String) -> Unit,
    userClickListener: () -> Unit,
    retryClickListener: () -> Unit,
    adShownListener: (String) -> Unit,
    adClickListener: (String) -> Unit,
    onAdminPostMenuClick: (String) -> Unit,
    onDeletePostClick: (PostModel) -> Unit,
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
        BlogDelegates.createBlogInfoDelegate(userClickListener),
        BlogDelegates.createEmptyDelegate(),
        CommonDelegates.createFeatureTitleDelegate(),
        CommonPostsDelegates.createPostsDelegate(
            openPostListener = openPostListener,
            reportClickListener = reportClickListener,
            openCommentsListener = openCommentsListener,
            onDeletePostClick = onDeletePostClick,
            onAdminPostMenuClick = onAdminPostMenuClick,
            onPremiumClick = onPremiumClick,
        ),
        CommonPostsDelegates.createLoaderDelegate(),
        CommonDelegates.createErrorWithActionDelegate(retryClickListener),
    ),
) {
    // The list is diffed off the main thread by ItemDiffCallback. Passing the same list instance
    // again is ignored, so always pass a new list rather than mutating the old one.
    fun updateItems(data: List<Any>) {
        items = data
    }
}
