/*
 * Builds MatchSquadViewModel for the AndroidX ViewModelProvider, reading the match id from the
 * creation arguments. Every dependency comes from its javax.inject Provider at creation time.
 * Holding Providers rather than instances means each create call asks the providers afresh. The
 * factory accepts exactly one view-model class.
 */
package com.valvorix.features.match.feature_match_squad.presentation.screen.view_model

import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.settings.domain.CheckShouldShowSuspendedHintInteractor
import com.valvorix.common.common_bl.settings.domain.SetSettingsPendingInteractor
import com.valvorix.common.common_bl.teams.domain.TeamPopularLineupInteractor
import com.valvorix.common.common_bl.teams.domain.TeamRankingInteractor
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.match.feature_match_squad.domain.SquadDataSource
import com.valvorix.features.match.feature_match_squad.domain.SquadEventHandler
import com.valvorix.features.match.feature_match_squad.presentation.state.MatchSquadStateUpdater
import javax.inject.Provider

/**
 * Each constructor parameter is passed to the view-model parameter of the same name. Some types
 * differ from their names: getMatchSquadTabDataInteractor is a SquadDataSource,
 * getTeamTopPlayersStatsInteractor a TeamRankingInteractor, and
 * setSuspendedHintDismissedInteractor a SetSettingsPendingInteractor.
 */
internal class MatchSquadViewModelFactory(
    private val appNavigator: Provider<NavigationRouter>,
    private val screenStateReducer: Provider<MatchSquadStateUpdater>,
    private val getMatchSquadTabDataInteractor: Provider<SquadDataSource>,
    private val getHeaderBannerAdInteractor: Provider<GetHeaderBannerAdInteractor>,
    private val getFooterBannerAdInteractor: Provider<GetFooterBannerAdInteractor>,
    private val getTeamPopularLineupInteractor: Provider<TeamPopularLineupInteractor>,
    private val getTeamTopPlayersStatsInteractor: Provider<TeamRankingInteractor>,
    private val setSuspendedHintDismissedInteractor: Provider<SetSettingsPendingInteractor>,
    private val checkShouldShowSuspendedHintInteractor: Provider<CheckShouldShowSuspendedHintInteractor>,
    private val matchSquadAnalyticsTracker: Provider<SquadEventHandler>,
) : ViewModelProvider.Factory {
    /**
     * Overrides the CreationExtras variant of create, which is where the default-args Bundle is
     * available.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Any other modelClass makes require throw IllegalArgumentException. This check is what
        // backs the unchecked cast to T at the end.
        require(modelClass == MatchSquadViewModel::class.java)
        // The match id is read from the default-args Bundle under "arg_match_id". If the Bundle or
        // the key is missing, orEmpty turns the null into an empty string, so the view model never
        // receives null.
        return MatchSquadViewModel(
            matchId = extras[DEFAULT_ARGS_KEY]?.getString("arg_match_id").orEmpty(),
            screenStateReducer = screenStateReducer.get(),
            appNavigator = appNavigator.get(),
            getMatchSquadTabDataInteractor = getMatchSquadTabDataInteractor.get(),
            getHeaderBannerAdInteractor = getHeaderBannerAdInteractor.get(),
            getFooterBannerAdInteractor = getFooterBannerAdInteractor.get(),
            getTeamPopularLineupInteractor = getTeamPopularLineupInteractor.get(),
            getTeamTopPlayersStatsInteractor = getTeamTopPlayersStatsInteractor.get(),
            setSuspendedHintDismissedInteractor = setSuspendedHintDismissedInteractor.get(),
            checkShouldShowSuspendedHintInteractor = checkShouldShowSuspendedHintInteractor.get(),
            matchSquadAnalyticsTracker = matchSquadAnalyticsTracker.get(),
        ) as T
    }
}
