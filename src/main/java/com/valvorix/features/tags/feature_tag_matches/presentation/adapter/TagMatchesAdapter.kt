package com.valvorix.features.tags.feature_tag_matches.presentation.adapter

import androidx.lifecycle.LifecycleOwner
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonDelegates
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonMatchTeaserDelegates
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonMatchesItemsDelegates
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonTagsDelegates
import com.valvorix.common.common_ui.presentation.BaseUIItem
import com.valvorix.common.common_ui.presentation.ItemDiffCallback
import com.valvorix.common.common_ui.presentation.bitmap.CheckableBitmapLoader
import com.valvorix.core.core_ads.presentation.AdsDelegateFactory
import com.valvorix.features.tags.feature_tag_matches.presentation.adapter.delegates.TagMatchesDelegates

/**
 * AsyncListDifferDelegationAdapter diffs items with ItemDiffCallback off the main thread. Each
 * BaseUIItem shown must match one of the delegates registered below, because
 * AdapterDelegatesManager picks a delegate per item. The listeners are bound once, at
 * construction. The lifecycleOwner and screenKey go only to the ad delegate. imageLoader may be
 * null, and it is shared by the teaser and group header delegates. Adding a new item type needs a
 * delegate here as well.
 */
internal class TagMatchesAdapter(
    adsDelegatesProvider: AdsDelegateFactory,
    adShownListener: (String) -> Unit,
    adClickListener: (String) -> Unit,
    buttonsSwitcherListener: (Int) -> Unit,
    onMatchClick: (String) -> Unit,
    retryClickListener: () -> Unit,
    loadMoreMatchesListener: () -> Unit,
    onFilterSelected: (String) -> Unit,
    onLoadMoreRetryClick: (String) -> Unit,
    shareClickListener: () -> Unit,
    onFavoriteClick: (String) -> Unit,
    onMatchBettingOddsClick: () -> Unit,
    lifecycleOwner: LifecycleOwner,
    screenKey: String,
    imageLoader: CheckableBitmapLoader?,
) : AsyncListDifferDelegationAdapter<BaseUIItem>(
    ItemDiffCallback(),
    AdapterDelegatesManager(
        adsDelegatesProvider.createDelegate(
            adShownListener = adShownListener,
            adClickListener = adClickListener,
            lifecycleOwner = lifecycleOwner,
            screenKey = screenKey,
        ),
        adsDelegatesProvider.createBaseDelegate(),
        adsDelegatesProvider.createEmptyDelegate(),
        TagMatchesDelegates.createEmptyDelegate(),
        TagMatchesDelegates.createLoaderDelegate(),
        CommonMatchesItemsDelegates.createFilterPanelDelegate(clickListener = onFilterSelected),
        CommonMatchTeaserDelegates.createTeaserItem(
            imageLoader,
            onMatchClick,
            onFavoriteClick,
            onMatchBettingOddsClick,
            8,
        ),
        CommonMatchesItemsDelegates.createLoadMoreDelegate(clickListener = loadMoreMatchesListener),
        CommonMatchesItemsDelegates.createGroupHeaderDelegate(imageLoader = imageLoader),
        CommonTagsDelegates.buttonsSwitcher(
            buttonsSwitcherListener = buttonsSwitcherListener,
            sharedClickListener = shareClickListener,
        ),
        CommonDelegates.createVerticalSpaceDelegate(),
        CommonDelegates.createErrorWithActionDelegate(retryClickListener = retryClickListener),
        CommonDelegates.createLoadingDelegate(),
        CommonDelegates.createLoadMoreErrorDelegate(retryListener = onLoadMoreRetryClick),
    ),
)
