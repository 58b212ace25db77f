/*
 * Creates TagTeamCostViewModel from the lifecycle CreationExtras. Every dependency is held as a
 * Provider and fetched with get() inside create, so instances are taken when the view model is
 * built, not when the factory is made. The team stat id comes from the default arguments bundle.
 */
package com.valvorix.features.tags.feature_tag_cost.presentation.screen.team.view_model

import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.subscriptions.domain.HasUserActivePremiumInteractor
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.tags.feature_tag_cost.domain.TagCostHistoryLoader
import com.valvorix.features.tags.feature_tag_cost.domain.TagCostObserver
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.team.state.ScreenStateReducer
import javax.inject.Provider

internal class TagTeamCostViewModelFactory(
    private val screenStateReducer: Provider<ScreenStateReducer>,
    private val getTeamCostTabDataInteractor: Provider<TagCostHistoryLoader>,
    private val getHeaderBannerAdInteractor: Provider<GetHeaderBannerAdInteractor>,
    private val getFooterBannerAdInteractor: Provider<GetFooterBannerAdInteractor>,
    private val checkHasUserActivePremiumInteractor: Provider<HasUserActivePremiumInteractor>,
    private val eventMediator: Provider<EventMediator>,
    private val navigator: Provider<NavigationRouter>,
    private val analyticsTracker: Provider<TagCostObserver>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Any other requested class fails here with IllegalArgumentException, before anything is
        // fetched.
        require(modelClass == TagTeamCostViewModel::class.java)
        // DEFAULT_ARGS_KEY gives the arguments Bundle from the extras; it can be absent, so args
        // is nullable.
        val args = extras[DEFAULT_ARGS_KEY]
        // With no bundle, or no value under "arg_stat_object_id", the id becomes an empty string
        // and the view model is still created.
        val statObjectId = args?.getString("arg_stat_object_id").orEmpty()
        // Casting to T holds because the require above only lets TagTeamCostViewModel through.
        return TagTeamCostViewModel(
            teamStatId = statObjectId,
            screenStateReducer = screenStateReducer.get(),
            getTeamCostTabDataInteractor = getTeamCostTabDataInteractor.get(),
            getHeaderBannerAdInteractor = getHeaderBannerAdInteractor.get(),
            getFooterBannerAdInteractor = getFooterBannerAdInteractor.get(),
            checkHasUserActivePremiumInteractor = checkHasUserActivePremiumInteractor.get(),
            eventMediator = eventMediator.get(),
            navigator = navigator.get(),
            analyticsTracker = analyticsTracker.get()
        ) as T
    }
}
