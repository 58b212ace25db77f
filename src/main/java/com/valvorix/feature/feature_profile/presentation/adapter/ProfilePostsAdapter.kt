/*
 * Feeds the profile's post list into an AsyncListDifferDelegationAdapter, where ItemDiffCallback
 * decides which rows changed between two lists. The owner's delete goes to onDeleteOwnPostClick,
 * and the delegate's general delete goes to onDeleteUserPostClick. retryClickListener serves two
 * rows: the full-screen error row, and the load-more error row, whose String argument the wrapping
 * lambda drops. submitItems is the only added entry point.
 */
package com.valvorix.feature.feature_profile.presentation.adapter

import androidx.lifecycle.LifecycleOwner
import com.valvorix.common.common_models.domain.admin.AdminAction
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonDelegates
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonPostsDelegates
import com.valvorix.common.common_ui.presentation.ItemDiffCallback
import com.valvorix.core.core_ads.presentation.AdsDelegateFactory
import com.valvorix.feature.feature_profile.presentation.adapter.delegates.ProfileDelegates

/**
 * List of the user's posts: the status title, the published/drafts switcher, post cards (with the
 * owner's menu: edit and delete) and the loading, empty and error rows. Delegates are checked in
 * the order listed, with the ad delegate first.
 */
internal class ProfilePostsAdapter(
    adsDelegatesProvider: AdsDelegateFactory,
    openPostListener: (Any) -> Unit,
    retryClickListener: () -> Unit,
    reportClickListener: (String, String) -> Unit,
    reportDialogShownListener: (String) -> Unit,
    adShownListener: (String) -> Unit,
    adClickListener: (String) -> Unit,
    openCommentsListener: (String) -> Unit,
    onDeleteOwnPostClick: (String) -> Unit,
    onEditClick: (String) -> Unit,
    onPostsStatusClick: (Any) -> Unit,
    onAdminPostMenuClick: (AdminAction) -> Unit,
    onDeleteUserPostClick: (String) -> Unit,
    onPremiumClick: () -> Unit,
    lifecycleOwner: LifecycleOwner,
    screenKey: String
) : AsyncListDifferDelegationAdapter<Any>(
    ItemDiffCallback<Any>(),
    AdapterDelegatesManager<List<Any>>(
        adsDelegatesProvider.createDelegate(
            adShownListener = adShownListener,
            adClickListener = adClickListener,
            lifecycleOwner = lifecycleOwner,
            screenKey = screenKey
        ),
        ProfileDelegates.postHeaderDelegate(),
        CommonDelegates.loadMore(),
        CommonDelegates.loadMoreError { retryClickListener() },
        CommonPostsDelegates.createPostWithVoteDelegate(
            openPostListener = openPostListener,
            reportClickListener = reportClickListener,
            commentsClickListener = openCommentsListener,
            reportDialogShownListener = reportDialogShownListener,
            onDeleteClick = onDeleteUserPostClick,
            onEditClick = onEditClick,
            showOwnerMenu = true,
            onAdminMenuClick = onAdminPostMenuClick,
            onDeleteOwnPostClick = onDeleteOwnPostClick,
            onPremiumClick = onPremiumClick
        ),
        CommonPostsDelegates.createPostsButtonsSwitcher(onPostsStatusClick),
        CommonPostsDelegates.createEmptyDelegate(),
        CommonPostsDelegates.createLoaderDelegate(),
        CommonDelegates.verticalSpace(),
        CommonDelegates.errorWithAction(retryClickListener)
    )
) {
    // Assigning items hands the list to AsyncListDiffer, which diffs it off the main thread and
    // updates the RecyclerView afterwards. Reading items right after this call can therefore still
    // return the previous list until the diff finishes.
    fun submitItems(items: List<Any>) {
        // AsyncListDiffer ignores a list if it is the same instance as the current one. For
        // example, adding a post to the list already submitted and passing it again changes
        // nothing on screen, so callers must pass a new list object.
        this.items = items
    }
}
