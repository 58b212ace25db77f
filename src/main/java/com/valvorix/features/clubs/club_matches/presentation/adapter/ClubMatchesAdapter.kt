/*
 * RecyclerView adapter for the club matches screen that renders ads, match teasers, filter panels,
 * tables, playoff duels and loading or error rows from one untyped item list. Each constructor
 * callback is wired into the delegate that raises it. The delegates manager assigns view types by
 * the order in which delegates are added and picks, for each item, a delegate that accepts it. New
 * lists arrive through submitItems, and ItemDiffCallback computes the changes off the main thread
 * before they are shown.
 */
package com.valvorix.features.clubs.club_matches.presentation.adapter

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonDelegates
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonMatchTeaserDelegates
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonMatchesItemsDelegates
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonTableDelegates
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonTableFiltersDelegate
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonTagsDelegates
import com.valvorix.common.common_delegates.presentation.adapter.delegates.PlayoffDuelsDelegates
import com.valvorix.common.common_ui.presentation.ScrollChangeMediator
import com.valvorix.common.common_ui.presentation.ItemDiffCallback
import com.valvorix.common.common_models.domain.tags.ButtonModel
import com.valvorix.common.common_ui.presentation.ui_model.matches.MatchesFilterItem
import com.valvorix.common.common_ui.presentation.ui_model.matches.match_teaser.MatchTeaserUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.TableClickableValueModel
import com.valvorix.common.common_ui.presentation.ui_model.table.TableFilterOption
import com.valvorix.common.common_ui.presentation.ui_model.table.TableItem
import com.valvorix.core.core_ads.presentation.AdsDelegateFactory
import com.valvorix.features.clubs.club_matches.presentation.adapter.delegates.ClubMatchesDelegates

/**
 * Items are typed as Any, so each delegate decides from an item's runtime type whether it handles
 * that item. A model that no delegate accepts makes the manager throw when a view type is
 * requested. The ad delegates are added first. The buttons switcher delegate is cast to
 * AdapterDelegate<List<Any>> to fit the manager; generics are erased, so the cast is not checked
 * at runtime. The same mediator goes to both the scrollable header and the rows so their
 * horizontal scrolling can be synced. onMatchClick is shared by teasers, table rows and playoff
 * duels.
 */
internal class ClubMatchesAdapter(
        adsDelegatesProvider: AdsDelegateFactory,
        adShownListener: (String) -> Unit,
        adClickListener: (String) -> Unit,
        buttonsSwitcherListener: (ButtonModel) -> Unit,
        onMatchClick: (String) -> Unit,
        retryClickListener: () -> Unit,
        loadMoreMatchesListener: () -> Unit,
        onFilterSelected: (MatchesFilterItem) -> Unit,
        onLoadMoreRetryClick: (String) -> Unit,
        onFavoriteClick: (MatchTeaserUIModel) -> Unit,
        shareClickListener: () -> Unit,
        itemSelected: (TableFilterOption) -> Unit,
        mediator: ScrollChangeMediator?,
        teamClickListener: (String) -> Unit,
        pairClickListener: (TableItem) -> Unit,
        onPreviousRoundClick: () -> Unit,
        onNextRoundClick: () -> Unit,
        onDuelExpandToggle: (String, Boolean) -> Unit,
        onMatchBettingOddsClick: () -> Unit,
        onTableValueClick: (TableClickableValueModel) -> Unit,
        lifecycleOwner: LifecycleOwner,
        screenKey: String,
        onClickableValueHintClick: () -> Unit,
        onHintDismiss: () -> Unit,
        onFirstClickableValueViewShown: (View) -> Unit
) : AsyncListDifferDelegationAdapter<Any>(
        ItemDiffCallback(),

        AdapterDelegatesManager(
                adsDelegatesProvider.createDelegate<Any>(
                        adShownListener = adShownListener,
                        adClickListener = adClickListener,
                        lifecycleOwner = lifecycleOwner,
                        screenKey = screenKey,
                ),
                adsDelegatesProvider.createBaseDelegate<Any>(),
                adsDelegatesProvider.createEmptyDelegate<Any>(),
                ClubMatchesDelegates.empty(),
                ClubMatchesDelegates.loader(),
                ClubMatchesDelegates.horizontalLineDivider(),
                CommonMatchesItemsDelegates.createFilterPanelDelegate(onFilterSelected),
                CommonMatchTeaserDelegates.createTeaserItem(
                        onMatchClick = onMatchClick,
                        onFavoriteClick = onFavoriteClick,
                        onMatchBettingOddsClick = onMatchBettingOddsClick,
                        horizontalPadding = 8,
                ),
                CommonMatchesItemsDelegates.createLoadMoreDelegate(loadMoreMatchesListener),
                CommonMatchesItemsDelegates.createGroupHeaderDelegate(),
                @Suppress("UNCHECKED_CAST")
                (CommonTagsDelegates.buttonsSwitcher(buttonsSwitcherListener, shareClickListener) as AdapterDelegate<List<Any>>),
                CommonTableFiltersDelegate.filterSelectorDelegate(itemSelected),
                CommonTableDelegates.tableTitleDelegate(bitmapLoader = null),
                CommonTableDelegates.scrollableTableHeaderDelegate(syncScrolling = mediator, bitmapLoader = null),
                CommonTableDelegates.tableLegendDelegate(),
                CommonTableDelegates.tableFooterDelegate(),
                CommonTableDelegates.tableRowsDelegate(
                        teamClickListener = teamClickListener,
                        matchClickListener = onMatchClick,
                        syncScrolling = mediator,
                        onClickableValueClick = onTableValueClick,
                        onFirstClickableValueViewShown = onFirstClickableValueViewShown,
                ),
                PlayoffDuelsDelegates.duelsDelegate(onMatchClick, onDuelExpandToggle),
                PlayoffDuelsDelegates.roundSwitcherDelegate(onPreviousRoundClick, onNextRoundClick),
                CommonDelegates.verticalSpace(),
                CommonDelegates.errorWithAction(retryClickListener),
                CommonDelegates.loadMore(),
                CommonDelegates.loadMoreError(onLoadMoreRetryClick)
        )
) {
    // Replaces the whole list rather than patching it. Because the diff runs asynchronously, the
    // displayed items change some time after this returns.
    fun submitItems(renderItems: List<Any>) {
        // The differ skips the diff when it is given the same list instance, so pass a new list
        // each time instead of mutating and resubmitting the current one.
        items = renderItems
    }
}
