package com.valvorix.feature.feature_profile.presentation.adapter

import androidx.lifecycle.LifecycleOwner
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonDelegates
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonPostsDelegates
import com.valvorix.common.common_ui.presentation.ItemDiffCallback
import com.valvorix.core.core_ads.presentation.AdsDelegateFactory
import com.valvorix.feature.feature_profile.presentation.adapter.delegates.ProfileDelegates

/**
 * List of the user's posts. Every post row is built with isOwnPost = true, so the own-post actions
 * apply to each post. onEditClick reaches the post delegate as onEditUserClick. Deleting a post
 * has two callbacks, onDeleteOwnPostClick and onDeleteUserPostClick, both taking the PostVM. The
 * status switcher row reports clicks with a ProfileCompactVM. Delegates are checked in the order
 * listed, with the ad delegate first.
 */
internal class ProfilePostsAdapter(
    adsDelegatesProvider: AdsDelegateFactory,
    openPostListener: (String) -> Unit,
    retryClickListener: () -> Unit,
    reportClickListener: (Int, String) -> Unit,
    reportDialogShownListener: (Int) -> Unit,
    adShownListener: (Int) -> Unit,
    adClickListener: (AdVM) -> Unit,
    openCommentsListener: (String) -> Unit,
    onDeleteOwnPostClick: (PostVM) -> Unit,
    onEditClick: (PostVM) -> Unit,
    onPostsStatusClick: (ProfileCompactVM) -> Unit,
    onAdminPostMenuClick: (PostVM) -> Unit,
    onDeleteUserPostClick: (PostVM) -> Unit,
    onPremiumClick: () -> Unit,
    lifecycleOwner: LifecycleOwner,
    screenKey: String
) : AsyncListDifferDelegationAdapter<Any>(
    ItemDiffCallback(),
    AdapterDelegatesManager<List<Any>>(
        adsDelegatesProvider.createDelegate(
            onAdShownListener = adShownListener,
            onAdClickListener = adClickListener,
            lifecycleOwner = lifecycleOwner,
            adScreenKey = screenKey
        ),
        ProfileDelegates.postHeaderDelegate(),
        CommonDelegates.createLoadMoreDelegate(),
        CommonPostsDelegates.createPostDelegate(
            openPostListener = openPostListener,
            reportClickListener = reportClickListener,
            openCommentsListener = openCommentsListener,
            reportDialogShownListener = reportDialogShownListener,
            onDeleteUserPostClick = onDeleteUserPostClick,
            onEditUserClick = onEditClick,
            isOwnPost = true,
            onAdminPostMenuClick = onAdminPostMenuClick,
            onDeleteOwnPostClick = onDeleteOwnPostClick,
            onPremiumClick = onPremiumClick
        ),
        CommonPostsDelegates.createPostsButtonsSwitcher(onPostsStatusClick),
        CommonPostsDelegates.createEmptyDelegate(),
        CommonPostsDelegates.createLoaderDelegate(),
        CommonDelegates.createVerticalSpaceDelegate(),
        CommonDelegates.createErrorWithActionDelegate(retryClickListener)
    )
)
