package com.valvorix.features.feature_tournaments.presentation.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonDelegates
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ItemDiffCallback
import com.valvorix.core.core_ads.presentation.AdsDelegateFactory
import com.valvorix.features.feature_tournaments.presentation.adapter.delegate.TournamentsDelegate
import com.valvorix.features.feature_tournaments.presentation.model.TournamentGroupType
import com.valvorix.features.feature_tournaments.presentation.model.TournamentUIModel

/**
 * Every ListItem type that TournamentsMapper emits needs a matching delegate below, or the manager
 * has nothing to render it with. List updates are diffed in the background with ItemDiffCallback.
 * onGroupClick may be null, and the search click defaults to a no-op.
 */
internal class TournamentsAdapter(
    adsDelegatesProvider: AdsDelegateFactory,
    onGroupClick: ((TournamentGroupType) -> Unit)? = null,
    onTournamentClick: (TournamentUIModel) -> Unit,
    onRetryClick: () -> Unit,
    onTournamentSearchClick: () -> Unit = {},
) : AsyncListDifferDelegationAdapter<ListItem>(
    ItemDiffCallback(),
    AdapterDelegatesManager(
        adsDelegatesProvider.createBaseDelegate(),
        adsDelegatesProvider.createEmptyDelegate(),
        CommonDelegates.createErrorWithActionDelegate(
            onRetryClick = onRetryClick,
        ),
        CommonDelegates.createVerticalSpaceDelegate(),
        CommonDelegates.createMainBackgroundDelegate(),
        TournamentsDelegate.tournamentGroupDelegate(
            onGroupClick = onGroupClick,
        ),
        TournamentsDelegate.tournamentItemDelegate(
            onTournamentClick = onTournamentClick,
        ),
        TournamentsDelegate.tournamentSearchDelegate(
            onSearchClick = onTournamentSearchClick,
        ),
        TournamentsDelegate.loaderDelegate(),
        TournamentsDelegate.emptySearchResultDelegate(),
        TournamentsDelegate.emptyTournamentListDelegate(),
        TournamentsDelegate.tournamentTitleDelegate(),
    )
)
