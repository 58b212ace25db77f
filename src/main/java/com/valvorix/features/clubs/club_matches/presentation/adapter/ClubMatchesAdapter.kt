package com.valvorix.features.clubs.club_matches.presentation.adapter

import androidx.lifecycle.LifecycleOwner
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonDelegates
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonMatchTeaserDelegates
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonMatchesItemsDelegates
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonTableDelegates
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonTagsDelegates
import com.valvorix.common.common_delegates.presentation.adapter.delegates.PlayoffDuelsDelegates
import com.valvorix.common.common_ui.presentation.ScrollChangeMediator
import com.valvorix.common.common_ui.presentation.ItemDiffCallback
import com.valvorix.core.core_ads.presentation.AdsDelegateFactory
import com.valvorix.features.clubs.club_matches.presentation.adapter.delegates.ClubMatchesDelegates

/**
 * All rendering is delegated. AdapterDelegatesManager picks, in registration order, the first
 * delegate that accepts an item. So an earlier delegate wins when two match the same item, and an
 * item no delegate accepts cannot be shown. Lists are diffed asynchronously with ItemDiffCallback,
 * so a submitted list must not be mutated afterwards. Constructor arguments are only forwarded.
 * onMatchClick serves the teaser, table value, pair and duel delegates, so a match tap from any of
 * them reaches one callback. The same mediator goes to both the table mediator and table value
 * delegates. lifecycleOwner and screenKey reach only the first ad delegate. Removing a delegate
 * while its item type can still appear in the list leaves those items without a handler.
 */
internal class ClubMatchesAdapter(
        adsDelegatesProvider: AdsDelegateFactory,
        adShownListener: (AdErrorItem) -> Unit,
        adClickListener: (AdErrorItem) -> Unit,
        buttonsSwitcherListener: (TableFilter) -> Unit,
        onMatchClick: (MatchTeaserResultUI) -> Unit,
        retryClickListener: () -> Unit,
        loadMoreMatchesListener: () -> Unit,
        onFilterSelected: (ClubMatchesFilterItemUI) -> Unit,
        onLoadMoreRetryClick: (LoadMoreErrorItem) -> Unit,
        onFavoriteClick: (Tag) -> Unit,
        shareClickListener: () -> Unit,
        itemSelected: (ClubMatchesFilterItemUI) -> Unit,
        mediator: ScrollChangeMediator,
        teamClickListener: (Team) -> Unit,
        pairClickListener: (BoardItemUI) -> Unit,
        onPreviousRoundClick: () -> Unit,
        onNextRoundClick: () -> Unit,
        onDuelExpandToggle: (MatchTeaserResultUI, Boolean) -> Unit,
        onMatchBettingOddsClick: () -> Unit,
        onTableValueClick: (TableValueItemUI) -> Unit,
        lifecycleOwner: LifecycleOwner,
        screenKey: String,
        onClickableValueHintClick: () -> Unit,
        onHintDismiss: () -> Unit,
        onFirstClickableValueViewShown: (TableValueItemUI) -> Unit
) : AsyncListDifferDelegationAdapter<BaseItem>(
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
                ClubMatchesDelegates.createEmptyDelegate(),
                ClubMatchesDelegates.createLoaderDelegate(),
                ClubMatchesDelegates.createHorizontalLineDividerDelegate(),
                CommonMatchesItemsDelegates.createFilterPanelDelegate(onFilterSelected),
                CommonMatchTeaserDelegates.createTeaserItem(
                        onMatchClick = onMatchClick,
                        onFavoriteClick = onFavoriteClick,
                        onMatchBettingOddsClick = onMatchBettingOddsClick,
                        horizontalPadding = 8,
                ),
                CommonMatchesItemsDelegates.createLoadMoreDelegate(loadMoreMatchesListener),
                CommonMatchesItemsDelegates.createItemsRecyclerDelegate(),
                CommonTagsDelegates.buttonsSwitcher(buttonsSwitcherListener, shareClickListener),
                CommonTableDelegates.createTableSelectionDelegate(itemSelected),
                CommonTableDelegates.createTableTitleDelegate(),
                CommonTableDelegates.createTableMediatorDelegate(mediator),
                CommonTableDelegates.createTableEmptyDelegate(),
                CommonTableDelegates.createTableLoadingDelegate(),
                CommonTableDelegates.createTableValueDelegate(
                        teamClickListener = teamClickListener,
                        matchClickListener = onMatchClick,
                        mediator = mediator,
                        onTableValueClick = onTableValueClick,
                        onClickableValueHintClick = onClickableValueHintClick,
                        onHintDismiss = onHintDismiss,
                        onFirstClickableValueViewShown = onFirstClickableValueViewShown
                ),
                CommonTableDelegates.createPairDelegate(
                        pairClickListener = pairClickListener,
                        onMatchClick = onMatchClick,
                ),
                PlayoffDuelsDelegates.createDuelDelegate(onMatchClick, onDuelExpandToggle),
                PlayoffDuelsDelegates.createRoundNavigationDelegate(onPreviousRoundClick, onNextRoundClick),
                CommonDelegates.createVerticalSpaceDelegate(),
                CommonDelegates.createErrorWithActionDelegate(retryClickListener),
                CommonDelegates.createLoadingDelegate(),
                CommonDelegates.createLoadMoreErrorDelegate(onLoadMoreRetryClick)
        )
)
