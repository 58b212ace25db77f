/*
 * Builds the team matches view model from the screen's navigation arguments and a set of injected
 * dependency providers. The create method reads the default arguments bundle from CreationExtras,
 * including a nested start-config bundle and a tab mode stored as an ordinal plus a type name. It
 * turns these values into typed constructor parameters and resolves each Provider only at creation
 * time. The factory keeps no state between calls, so each create call reads the arguments afresh.
 */
package com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.view_model

import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.matches.domain.GetFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.GetMatchesInteractor
import com.valvorix.common.common_bl.matches.domain.GetTeamFiltersInteractor
import com.valvorix.common.common_bl.matches.domain.RemoveFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.SaveFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.page.domen.PageShareLinkInteractor
import com.valvorix.common.common_models.domain.tags.TabMatchesTimeMode
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.core.core_ads.domain.AdsManager
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.tags.feature_tag_matches.domain.interactor.analytics.TagMatchesAnalyticsTracker
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.TagMatchesRequestMapper
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.state.TabMatchResult
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.state.TagTeamMatchesStateProvider
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.state.TeamMatchesStateReducer
import javax.inject.Provider

/**
 * Holds Provider wrappers rather than instances, so no dependency is resolved until create runs.
 */
class TagTeamMatchesViewModelFactory(
    private val getMatchesInteractor: Provider<GetMatchesInteractor>,
    private val getTeamFiltersInteractor: Provider<GetTeamFiltersInteractor>,
    private val analyticsTracker: Provider<TagMatchesAnalyticsTracker>,
    private val stateReducer: Provider<TagTeamMatchesStateProvider>,
    private val getMatchesIntentCreator: Provider<TagMatchesRequestMapper>,
    private val filterStateReducer: Provider<TeamMatchesStateReducer>,
    private val getPageShareLinkInteractor: Provider<PageShareLinkInteractor>,
    private val getHeaderBannerAdInteractor: Provider<GetHeaderBannerAdInteractor>,
    private val getFooterBannerAdInteractor: Provider<GetFooterBannerAdInteractor>,
    private val adsManager: Provider<AdsManager>,
    private val appNavigator: Provider<NavigationRouter>,
    private val getFavoriteMatchesInfoInteractor: Provider<GetFavoriteMatchesInfoInteractor>,
    private val saveFavoriteMatchesInfoInteractor: Provider<SaveFavoriteMatchesInfoInteractor>,
    private val removeFavoriteMatchesInfoInteractor: Provider<RemoveFavoriteMatchesInfoInteractor>,
    private val eventMediator: Provider<EventMediator>,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Fails with IllegalArgumentException for any other view model class, since this factory
        // can build only one type. That makes the unchecked cast at the end hold.
        require(modelClass == TagTeamMatchesViewModel::class.java)

        // Every argument lookup below is null-safe, so a missing bundle leaves the optional values
        // null rather than failing.
        val argsBundle = extras[DEFAULT_ARGS_KEY]
        // The tournament, season and match result values live in a nested bundle, not at the top
        // level.
        val startConfigArg = argsBundle?.getBundle("arg_start_config")
        val tournamentId = startConfigArg?.getString("tournament_id")
        val seasonName = startConfigArg?.getString("season_name")
        val matchResultRaw = startConfigArg?.getString("match_result")

        // A missing tag id falls back to an empty string instead of null, so the view model always
        // gets a non-null value.
        val tagId = argsBundle?.getString("arg_tag_id") ?: ""

        // The tab mode is stored as an enum ordinal together with the enum's type name.
        val mode = argsBundle
            ?.takeIf {
                // The ordinal is accepted only when the stored type name matches
                // TabMatchesTimeMode. If the name is absent or different, mode is null, even if an
                // int is present.
                it.getString("arg_matches_tab_mode_type") ==
                    TabMatchesTimeMode::class.simpleName
            }
            ?.getInt("arg_matches_tab_mode", -1)
            ?.takeIf { it >= 0 }
            ?.let { TabMatchesTimeMode.entries[it] }

        // A null or unrecognised match result still yields a value, so the view model always gets
        // a filter.
        val tabMatchResult = parseTabMatchResult(matchResultRaw)

        val tagObjectId = argsBundle?.getString("arg_tag_object_id") ?: ""

        // Each Provider.get call happens here, once per create call. The result is cast to T,
        // which the check at the top allows.
        return TagTeamMatchesViewModel(
            mode = mode,
            startConfigTournamentId = tournamentId,
            startConfigSeasonName = seasonName,
            matchResult = tabMatchResult,
            tagId = tagId,
            tagObjectId = tagObjectId,
            getMatchesInteractor = getMatchesInteractor.get(),
            getTeamFiltersInteractor = getTeamFiltersInteractor.get(),
            analyticsTracker = analyticsTracker.get(),
            screenStateReducer = stateReducer.get(),
            filterStateReducer = filterStateReducer.get(),
            getMatchesIntentCreator = getMatchesIntentCreator.get(),
            getPageShareLinkInteractor = getPageShareLinkInteractor.get(),
            getHeaderBannerAdInteractor = getHeaderBannerAdInteractor.get(),
            getFooterBannerAdInteractor = getFooterBannerAdInteractor.get(),
            adsManager = adsManager.get(),
            navigator = appNavigator.get(),
            eventMediator = eventMediator.get(),
            getFavoriteMatchesInfoInteractor = getFavoriteMatchesInfoInteractor.get(),
            saveFavoriteMatchesInfoInteractor = saveFavoriteMatchesInfoInteractor.get(),
            removeFavoriteMatchesInfoInteractor = removeFavoriteMatchesInfoInteractor.get(),
        ) as T
    }

    /**
     * Maps the raw text by exact, case-sensitive match. The text "LOSE" maps to the LOST entry.
     * Null, lower-case or any other text falls through to ALL.
     */
    private fun parseTabMatchResult(raw: String?): TabMatchResult = when (raw) {
        "WIN" -> TabMatchResult.WIN
        "DRAW" -> TabMatchResult.DRAW
        "LOSE" -> TabMatchResult.LOST
        else -> TabMatchResult.ALL
    }
}
