/*
 * Builds ClubMatchesViewModel instances for the ViewModelProvider, turning the screen's argument
 * bundle into the view model's start values and wiring in its dependencies. Every dependency
 * arrives as a Provider and is resolved only inside create, so nothing is obtained until a view
 * model is actually built. create first rejects any other model class. It then reads the tag ids
 * and a tagged screen-mode index from the default arguments, maps that index to a ClubMatchesMode
 * and passes everything to the constructor. Missing arguments never fail: the ids fall back to
 * empty strings and the mode to RESULTS.
 */
package com.valvorix.features.clubs.club_matches.presentation.screen.view_model

import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.discussions.domain.GetUnreadDiscussionsCountInteractor
import com.valvorix.common.common_bl.matches.domain.GetFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.GetMatchesInteractor
import com.valvorix.common.common_bl.matches.domain.GetTeamFiltersInteractor
import com.valvorix.common.common_bl.matches.domain.RemoveFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.SaveFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.page.domen.PageShareLinkInteractor
import com.valvorix.common.common_bl.settings.domain.CheckShouldShowTableHintInteractor
import com.valvorix.common.common_bl.settings.domain.SaveTableHintIsShownInteractor
import com.valvorix.common.common_bl.settings.domain.SetNeverShowTableHintInteractor
import com.valvorix.common.common_bl.table.domen.team.GetTeamTableInteractor
import com.valvorix.common.common_bl.table.domen.tournament.GetTournamentTableInteractor
import com.valvorix.common.common_bl.teams.domain.GetTeamSeasonsAndTournamentsInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.screens_counter.ScreensCounter
import com.valvorix.core.core_ads.domain.AdsManager
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.clubs.club_matches.domain.analytics.ClubMatchesAnalytics
import com.valvorix.features.clubs.club_matches.presentation.models.ClubMatchesMode
import com.valvorix.features.clubs.club_matches.presentation.screen.ClubMatchesFragment
import com.valvorix.features.clubs.club_matches.presentation.screen.ClubMatchesScreenStateMapper
import com.valvorix.features.clubs.club_matches.presentation.screen.state.ClubMatchesFilterReducer
import com.valvorix.features.clubs.club_matches.presentation.screen.state.ClubMatchesStateReducer
import com.valvorix.features.clubs.club_matches.presentation.screen.state.SeasonSelectionStateReducer
import com.valvorix.features.clubs.club_matches.presentation.screen.state.TableStateReducer
import javax.inject.Provider

/**
 * Holds one Provider per view model dependency and keeps no other state, so one factory can build
 * several view models, each getting whatever its Providers return at that moment.
 */
internal class ClubMatchesViewModelFactory(
    private val getTeamTableInteractor: Provider<GetTeamTableInteractor>,
    private val getTeamSeasonsAndTournamentsInteractor: Provider<GetTeamSeasonsAndTournamentsInteractor>,
    private val getTournamentTableInteractor: Provider<GetTournamentTableInteractor>,
    private val getMatchesInteractor: Provider<GetMatchesInteractor>,
    private val getTeamFiltersInteractor: Provider<GetTeamFiltersInteractor>,
    private val getUnreadDiscussionsCountInteractor: Provider<GetUnreadDiscussionsCountInteractor>,
    private val getCurrentUserIdInteractor: Provider<GetCurrentUserIdInteractor>,
    private val analyticsTracker: Provider<ClubMatchesAnalytics>,
    private val stateReducer: Provider<ClubMatchesStateReducer>,
    private val tableStateReducer: Provider<TableStateReducer>,
    private val getMatchesIntentCreator: Provider<ClubMatchesScreenStateMapper>,
    private val filterStateReducer: Provider<ClubMatchesFilterReducer>,
    private val filterStateSynchronizer: Provider<SeasonSelectionStateReducer>,
    private val getPageShareLinkInteractor: Provider<PageShareLinkInteractor>,
    private val getHeaderBannerAdInteractor: Provider<GetHeaderBannerAdInteractor>,
    private val getFooterBannerAdInteractor: Provider<GetFooterBannerAdInteractor>,
    private val eventMediator: Provider<EventMediator>,
    private val adsManager: Provider<AdsManager>,
    private val appNavigator: Provider<NavigationRouter>,
    private val screensCounter: Provider<ScreensCounter>,
    private val getFavoriteMatchesInfoInteractor: Provider<GetFavoriteMatchesInfoInteractor>,
    private val saveFavoriteMatchesInfoInteractor: Provider<SaveFavoriteMatchesInfoInteractor>,
    private val removeFavoriteMatchesInfoInteractor: Provider<RemoveFavoriteMatchesInfoInteractor>,
    private val checkShouldShowTableHintInteractor: Provider<CheckShouldShowTableHintInteractor>,
    private val setNeverShowTableHintInteractor: Provider<SetNeverShowTableHintInteractor>,
    private val saveTableHintIsShownInteractor: Provider<SaveTableHintIsShownInteractor>,
) : ViewModelProvider.Factory {
    // Called by the ViewModelProvider when no ClubMatchesViewModel exists yet for the owner, and
    // returns the new view model cast to T.
    override fun <T : ViewModel> create(
        modelClass: Class<T>,
        extras: CreationExtras,
    ): T {
        // Throws IllegalArgumentException for any other class, which also makes the unchecked cast
        // to T at the end match the real type.
        require(modelClass == ClubMatchesViewModel::class.java)

        // This is the Bundle of fragment arguments passed in the creation extras. It is null when
        // the provider was given none, and every read below copes with that.
        val args = extras[DEFAULT_ARGS_KEY]

        // The mode index is trusted only when the bundle says it was written for ScreenMode,
        // matched by the enum's qualified name (as newInstance writes it). Any other or missing tag leaves this null.
        val screenModeName =
            args?.getString("screen_mode_type")
                .takeIf { it == ClubMatchesFragment.ScreenMode::class.qualifiedName }

        // With a matching tag, a stored non-negative index picks the ScreenMode at that position
        // in declaration order. An absent key reads as -1 and falls back to RESULTS, and without a
        // matching tag the mode stays null.
        val screenMode: ClubMatchesFragment.ScreenMode? =
            if (screenModeName != null) {
                val index = args?.getInt("screen_mode", -1) ?: -1
                if (index >= 0) {
                    ClubMatchesFragment.ScreenMode.entries[index]
                } else {
                    // A negative stored value is treated the same as a missing one.
                    ClubMatchesFragment.ScreenMode.RESULTS
                }
            } else {
                // Without the tag even a stored index is ignored, so an index written under a
                // different enum cannot select a ScreenMode.
                null
            }

        // Only CALENDAR and TABLE carry over by name, while RESULTS, null and any other ScreenMode
        // entry all become ClubMatchesMode.RESULTS. For example, a bundle with no screen_mode_type
        // tag gives null here and starts the screen in RESULTS.
        val clubMatchesMode =
            when (screenMode) {
                ClubMatchesFragment.ScreenMode.CALENDAR -> ClubMatchesMode.CALENDAR
                ClubMatchesFragment.ScreenMode.TABLE -> ClubMatchesMode.TABLE
                else -> ClubMatchesMode.RESULTS
            }

        // Each Provider.get() is called once per create, right here, so the dependencies are
        // obtained only when this view model is built. Absent tag ids become empty strings rather
        // than null, so the view model always receives non-null ids.
        return ClubMatchesViewModel(
            tagId = args?.getString("arg_tag_id") ?: "",
            tagObjectId = args?.getString("arg_tag_object_id") ?: "",
            startMode = clubMatchesMode,
            getTeamTableInteractor = getTeamTableInteractor.get(),
            getTeamSeasonsAndTournamentsInteractor = getTeamSeasonsAndTournamentsInteractor.get(),
            getTournamentTableInteractor = getTournamentTableInteractor.get(),
            analyticsTracker = analyticsTracker.get(),
            screenStateReducer = stateReducer.get(),
            getMatchesInteractor = getMatchesInteractor.get(),
            tableStateReducer = tableStateReducer.get(),
            getTeamFiltersInteractor = getTeamFiltersInteractor.get(),
            getMatchesIntentCreator = getMatchesIntentCreator.get(),
            getUnreadDiscussionsCountInteractor = getUnreadDiscussionsCountInteractor.get(),
            getCurrentUserIdInteractor = getCurrentUserIdInteractor.get(),
            filterStateReducer = filterStateReducer.get(),
            filterStateSynchronizer = filterStateSynchronizer.get(),
            getPageShareLinkInteractor = getPageShareLinkInteractor.get(),
            getHeaderBannerAdInteractor = getHeaderBannerAdInteractor.get(),
            getFooterBannerAdInteractor = getFooterBannerAdInteractor.get(),
            eventMediator = eventMediator.get(),
            adsManager = adsManager.get(),
            navigator = appNavigator.get(),
            screensCounter = screensCounter.get(),
            saveFavoriteMatchesInfoInteractor = saveFavoriteMatchesInfoInteractor.get(),
            removeFavoriteMatchesInfoInteractor = removeFavoriteMatchesInfoInteractor.get(),
            getFavoriteMatchesInfoInteractor = getFavoriteMatchesInfoInteractor.get(),
            checkShouldShowTableHintInteractor = checkShouldShowTableHintInteractor.get(),
            setNeverShowTableHintInteractor = setNeverShowTableHintInteractor.get(),
            saveTableHintIsShownInteractor = saveTableHintIsShownInteractor.get(),
        ) as T
    }
}
