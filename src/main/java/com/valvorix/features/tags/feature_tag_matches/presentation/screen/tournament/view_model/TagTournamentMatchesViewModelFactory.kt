/*
 * Creates TagTournamentMatchesViewModel for Android's ViewModelProvider.Factory. It reads the tag
 * id, the tag object id, the tournament tour and the season name from the default-args Bundle in
 * CreationExtras. Every dependency is held as a Provider, and its get is called only when create
 * builds the ViewModel. It accepts no other ViewModel class.
 */
package com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.view_model

import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.matches.domain.GetFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.GetTournamentMatchesUseCase
import com.valvorix.common.common_bl.matches.domain.RemoveFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.SaveFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.TournamentMatchesInteractor
import com.valvorix.common.common_bl.page.domen.PageShareLinkInteractor
import com.valvorix.common.common_ui.presentation.extensions.getIntOrNull
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.core.core_ads.domain.AdsManager
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.tags.feature_tag_matches.domain.interactor.analytics.TagMatchesAnalyticsTracker
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.TagMatchesRequestMapper
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.state.TagTournamentMatchesStateBuilder
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.state.TournamentStateReducer
import javax.inject.Provider

/**
 * Providers defer resolving every dependency until create runs. The reducer, the builder, the
 * interactors and the router are then handed to the ViewModel.
 */
internal class TagTournamentMatchesViewModelFactory(
    private val getMatchesInteractor: Provider<TournamentMatchesInteractor>,
    private val getTournamentFiltersInteractor: Provider<GetTournamentMatchesUseCase>,
    private val analyticsTracker: Provider<TagMatchesAnalyticsTracker>,
    private val stateReducer: Provider<TournamentStateReducer>,
    private val getMatchesIntentCreator: Provider<TagMatchesRequestMapper>,
    private val filterStateReducer: Provider<TagTournamentMatchesStateBuilder>,
    private val getPageShareLinkInteractor: Provider<PageShareLinkInteractor>,
    private val getHeaderBannerAdInteractor: Provider<GetHeaderBannerAdInteractor>,
    private val getFooterBannerAdInteractor: Provider<GetFooterBannerAdInteractor>,
    private val adsManager: Provider<AdsManager>,
    private val appNavigator: Provider<NavigationRouter>,
    private val eventMediator: Provider<EventMediator>,
    private val getFavoriteMatchesInfoInteractor: Provider<GetFavoriteMatchesInfoInteractor>,
    private val saveFavoriteMatchesInfoInteractor: Provider<SaveFavoriteMatchesInfoInteractor>,
    private val removeFavoriteMatchesInfoInteractor: Provider<RemoveFavoriteMatchesInfoInteractor>,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Any other modelClass makes require throw IllegalArgumentException. That check is what
        // makes the unchecked cast at the end hold.
        require(modelClass == TagTournamentMatchesViewModel::class.java)
        // The bundle is null when no default args were supplied. Then tagId and argTagObjectId
        // become empty strings, and the tour and season values depend on the reads below.
        val bundle = extras[DEFAULT_ARGS_KEY]
        val tagId = bundle?.getString("arg_tag_id").orEmpty()
        val argTagObjectId = bundle?.getString("arg_tag_object_id").orEmpty()
        // getIntOrNull is called without a safe call, so the extension takes a nullable receiver.
        val tournamentTour = bundle.getIntOrNull("arg_tag_tournament_tour")
        // A missing key and an empty string both give null here, while tagId falls back to an
        // empty string instead.
        val seasonName = bundle?.getString("arg_tag_season_name").takeIf { it.isNullOrEmpty().not() }
        // The cast to T is unchecked, and it is valid only because of the require above.
        return TagTournamentMatchesViewModel(
            tagId = tagId,
            argTagObjectId = argTagObjectId,
            tournamentJumpTour = tournamentTour,
            tournamentJumpSeason = seasonName,
            getMatchesInteractor = getMatchesInteractor.get(),
            getTournamentFiltersInteractor = getTournamentFiltersInteractor.get(),
            analyticsTracker = analyticsTracker.get(),
            stateReducer = stateReducer.get(),
            filterStateReducer = filterStateReducer.get(),
            getMatchesIntentCreator = getMatchesIntentCreator.get(),
            getPageShareLinkInteractor = getPageShareLinkInteractor.get(),
            getHeaderBannerAdInteractor = getHeaderBannerAdInteractor.get(),
            getFooterBannerAdInteractor = getFooterBannerAdInteractor.get(),
            getAdsRepository = adsManager.get(),
            appNavigator = appNavigator.get(),
            eventMediator = eventMediator.get(),
            getFavoriteMatchesInfoInteractor = getFavoriteMatchesInfoInteractor.get(),
            saveFavoriteMatchesInfoInteractor = saveFavoriteMatchesInfoInteractor.get(),
            removeFavoriteMatchesInfoInteractor = removeFavoriteMatchesInfoInteractor.get(),
        ) as T
    }
}
