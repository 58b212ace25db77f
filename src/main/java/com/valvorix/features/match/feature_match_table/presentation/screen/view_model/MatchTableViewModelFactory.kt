/*
 * Builds the match table screen's view model for the AndroidX lifecycle machinery whenever a view
 * model store asks for one. The factory holds one Provider per dependency and calls get() on each
 * only inside create, so every dependency is resolved when the view model is built rather than
 * when the factory is constructed. The match id is read from the default arguments bundle carried
 * in the creation extras. All other dependencies pass straight through to the view model
 * constructor by name.
 */
package com.valvorix.features.match.feature_match_table.presentation.screen.view_model

import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.valvorix.common.common_bl.ads.domain.GetBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.matches.domain.GetFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.GetTournamentTeaserMatchesInteractor
import com.valvorix.common.common_bl.matches.domain.RemoveFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.SaveFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.settings.domain.CheckShouldShowTableHintInteractor
import com.valvorix.common.common_bl.settings.domain.SaveTableHintIsShownInteractor
import com.valvorix.common.common_bl.settings.domain.SetNeverShowTableHintInteractor
import com.valvorix.common.common_bl.table.domen.tournament.GetFifaTableInteractor
import com.valvorix.common.common_bl.tournaments.domain.GetTournamentTopPlayersStatsInteractor
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.match.feature_match_table.domain.MatchTableErrorListener
import com.valvorix.features.match.feature_match_table.domain.MatchTableLoader
import com.valvorix.features.match.feature_match_table.presentation.screen.state.MatchTableStateUpdater
import javax.inject.Provider

/**
 * The factory keeps no state of its own beyond these providers, so the same instance can serve
 * repeated create calls. Each call reads every provider exactly once. Constructor order here
 * differs from the view model's argument order, which is harmless because the call below uses
 * named arguments.
 */
class MatchTableViewModelFactory(
    private val appNavigator: Provider<NavigationRouter>,
    private val screenStateReducer: Provider<MatchTableStateUpdater>,
    private val eventMediator: Provider<EventMediator>,
    private val getMatchTableTabDataInteractor: Provider<MatchTableLoader>,
    private val getTournamentTeaserMatchesInteractor: Provider<GetTournamentTeaserMatchesInteractor>,
    private val getFavoriteMatchesInfoInteractor: Provider<GetFavoriteMatchesInfoInteractor>,
    private val saveFavoriteMatchesInfoInteractor: Provider<SaveFavoriteMatchesInfoInteractor>,
    private val removeFavoriteMatchesInfoInteractor: Provider<RemoveFavoriteMatchesInfoInteractor>,
    private val getTournamentTopPlayersStatsInteractor: Provider<GetTournamentTopPlayersStatsInteractor>,
    private val checkShouldShowTableHintInteractor: Provider<CheckShouldShowTableHintInteractor>,
    private val setNeverShowTableHintInteractor: Provider<SetNeverShowTableHintInteractor>,
    private val saveTableHintIsShownInteractor: Provider<SaveTableHintIsShownInteractor>,
    private val getHeaderBannerAdInteractor: Provider<GetHeaderBannerAdInteractor>,
    private val getFooterBannerAdInteractor: Provider<GetFooterBannerAdInteractor>,
    private val getBannerAdInteractor: Provider<GetBannerAdInteractor>,
    private val getFifaTableInteractor: Provider<GetFifaTableInteractor>,
    private val matchTableAnalyticsTracker: Provider<MatchTableErrorListener>,
) : ViewModelProvider.Factory {
    /**
     * The suppression covers the cast to T at the end of create, which the require check below
     * limits to the one class this factory builds.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // The comparison is exact class equality, so a request for any other ViewModel type,
        // including a subclass, throws IllegalArgumentException instead of returning an object of
        // the wrong type.
        require(modelClass == MatchTableViewModel::class.java)
        // The match id lookup is null-safe at every step. If the extras carry no default arguments
        // bundle, or the bundle lacks "arg_match_id", the chain yields null and orEmpty replaces
        // it, so the view model always gets a non-null String. For example, a bundle holding
        // arg_match_id = "123" gives matchId "123".
        return MatchTableViewModel(
            matchId = extras[DEFAULT_ARGS_KEY]?.getString("arg_match_id").orEmpty(),
            screenStateReducer = screenStateReducer.get(),
            getMatchTableTabDataInteractor = getMatchTableTabDataInteractor.get(),
            getTournamentTeaserMatchesInteractor = getTournamentTeaserMatchesInteractor.get(),
            getFavoriteMatchesInfoInteractor = getFavoriteMatchesInfoInteractor.get(),
            saveFavoriteMatchesInfoInteractor = saveFavoriteMatchesInfoInteractor.get(),
            removeFavoriteMatchesInfoInteractor = removeFavoriteMatchesInfoInteractor.get(),
            getTournamentTopPlayersStatsInteractor = getTournamentTopPlayersStatsInteractor.get(),
            appNavigator = appNavigator.get(),
            eventMediator = eventMediator.get(),
            getHeaderBannerAdInteractor = getHeaderBannerAdInteractor.get(),
            getFooterBannerAdInteractor = getFooterBannerAdInteractor.get(),
            getBannerAdInteractor = getBannerAdInteractor.get(),
            checkShouldShowTableHintInteractor = checkShouldShowTableHintInteractor.get(),
            setNeverShowTableHintInteractor = setNeverShowTableHintInteractor.get(),
            saveTableHintIsShownInteractor = saveTableHintIsShownInteractor.get(),
            getFifaTableInteractor = getFifaTableInteractor.get(),
            matchTableAnalyticsTracker = matchTableAnalyticsTracker.get(),
        ) as T
    }
}
