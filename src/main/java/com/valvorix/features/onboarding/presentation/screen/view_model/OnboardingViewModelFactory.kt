/*
 * Builds OnboardingViewModel instances for the AndroidX ViewModel machinery. It holds a
 * javax.inject Provider for each dependency rather than the dependency itself, and calls get() on
 * each provider only when create runs. Dependencies are therefore resolved at view-model creation
 * time, not when the factory is built. create accepts only the OnboardingViewModel class and
 * passes every resolved dependency by name into its constructor.
 */
package com.valvorix.features.onboarding.presentation.screen.view_model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.valvorix.common.common_bl.settings.domain.CheckShouldShowFacebookAuthInteractor
import com.valvorix.common.common_bl.settings.domain.GetPushSettingsInteractor
import com.valvorix.common.common_bl.settings.domain.SaveOnboardingIsShownInteractor
import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionPaywallInteractor
import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionRemoteConfigStatusInteractor
import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionViewConfigurationInteractor
import com.valvorix.common.common_bl.subscriptions.domain.HasUserActivePremiumInteractor
import com.valvorix.common.common_bl.subscriptions.domain.SubscriptionPurchasedInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.core.core_auth.domain.interactor.auth.AuthInteractor
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.onboarding.domain.OnboardingAnalytics
import com.valvorix.features.onboarding.presentation.screen.state.OnboardingStateReducer
import javax.inject.Provider

/**
 * Fourteen providers, each handed to a named OnboardingViewModel constructor parameter in create.
 * A new view-model dependency needs a provider here and a matching argument in create.
 */
@Suppress("LongParameterList")
class OnboardingViewModelFactory(
    private val navigator: Provider<NavigationRouter>,
    private val eventMediator: Provider<EventMediator>,
    private val stateReducer: Provider<OnboardingStateReducer>,
    private val getCurrentUserIdInteractor: Provider<GetCurrentUserIdInteractor>,
    private val subscriptionPurchasedInteractor: Provider<SubscriptionPurchasedInteractor>,
    private val hasUserActivePremiumInteractor: Provider<HasUserActivePremiumInteractor>,
    private val getPushSettingsInteractor: Provider<GetPushSettingsInteractor>,
    private val saveOnboardingIsShownInteractor: Provider<SaveOnboardingIsShownInteractor>,
    private val authInteractor: Provider<AuthInteractor>,
    private val onboardingAnalyticsTracker: Provider<OnboardingAnalytics>,
    private val getSubscriptionPaywallInteractor: Provider<GetSubscriptionPaywallInteractor>,
    private val getSubscriptionViewConfigurationInteractor: Provider<GetSubscriptionViewConfigurationInteractor>,
    private val getSubscriptionRemoteConfigStatusInteractor: Provider<GetSubscriptionRemoteConfigStatusInteractor>,
    private val checkShouldShowFacebookAuthInteractor: Provider<CheckShouldShowFacebookAuthInteractor>,
) : ViewModelProvider.Factory {

    /**
     * Each call asks every provider for a value. Whether that value is a new instance or a shared
     * one depends on how the provider is bound, and the factory keeps no view-model state of its
     * own.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Requesting any other class throws IllegalArgumentException, so this factory must be used
        // only for OnboardingViewModel.
        require(modelClass == OnboardingViewModel::class.java)
        // Type erasure means the cast to T is not checked at runtime. It holds only because
        // require has already pinned modelClass to OnboardingViewModel.
        @Suppress("UNCHECKED_CAST")
        return OnboardingViewModel(
            navigator = navigator.get(),
            getCurrentUserIdInteractor = getCurrentUserIdInteractor.get(),
            stateReducer = stateReducer.get(),
            getPushSettingsInteractor = getPushSettingsInteractor.get(),
            subscriptionPurchasedInteractor = subscriptionPurchasedInteractor.get(),
            hasUserActivePremiumInteractor = hasUserActivePremiumInteractor.get(),
            saveOnboardingIsShownInteractor = saveOnboardingIsShownInteractor.get(),
            authInteractor = authInteractor.get(),
            eventMediator = eventMediator.get(),
            onboardingAnalyticsTracker = onboardingAnalyticsTracker.get(),
            getSubscriptionPaywallInteractor = getSubscriptionPaywallInteractor.get(),
            getSubscriptionViewConfigurationInteractor = getSubscriptionViewConfigurationInteractor.get(),
            getSubscriptionRemoteConfigStatusInteractor = getSubscriptionRemoteConfigStatusInteractor.get(),
            checkShouldShowFacebookAuthInteractor = checkShouldShowFacebookAuthInteractor.get()
        ) as T
    }

}
