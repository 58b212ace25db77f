/*
 * Builds SquadViewModel instances for the lifecycle ViewModelProvider by combining two inputs:
 * screen arguments, read from the creation extras when create runs, and sixteen injected
 * dependencies. Every dependency is held as a javax.inject.Provider, and get() is called only
 * inside create. Dependencies are therefore resolved each time a view model is built, not when the
 * factory itself is constructed. The factory serves exactly one view model class and rejects any
 * other request before touching a Provider.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.screen.view_model

import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.teams.domain.GetPlayersPerGameRankStatInteractor
import com.valvorix.common.common_bl.teams.domain.GetPlayersRankStatInteractor
import com.valvorix.common.common_bl.teams.domain.GetSeasonPlayersRankStatsInteractor
import com.valvorix.common.common_bl.teams.domain.TeamPopularLineupInteractor
import com.valvorix.common.common_bl.teams.domain.TeamRosterYearsInteractor
import com.valvorix.common.common_bl.teams.domain.TeamSeasonsInteractor
import com.valvorix.common.common_bl.teams.domain.TeamTypeInteractor
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.tags.feature_tag_squad.domain.interactor.SquadLineUpInteractor
import com.valvorix.features.tags.feature_tag_squad.domain.interactor.SquadLoanedPlayersInteractor
import com.valvorix.features.tags.feature_tag_squad.domain.interactor.TeamSquadStatisticsInteractor
import com.valvorix.features.tags.feature_tag_squad.domain.interactor.analytics.SquadAnalyticsInteractor
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadScreenStateReducer

import javax.inject.Provider

/**
 * Each constructor parameter feeds exactly one SquadViewModel argument, though some names differ
 * between the two sides (for example teamLineUpListInteractor becomes
 * getTeamLineUpListInteractor). Whether get() returns a fresh object or a shared one depends on
 * how each Provider is bound, not on this class. Adding a dependency to SquadViewModel means
 * adding a Provider parameter here and passing its get() result in create.
 */
class SquadViewModelFactory(
    private val analyticsInteractor: Provider<SquadAnalyticsInteractor>,
    private val headerBannerAdInteractor: Provider<GetHeaderBannerAdInteractor>,
    private val footerBannerAdInteractor: Provider<GetFooterBannerAdInteractor>,
    private val navigator: Provider<NavigationRouter>,
    private val stateReducer: Provider<SquadScreenStateReducer>,
    private val eventMediator: Provider<EventMediator>,
    private val teamTypeInteractor: Provider<TeamTypeInteractor>,
    private val teamRosterYearsInteractor: Provider<TeamRosterYearsInteractor>,
    private val teamLineUpListInteractor: Provider<SquadLineUpInteractor>,
    private val teamLoanPlayersInteractor: Provider<SquadLoanedPlayersInteractor>,
    private val teamSeasonsInteractor: Provider<TeamSeasonsInteractor>,
    private val teamSquadStatisticsInteractor: Provider<TeamSquadStatisticsInteractor>,
    private val seasonPlayersRankStatsInteractor: Provider<GetSeasonPlayersRankStatsInteractor>,
    private val playersRankStatInteractor: Provider<GetPlayersRankStatInteractor>,
    private val playersPerGameRankStatInteractor: Provider<GetPlayersPerGameRankStatInteractor>,
    private val teamPopularLineupInteractor: Provider<TeamPopularLineupInteractor>,
) : ViewModelProvider.Factory {

    /**
     * Reads the screen's arguments from the DEFAULT_ARGS_KEY bundle in the creation extras. If
     * there is no bundle or no key, the initial tab stays null, while tagId and tagObjectId fall back to an
     * empty string.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // The comparison is exact class equality, so a request for a subclass, a superclass or any
        // unrelated ViewModel throws IllegalArgumentException. That throw happens before any
        // Provider is resolved. This check is what lets the closing unchecked cast to T hold,
        // since past this point T can only be SquadViewModel. If the factory is ever reused for a
        // second view model class, this line and the cast must change together.
        require(modelClass == SquadViewModel::class.java)

        // The keys are the ones SquadFragment.create writes: the initial sub-tab from "arg_sub_tab",
        // the tag from "arg_tag_id" and the team from "arg_tag_object_id". Changing a key here or
        // in create silently yields null or an empty string.
        return SquadViewModel(
            initialTab = extras[DEFAULT_ARGS_KEY]?.getString("arg_sub_tab"),
            tagId = extras[DEFAULT_ARGS_KEY]?.getString("arg_tag_id").orEmpty(),
            tagObjectId = extras[DEFAULT_ARGS_KEY]?.getString("arg_tag_object_id").orEmpty(),
            analyticsInteractor = analyticsInteractor.get(),
            getHeaderBannerAdInteractor = headerBannerAdInteractor.get(),
            getFooterBannerAdInteractor = footerBannerAdInteractor.get(),
            navigator = navigator.get(),
            stateReducer = stateReducer.get(),
            eventMediator = eventMediator.get(),
            getTeamTypeInteractor = teamTypeInteractor.get(),
            getTeamRosterYearsInteractor = teamRosterYearsInteractor.get(),
            getTeamLineUpListInteractor = teamLineUpListInteractor.get(),
            getTeamLoanPlayersInteractor = teamLoanPlayersInteractor.get(),
            getTeamSeasonsInteractor = teamSeasonsInteractor.get(),
            getTeamSquadStatisticsInteractor = teamSquadStatisticsInteractor.get(),
            getSeasonPlayersRankStatsInteractor = seasonPlayersRankStatsInteractor.get(),
            getPlayersRankStatInteractor = playersRankStatInteractor.get(),
            getPlayersPerGameRankStatInteractor = playersPerGameRankStatInteractor.get(),
            getTeamPopularLineupInteractor = teamPopularLineupInteractor.get(),
        ) as T
    }
}
