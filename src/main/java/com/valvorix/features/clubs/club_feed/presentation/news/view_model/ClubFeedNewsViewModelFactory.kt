/*
 * Builds `ClubFeedNewsViewModel` for the lifecycle `ViewModelProvider`. Each dependency is held as
 * a `javax.inject` Provider and resolved only inside `create`, so building the factory does not
 * create those objects. Each call gets whatever instance the matching provider returns. The
 * `ClubFeedInteractor` provider is passed to the view model as its `analyticsTracker` argument.
 */
package com.valvorix.features.clubs.club_feed.presentation.news.view_model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.news.domain.FootballNewsInteractor
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.screens_counter.ScreensCounter
import com.valvorix.core.core_ads.domain.AdsManager
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.clubs.club_feed.domain.interactor.ClubFeedInteractor
import com.valvorix.features.clubs.club_feed.presentation.news.state.ClubFeedNewsStateReducer
import javax.inject.Provider

class ClubFeedNewsViewModelFactory(
    private val stateReducer: Provider<ClubFeedNewsStateReducer>,
    private val getFootballNewsInteractor: Provider<FootballNewsInteractor>,
    private val analyticsTracker: Provider<ClubFeedInteractor>,
    private val appNavigator: Provider<NavigationRouter>,
    private val getHeaderBannerAdInteractor: Provider<GetHeaderBannerAdInteractor>,
    private val adsManager: Provider<AdsManager>,
    private val eventMediator: Provider<EventMediator>,
    private val screensCounter: Provider<ScreensCounter>
) : ViewModelProvider.Factory {

    /**
     * The cast to T holds only because the `require` below limits `modelClass` to this one view
     * model.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Any other class makes `require` throw `IllegalArgumentException`, so this factory can
        // create only this view model.
        require(modelClass == ClubFeedNewsViewModel::class.java)
        // Every `get()` runs here, once per `create` call.
        return ClubFeedNewsViewModel(
            navigator = appNavigator.get(),
            stateReducer = stateReducer.get(),
            getFootballNewsInteractor = getFootballNewsInteractor.get(),
            analyticsTracker = analyticsTracker.get(),
            getHeaderBannerAdInteractor = getHeaderBannerAdInteractor.get(),
            adsManager = adsManager.get(),
            eventMediator = eventMediator.get(),
            screensCounter = screensCounter.get()
        ) as T
    }
}
