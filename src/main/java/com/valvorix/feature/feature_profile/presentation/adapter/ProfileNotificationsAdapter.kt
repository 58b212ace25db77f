/*
 * Shows the notification discussion threads along with title, empty, loader, spacing, paging,
 * error and ad rows. AdapterDelegatesManager checks the delegates in the order they are added,
 * starting with the ad delegate, and renders each item with the first one that accepts it.
 * AsyncListDifferDelegationAdapter compares each new list with ItemDiffCallback on a background
 * thread before updating the rows.
 */
package com.valvorix.feature.feature_profile.presentation.adapter

import androidx.lifecycle.LifecycleOwner
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonDelegates
import com.valvorix.common.common_ui.presentation.ItemDiffCallback
import com.valvorix.core.core_ads.presentation.AdsDelegateFactory
import com.valvorix.feature.feature_profile.presentation.adapter.delegates.ProfileDelegates
import com.valvorix.feature.feature_profile.presentation.adapter.delegates.ProfileNotificationsDelegates

/**
 * There are two retry paths. retryClickListener takes no argument and serves the full-screen error
 * row, while onRetryClick receives a String from the load-more error row.
 * onDiscussionsBottomProgressVisible is wired as the load-more row's onLoadMoreClick.
 */
internal class ProfileNotificationsAdapter(
    adsDelegatesProvider: AdsDelegateFactory,
    retryClickListener: () -> Unit,
    adShownListener: (String) -> Unit,
    adClickListener: (String) -> Unit,
    openThreadListener: (String) -> Unit,
    onDiscussionsBottomProgressVisible: () -> Unit,
    onRetryClick: (String) -> Unit,
    lifecycleOwner: LifecycleOwner,
    screenKey: String
) : AsyncListDifferDelegationAdapter<Any>(
    ItemDiffCallback(),
    AdapterDelegatesManager<List<Any>>(
        adsDelegatesProvider.createDelegate(
            adShownListener = adShownListener,
            adClickListener = adClickListener,
            lifecycleOwner = lifecycleOwner,
            screenKey = screenKey
        ),
        CommonDelegates.loadMore(
            onLoadMoreClick = onDiscussionsBottomProgressVisible
        ),
        CommonDelegates.loadMoreError(
            retryClickListener = onRetryClick
        ),
        CommonDelegates.verticalSpace(),
        ProfileNotificationsDelegates.createEmptyThreadsDelegate(),
        ProfileNotificationsDelegates.createTitleDelegate(),
        ProfileDelegates.loaderDelegate(),
        ProfileNotificationsDelegates.createDiscussionDelegate(openThreadListener),
        CommonDelegates.errorWithAction(retryClickListener)
    )
)
