/*
 * Supplies OnboardingViewModelFactory instances in the dagger.internal.Factory shape: create
 * stores fourteen Providers, and each get builds a new factory from them. The providers are passed
 * on unresolved, so no dependency is created here, and resolving them is left to
 * OnboardingViewModelFactory. Arguments are positional in the constructor, in create and in get.
 * Their order has to match OnboardingViewModelFactory's constructor.
 */
package com.valvorix.features.onboarding.presentation.screen.view_model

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
import dagger.internal.Factory
import javax.inject.Provider

/** Provides the onboarding's view model factory (DaggerOnboardingComponent calls create with its providers). */
class OnboardingViewModelFactory_Factory(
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
) : Factory<OnboardingViewModelFactory> {

    /**
     * Returns a fresh OnboardingViewModelFactory on each call rather than caching one, and passes
     * the same Provider objects every time in the field order above. Nothing here calls get on a
     * Provider, so a dependency that fails to build surfaces only where OnboardingViewModelFactory
     * resolves it.
     */
    override fun get() = OnboardingViewModelFactory(
        navigator, eventMediator, stateReducer, getCurrentUserIdInteractor, subscriptionPurchasedInteractor,
        hasUserActivePremiumInteractor, getPushSettingsInteractor, saveOnboardingIsShownInteractor, authInteractor,
        onboardingAnalyticsTracker, getSubscriptionPaywallInteractor, getSubscriptionViewConfigurationInteractor,
        getSubscriptionRemoteConfigStatusInteractor, checkShouldShowFacebookAuthInteractor,
    )

    /**
     * Holds only the static entry point; no state is shared across instances.
     */
    companion object {
        // @JvmStatic lets Java callers write OnboardingViewModelFactory_Factory.create(...)
        // without going through Companion. create does nothing beyond the constructor call and
        // keeps the same argument order.
        @JvmStatic
        fun create(
            navigator: Provider<NavigationRouter>,
            eventMediator: Provider<EventMediator>,
            stateReducer: Provider<OnboardingStateReducer>,
            getCurrentUserIdInteractor: Provider<GetCurrentUserIdInteractor>,
            subscriptionPurchasedInteractor: Provider<SubscriptionPurchasedInteractor>,
            hasUserActivePremiumInteractor: Provider<HasUserActivePremiumInteractor>,
            getPushSettingsInteractor: Provider<GetPushSettingsInteractor>,
            saveOnboardingIsShownInteractor: Provider<SaveOnboardingIsShownInteractor>,
            authInteractor: Provider<AuthInteractor>,
            onboardingAnalyticsTracker: Provider<OnboardingAnalytics>,
            getSubscriptionPaywallInteractor: Provider<GetSubscriptionPaywallInteractor>,
            getSubscriptionViewConfigurationInteractor: Provider<GetSubscriptionViewConfigurationInteractor>,
            getSubscriptionRemoteConfigStatusInteractor: Provider<GetSubscriptionRemoteConfigStatusInteractor>,
            checkShouldShowFacebookAuthInteractor: Provider<CheckShouldShowFacebookAuthInteractor>,
        ) = OnboardingViewModelFactory_Factory(
            navigator, eventMediator, stateReducer, getCurrentUserIdInteractor, subscriptionPurchasedInteractor,
            hasUserActivePremiumInteractor, getPushSettingsInteractor, saveOnboardingIsShownInteractor, authInteractor,
            onboardingAnalyticsTracker, getSubscriptionPaywallInteractor, getSubscriptionViewConfigurationInteractor,
            getSubscriptionRemoteConfigStatusInteractor, checkShouldShowFacebookAuthInteractor,
        )
    }
}
