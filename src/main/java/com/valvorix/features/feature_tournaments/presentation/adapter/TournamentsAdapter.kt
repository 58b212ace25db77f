/*
 * RecyclerView adapter over a mixed list of Any. It diffs list updates with ItemDiffCallback
 * through AsyncListDiffer and renders each item with the first registered delegate that accepts
 * it. The delegates cover ad banners, an error row with retry, spacing, background pieces,
 * tournament groups and items, the search field, a loader and two empty states. Each click
 * callback passed to the constructor is handed to the delegate that owns that row type.
 */
package com.valvorix.features.feature_tournaments.presentation.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonDelegates
import com.valvorix.common.common_ui.presentation.ItemDiffCallback
import com.valvorix.core.core_ads.presentation.AdsDelegateFactory
import com.valvorix.features.feature_tournaments.presentation.adapter.delegate.TournamentsDelegate
import com.valvorix.features.feature_tournaments.presentation.model.TournamentGroupUIModel

/**
 * onGroupClick may be null and onTournamentSearchClick defaults to a no-op. onTournamentClick
 * receives a String rather than the whole model.
 */
internal class TournamentsAdapter(
    adsDelegatesProvider: AdsDelegateFactory,
    onGroupClick: ((TournamentGroupUIModel) -> Unit)? = null,
    onTournamentClick: (String) -> Unit,
    onRetryClick: () -> Unit,
    onTournamentSearchClick: () -> Unit = {},
) : AsyncListDifferDelegationAdapter<Any>(
    ItemDiffCallback(),
    AdapterDelegatesManager(
        adsDelegatesProvider.createBaseDelegate(),
        adsDelegatesProvider.createEmptyDelegate(),
        CommonDelegates.errorWithAction(
            retryClickListener = onRetryClick,
        ),
        CommonDelegates.verticalSpace(),
        CommonDelegates.mainBackground(),
        TournamentsDelegate.tournamentGroup(
            onGroupClick = onGroupClick,
        ),
        TournamentsDelegate.tournamentItem(
            onItemClick = onTournamentClick,
        ),
        TournamentsDelegate.tournamentSearch(
            onTournamentSearchClick = onTournamentSearchClick,
        ),
        TournamentsDelegate.loader(),
        TournamentsDelegate.emptySearchResult(),
        TournamentsDelegate.emptyTournamentList(),
        TournamentsDelegate.tournamentTitle(),
    )
)
