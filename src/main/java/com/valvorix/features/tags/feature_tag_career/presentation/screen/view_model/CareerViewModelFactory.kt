/*
 * Builds CareerViewModel for ViewModelProvider, reading three string arguments from the
 * default-args bundle in the creation extras. Each dependency is taken from its Provider only when
 * create runs, so every new view model gets whatever instances the injection graph supplies at
 * that moment. Requesting any other ViewModel class fails the require check with an
 * IllegalArgumentException.
 */
package com.valvorix.features.tags.feature_tag_career.presentation.screen.view_model

import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.tags.feature_tag_career.domain.interactor.CareerInteractor
import com.valvorix.features.tags.feature_tag_career.domain.interactor.PlayerInjuriesInteractor
import com.valvorix.features.tags.feature_tag_career.domain.interactor.PlayerPositionsInteractor
import com.valvorix.features.tags.feature_tag_career.domain.interactor.analytics.CareerAnalyticsInteractor
import com.valvorix.features.tags.feature_tag_career.presentation.screen.CareerStateReducer
import javax.inject.Inject
import javax.inject.Provider

class CareerViewModelFactory @Inject constructor(
    private val interactor: Provider<CareerInteractor>,
    private val getPlayerPositionsInteractor: Provider<PlayerPositionsInteractor>,
    private val getPlayerInjuriesInteractor: Provider<PlayerInjuriesInteractor>,
    private val analyticsInteractor: Provider<CareerAnalyticsInteractor>,
    private val getFooterBannerAdInteractor: Provider<GetFooterBannerAdInteractor>,
    private val getHeaderBannerAdInteractor: Provider<GetHeaderBannerAdInteractor>,
    private val stateReducer: Provider<CareerStateReducer>,
    private val eventMediator: Provider<EventMediator>,
    private val navigator: Provider<NavigationRouter>,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        require(modelClass == CareerViewModel::class.java)
        // The bundle is null when the screen was opened without arguments. The two ids then become
        // empty strings, while the anchor id stays null, meaning no scroll target.
        val bundle = extras[DEFAULT_ARGS_KEY]
        // The unchecked cast holds because the require above admits only CareerViewModel.
        return CareerViewModel(
            tagId = bundle?.getString("arg_tag_id").orEmpty(),
            tagObjectId = bundle?.getString("arg_tag_object_id").orEmpty(),
            scrollToItemId = bundle?.getString("arg_element_anchor_id"),
            careerInteractor = interactor.get(),
            analyticsInteractor = analyticsInteractor.get(),
            stateReducer = stateReducer.get(),
            eventMediator = eventMediator.get(),
            getFooterBannerAdInteractor = getFooterBannerAdInteractor.get(),
            getPlayerPositionsInteractor = getPlayerPositionsInteractor.get(),
            getPlayerInjuriesInteractor = getPlayerInjuriesInteractor.get(),
            getHeaderBannerAdInteractor = getHeaderBannerAdInteractor.get(),
            navigator = navigator.get(),
        ) as T
    }
}
