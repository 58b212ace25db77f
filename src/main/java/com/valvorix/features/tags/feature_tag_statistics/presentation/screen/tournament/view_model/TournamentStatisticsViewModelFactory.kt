/*
 * Builds the tournament statistics view model from the screen's navigation arguments and a set of
 * injected interactors. `create` reads the tag ids, sub-tab and tournament id out of the
 * default-arguments bundle. It then resolves every dependency through its Provider and passes all
 * of them to the view model constructor. The view model is the only class this factory accepts.
 */
package com.valvorix.features.tags.feature_tag_statistics.presentation.screen.tournament.view_model

import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.teams.domain.GetPlayersPerGameRankStatInteractor
import com.valvorix.common.common_bl.teams.domain.GetPlayersRankStatInteractor
import com.valvorix.common.common_bl.teams.domain.GetSeasonPlayersRankStatsInteractor
import com.valvorix.common.common_bl.teams.domain.GetTeamsPerGameRankStatInteractor
import com.valvorix.common.common_bl.teams.domain.GetTeamsRankStatInteractor
import com.valvorix.common.common_bl.tournaments.domain.GetTournamentSeasonsInteractor
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.tags.feature_tag_statistics.domain.interactor.analytics.TagStatisticsAnalyticsInteractor
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.tournament.state.TournamentStatisticsStateReducer
import javax.inject.Provider

/**
 * Every dependency is held as a Provider, so nothing is obtained until `create` runs, and each
 * provider's get is called once per created view model.
 */
class TournamentStatisticsViewModelFactory(
    private val getSeasonPlayersRankStatsInteractor: Provider<GetSeasonPlayersRankStatsInteractor>,
    private val getTeamsPerGameRankStatInteractor: Provider<GetTeamsPerGameRankStatInteractor>,
    private val getTeamsRankStatInteractor: Provider<GetTeamsRankStatInteractor>,
    private val getPlayersPerGameRankStatInteractor: Provider<GetPlayersPerGameRankStatInteractor>,
    private val getPlayersRankStatInteractor: Provider<GetPlayersRankStatInteractor>,
    private val getTournamentSeasonsInteractor: Provider<GetTournamentSeasonsInteractor>,
    private val analyticsInteractor: Provider<TagStatisticsAnalyticsInteractor>,
    private val stateReducer: Provider<TournamentStatisticsStateReducer>,
    private val getFooterBannerAdInteractor: Provider<GetFooterBannerAdInteractor>,
    private val getHeaderBannerAdInteractor: Provider<GetHeaderBannerAdInteractor>,
    private val appNavigator: Provider<NavigationRouter>,
) : ViewModelProvider.Factory {

    /**
     * The unchecked cast to T at the end holds only because the require below pins T to
     * TournamentStatisticsViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        modelClass: Class<T>,
        extras: CreationExtras
    ): T {
        // Passing any other model class makes require throw IllegalArgumentException instead of
        // returning a wrongly typed object.
        require(modelClass == TournamentStatisticsViewModel::class.java)
        // If the screen was opened without arguments, this is null, and every value below becomes
        // null or an empty string, so the view model is still built.
        val arguments = extras[DEFAULT_ARGS_KEY]
        // The tournament id sits one level deeper, inside a nested bundle under arg_start_config,
        // and is handed to the view model as selectedSeasonId.
        val startConfigBundle = arguments?.getBundle("arg_start_config")
        val tournamentId = startConfigBundle?.getString("tournament_id")
        val statEntityType = arguments?.getString("arg_sub_tab")
        // Unlike statType and selectedSeasonId, which stay nullable, a missing tag id or tag
        // object id becomes an empty string.
        val tagId = arguments?.getString("arg_tag_id") ?: ""
        val tagObjectId = arguments?.getString("arg_tag_object_id") ?: ""
        // Arguments are passed by name, so their order here need not match the constructor's
        // parameter order.
        return TournamentStatisticsViewModel(
            statType = statEntityType,
            selectedSeasonId = tournamentId,
            tagId = tagId,
            tagObjectId = tagObjectId,
            seasonPlayersRankStatsInteractor = getSeasonPlayersRankStatsInteractor.get(),
            tournamentSeasonsInteractor = getTournamentSeasonsInteractor.get(),
            analyticsInteractor = analyticsInteractor.get(),
            appNavigator = appNavigator.get(),
            stateReducer = stateReducer.get(),
            playersPerGameRankStatInteractor = getPlayersPerGameRankStatInteractor.get(),
            playersRankStatInteractor = getPlayersRankStatInteractor.get(),
            teamsPerGameRankStatInteractor = getTeamsPerGameRankStatInteractor.get(),
            footerBannerAdInteractor = getFooterBannerAdInteractor.get(),
            teamsRankStatInteractor = getTeamsRankStatInteractor.get(),
            headerBannerAdInteractor = getHeaderBannerAdInteractor.get(),
        ) as T
    }
}
