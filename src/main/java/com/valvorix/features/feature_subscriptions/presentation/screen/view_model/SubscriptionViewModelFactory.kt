/*
 * Builds SubscriptionViewModel for the lifecycle ViewModelProvider, taking a screen type from the
 * creation extras' default arguments and passing it in as the placement id. Every dependency is
 * held as a javax.inject Provider and resolved with get() only inside create, so each new view
 * model receives whatever instance its provider hands out at that moment. The factory serves
 * exactly one view model class and rejects any other.
 */
package com.valvorix.features.feature_subscriptions.presentation.screen.view_model

import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionPaywallInteractor
import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionViewConfigurationInteractor
import com.valvorix.common.common_bl.subscriptions.domain.GetUserActiveSubscriptionPeriodsInteractor
import com.valvorix.common.common_bl.subscriptions.domain.SubscriptionPurchasedInteractor
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.feature_subscriptions.domain.SubscriptionActions
import com.valvorix.features.feature_subscriptions.presentation.state.SubscriptionScreenStateReducer
import javax.inject.Provider

class SubscriptionViewModelFactory(
    private val subscriptionPurchasedInteractor: Provider<SubscriptionPurchasedInteractor>,
    private val stateReducer: Provider<SubscriptionScreenStateReducer>,
    private val appNavigator: Provider<NavigationRouter>,
    private val getSubscriptionPaywallInteractor: Provider<GetSubscriptionPaywallInteractor>,
    private val getSubscriptionViewConfigurationInteractor: Provider<GetSubscriptionViewConfigurationInteractor>,
    private val getUserActiveSubscriptionPeriodsInteractor: Provider<GetUserActiveSubscriptionPeriodsInteractor>,
    private val paymentSubscriptionAnalyticsTracker: Provider<SubscriptionActions>,
    private val eventMediator: Provider<EventMediator>,
) : ViewModelProvider.Factory {

    /**
     * The unchecked cast on the returned view model is sound only because the require check below
     * has already limited modelClass to SubscriptionViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Any other requested class fails here with IllegalArgumentException, before any provider
        // is resolved.
        require(modelClass == SubscriptionViewModel::class.java)
        // Two fallbacks lead to "sub_screen": a missing arguments bundle makes the lookup null and
        // the elvis applies, and a bundle without "arg_screen_type" makes getString return its
        // default.
        val screenType =
            extras[DEFAULT_ARGS_KEY]?.getString("arg_screen_type", "sub_screen") ?: "sub_screen"
        return SubscriptionViewModel(
            placementId = screenType,
            subscriptionPurchasedInteractor = subscriptionPurchasedInteractor.get(),
            stateReducer = stateReducer.get(),
            navigator = appNavigator.get(),
            getSubscriptionPaywallInteractor = getSubscriptionPaywallInteractor.get(),
            getSubscriptionViewConfigurationInteractor = getSubscriptionViewConfigurationInteractor.get(),
            getUserActiveSubscriptionPeriodsInteractor = getUserActiveSubscriptionPeriodsInteractor.get(),
            paymentSubscriptionAnalyticsTracker = paymentSubscriptionAnalyticsTracker.get(),
            eventMediator = eventMediator.get()
        ) as T
    }
}
