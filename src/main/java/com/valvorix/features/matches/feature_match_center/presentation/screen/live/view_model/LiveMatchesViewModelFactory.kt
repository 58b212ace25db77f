/*
 * Builds the live matches screen's view model for the lifecycle ViewModel machinery from fourteen
 * injected providers. Each dependency is held as a Provider and resolved only inside create, so
 * nothing is fetched until a view model is requested, and each create call asks every provider
 * again. The factory serves a single class and rejects any other, so it must be registered only
 * for LiveMatchesViewModel.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.live.view_model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valvorix.common.common_bl.ads.domain.GetBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.matches.domain.GetFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.GetMatchesSavedToDeviceCalendarInteractor
import com.valvorix.common.common_bl.matches.domain.RemoveFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.SaveFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.SaveMatchSavedToDeviceCalendarInteractor
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.core.core_content_subscriptions.domain.interactor.ContentSubscriptionManager
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.matches.feature_match_center.domain.interactor.all.AllMatchesInteractor
import com.valvorix.features.matches.feature_match_center.domain.interactor.all.analytics.AnalyticsInteractor
import com.valvorix.features.matches.feature_match_center.presentation.screen.live.state.LiveMatchesStateUpdater
import javax.inject.Provider

/**
 * Each constructor field is a Provider for one view model dependency, and several are passed under
 * different parameter names: interactor becomes getTournamentsWithMatchesInteractor and
 * appNavigator becomes navigator.
 */
internal class LiveMatchesViewModelFactory(
    private val interactor: Provider<AllMatchesInteractor>,
    private val stateReducer: Provider<LiveMatchesStateUpdater>,
    private val analyticsInteractor: Provider<AnalyticsInteractor>,
    private val appNavigator: Provider<NavigationRouter>,
    private val eventMediator: Provider<EventMediator>,
    private val getFavoriteMatchesInfoInteractor: Provider<GetFavoriteMatchesInfoInteractor>,
    private val saveFavoriteMatchesInfoInteractor: Provider<SaveFavoriteMatchesInfoInteractor>,
    private val removeFavoriteMatchesInfoInteractor: Provider<RemoveFavoriteMatchesInfoInteractor>,
    private val contentSubscriptionManager: Provider<ContentSubscriptionManager>,
    private val getMatchesSavedToDeviceCalendarInteractor: Provider<GetMatchesSavedToDeviceCalendarInteractor>,
    private val saveMatchSavedToDeviceCalendarInteractor: Provider<SaveMatchSavedToDeviceCalendarInteractor>,
    private val getHeaderBannerAdInteractor: Provider<GetHeaderBannerAdInteractor>,
    private val getFooterBannerAdInteractor: Provider<GetFooterBannerAdInteractor>,
    private val getBannerAdInteractor: Provider<GetBannerAdInteractor>,
) : ViewModelProvider.Factory {
    /**
     * The cast to T is unchecked because create is generic; the require below is what ties T to
     * LiveMatchesViewModel before the cast runs.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Compares classes exactly, so a subclass or any other view model class throws
        // IllegalArgumentException instead of reaching the constructor.
        require(modelClass == LiveMatchesViewModel::class.java)
        // Calls get on every provider at creation time, so the view model receives whatever each
        // provider yields at that moment; argument order does not matter because every argument is
        // named.
        return LiveMatchesViewModel(
            getTournamentsWithMatchesInteractor = interactor.get(),
            stateReducer = stateReducer.get(),
            analyticsInteractor = analyticsInteractor.get(),
            navigator = appNavigator.get(),
            eventMediator = eventMediator.get(),
            getFavoriteMatchesInfoInteractor = getFavoriteMatchesInfoInteractor.get(),
            saveFavoriteMatchesInfoInteractor = saveFavoriteMatchesInfoInteractor.get(),
            removeFavoriteMatchesInfoInteractor = removeFavoriteMatchesInfoInteractor.get(),
            contentSubscriptionManager = contentSubscriptionManager.get(),
            getMatchesSavedToDeviceCalendarInteractor = getMatchesSavedToDeviceCalendarInteractor.get(),
            saveMatchSavedToDeviceCalendarInteractor = saveMatchSavedToDeviceCalendarInteractor.get(),
            getHeaderBannerAdInteractor = getHeaderBannerAdInteractor.get(),
            getFooterBannerAdInteractor = getFooterBannerAdInteractor.get(),
            getBannerAdInteractor = getBannerAdInteractor.get()
        ) as T
    }
}
