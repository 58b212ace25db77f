package com.valvorix.features.tags.feature_tag_matches.presentation.adapter

import androidx.lifecycle.LifecycleOwner
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonDelegates
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonMatchTeaserDelegates
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonMatchesItemsDelegates
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonTagsDelegates
import com.valvorix.common.common_models.domain.tags.ButtonModel
import com.valvorix.common.common_ui.presentation.ItemDiffCallback
import com.valvorix.common.common_ui.presentation.ui_model.matches.MatchesFilterItem
import com.valvorix.common.common_ui.presentation.ui_model.matches.match_teaser.MatchTeaserUIModel
import com.valvorix.common.common_ui.presentation.bitmap.CheckableBitmapLoader
import com.valvorix.core.core_ads.presentation.AdsDelegateFactory
import com.valvorix.features.tags.feature_tag_matches.presentation.adapter.delegates.TagMatchesDelegates

/**
 * AsyncListDifferDelegationAdapter diffs items with ItemDiffCallback off the main thread. Each
 * item shown must match one of the delegates registered below, because
 * AdapterDelegatesManager picks a delegate per item. The listeners are bound once, at
 * construction. The lifecycleOwner and screenKey go only to the ad delegate. imageLoader may be
 * null, and it is shared by the teaser and group header delegates. Adding a new item type needs a
 * delegate here as well.
 */
internal class TagTournamentMatchesAdapter(
    adsDelegateFactory: AdsDelegateFactory,
    onCardShown: (String) -> Unit,
    onCardClick: (String) -> Unit,
    onCategorySelected: (ButtonModel) -> Unit,
    onDataCellClick: (String) -> Unit,
    onReloadRetryClick: () -> Unit,
    onLoadMoreTrigger: () -> Unit,
    onFilterSelected: (MatchesFilterItem) -> Unit,
    onLoadMoreRetryClick: (String) -> Unit,
    onShareClick: () -> Unit,
    onFavoriteClick: (MatchTeaserUIModel) -> Unit,
    onBettingOddsClick: () -> Unit,
    lifecycleOwner: LifecycleOwner,
    screenTag: String,
    bitmapCapture: CheckableBitmapLoader?,
) : AsyncListDifferDelegationAdapter<Any>(
    ItemDiffCallback(),
    AdapterDelegatesManager(
        adsDelegateFactory.createDelegate(
            adShownListener = onCardShown,
            adClickListener = onCardClick,
            lifecycleOwner = lifecycleOwner,
            screenKey = screenTag,
        ),
        adsDelegateFactory.createBaseDelegate(),
        adsDelegateFactory.createEmptyDelegate(),
        TagMatchesDelegates.createEmptyDelegate(),
        TagMatchesDelegates.createLoaderDelegate(),
        CommonMatchesItemsDelegates.createFilterPanelDelegate(clickListener = onFilterSelected),
        CommonMatchTeaserDelegates.createTeaserItem(
            bitmapCapture,
            onDataCellClick,
            onFavoriteClick,
            onBettingOddsClick,
            8,
        ),
        CommonMatchesItemsDelegates.createLoadMoreDelegate(clickListener = onLoadMoreTrigger),
        CommonMatchesItemsDelegates.createGroupHeaderDelegate(imageLoader = bitmapCapture),
        @Suppress("UNCHECKED_CAST")
        (CommonTagsDelegates.buttonsSwitcher(
            buttonCheckedListener = onCategorySelected,
            shareClickListener = onShareClick,
        ) as AdapterDelegate<List<Any>>),
        CommonDelegates.verticalSpace(),
        CommonDelegates.errorWithAction(retryClickListener = onReloadRetryClick),
        CommonDelegates.loadMore(),
        CommonDelegates.loadMoreError(retryClickListener = onLoadMoreRetryClick),
    ),
)
