/*
 * Assembles the career tab's list adapter from its row delegates. Items arrive as an untyped list.
 * AsyncListDifferDelegationAdapter diffs each new list against the previous one with
 * ItemDiffCallback, and AdapterDelegatesManager picks, for every row, the first listed delegate
 * that accepts the item. The click, shown, retry and filter callbacks, the lifecycle owner, the
 * screen key and the optional bitmap loader are only passed on to the delegates that use them. The
 * adapter keeps no state of its own beyond the current list.
 */
package com.valvorix.features.tags.feature_tag_career.presentation.adapter

import androidx.lifecycle.LifecycleOwner
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonDelegates
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ItemDiffCallback
import com.valvorix.common.common_ui.presentation.bitmap.CheckableBitmapLoader
import com.valvorix.core.core_ads.presentation.AdsDelegateFactory
import com.valvorix.features.tags.feature_tag_career.presentation.adapter.delegate.CareerCommonDelegates
import com.valvorix.features.tags.feature_tag_career.presentation.adapter.delegate.CareerPlayHistoryDelegates
import com.valvorix.features.tags.feature_tag_career.presentation.adapter.delegate.CareerTransferHistoryDelegates
import com.valvorix.features.tags.feature_tag_career.presentation.adapter.delegate.CareerTrophiesDelegate
import com.valvorix.features.tags.feature_tag_career.presentation.adapter.delegate.PlayerInjuriesDelegate
import com.valvorix.features.tags.feature_tag_career.presentation.adapter.delegate.PlayerPositionsDelegate

/**
 * Delegate order matters. The manager assigns view types by position and tests delegates from the
 * top, so both ad delegates see each item before any career delegate. The empty ad delegate,
 * listed last, is reached only when nothing above claimed the item, and an item no delegate
 * accepts makes the manager throw. onPlayHistoryItemClick is shared by the aggregated and the
 * single team-season rows. bitmapLoader may be null and goes unchanged to the two indicator
 * delegates and the aggregated team-season delegate.
 */
class CareerAdapter(
    adsDelegatesProvider: AdsDelegateFactory,
    adShownListener: (String) -> Unit,
    adClickListener: (String) -> Unit,
    onPlayHistoryItemClick: (String) -> Unit,
    onSeasonTournamentClick: (String) -> Unit,
    onTransferHistoryListItemClick: (String, String) -> Unit,
    retryClickListener: () -> Unit,
    onTrophiesByTeamItemClick: (String, Int) -> Unit,
    onPlayersInjuryWidgetShown: () -> Unit,
    onTrophiesFilterSelect: (Any) -> Unit,
    lifecycleOwner: LifecycleOwner,
    screenKey: String,
    bitmapLoader: CheckableBitmapLoader?,
) : AsyncListDifferDelegationAdapter<Any>(
    ItemDiffCallback(),
    AdapterDelegatesManager(
        adsDelegatesProvider.createDelegate(
            adShownListener = adShownListener,
            adClickListener = adClickListener,
            lifecycleOwner = lifecycleOwner,
            screenKey = screenKey,
        ),
        adsDelegatesProvider.createBaseDelegate(),
        // PlayHistory delegates
        CareerPlayHistoryDelegates.header(),
        CareerPlayHistoryDelegates.itemsHeaderIndicators(bitmapLoader),
        CareerPlayHistoryDelegates.itemsTeamSeasonsAggregated(onPlayHistoryItemClick, bitmapLoader),
        CareerPlayHistoryDelegates.itemsTeamSeason(onPlayHistoryItemClick),
        CareerPlayHistoryDelegates.itemsTeamSeasonTournament(onSeasonTournamentClick),
        CareerPlayHistoryDelegates.itemsIndicatorsDescriptions(bitmapLoader),
        // Player position delegates
        PlayerPositionsDelegate.createTitleDelegate(),
        PlayerPositionsDelegate.createItemDelegate(),
        PlayerPositionsDelegate.createFieldDelegate(),
        // Common delegates
        CareerCommonDelegates.emptyDelegate(),
        CareerCommonDelegates.loaderDelegate(),
        CommonDelegates.verticalSpace(),
        CommonDelegates.errorWithAction(retryClickListener),
        // Transfer history delegates
        CareerTransferHistoryDelegates.headerDelegate(),
        CareerTransferHistoryDelegates.listItemDelegate(onTransferHistoryListItemClick),
        // Trophies
        CareerTrophiesDelegate.header(),
        CareerTrophiesDelegate.itemByTournament(),
        CareerTrophiesDelegate.itemByTeam(onTrophiesByTeamItemClick),
        CareerTrophiesDelegate.footer(),
        CareerTrophiesDelegate.title(),
        CareerTrophiesDelegate.trophiesButtonSwitcher(onTrophiesFilterSelect),
        // injuries
        PlayerInjuriesDelegate.playerInjuries(onPlayersInjuryWidgetShown),

        adsDelegatesProvider.createEmptyDelegate(),
    ),
)
