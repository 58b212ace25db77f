package com.valvorix.common.common_main.di.application_modules

import com.valvorix.common.common_bl.settings.di.SettingsApi
import com.valvorix.common.common_bl.settings.domain.CheckShouldShowFacebookAuthInteractor
import com.valvorix.common.common_bl.settings.domain.GetPushSettingsInteractor
import com.valvorix.common.common_bl.settings.domain.SaveOnboardingIsShownInteractor
import com.valvorix.common.common_bl.subscriptions.di.SubscriptionsApi
import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionPaywallInteractor
import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionRemoteConfigStatusInteractor
import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionViewConfigurationInteractor
import com.valvorix.common.common_bl.subscriptions.domain.HasUserActivePremiumInteractor
import com.valvorix.common.common_bl.subscriptions.domain.SubscriptionPurchasedInteractor
import com.valvorix.common.common_bl.user.di.UserComponent
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder
import com.valvorix.common.common_utils.di.AppComponent
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi
import com.valvorix.core.core_auth.data.facebook.FacebookAuthSource
import com.valvorix.core.core_auth.di.AuthDependencies
import com.valvorix.core.core_auth.domain.interactor.auth.AuthInteractor
import com.valvorix.core.core_auth.presentation.google.GoogleSignInHandler
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.onboarding.di.OnboardingDependencies

/**
 * Supplies onboarding with subscriptions, auth, settings, user and analytics pieces. The auth
 * parts come from an AuthDependencies instance, which must exist before this adapter is built.
 */
class OnboardingDependenciesImpl internal constructor(
    private val analyticsApi: AnalyticsApi,
    private val navigationRouter: NavigationRouter,
    private val appComponent: AppComponent,
    private val userComponent: UserComponent,
    private val settingsApi: SettingsApi,
    private val subscriptionsApi: SubscriptionsApi,
    private val authDependencies: AuthDependencies,
) : OnboardingDependencies {
    /**
     * Five subscription interactors from SubscriptionsApi cover purchase, active premium, view
     * configuration, paywall and remote-config status.
     */
    override val subscriptionPurchasedInteractor: SubscriptionPurchasedInteractor
        get() = subscriptionsApi.subscriptionPurchasedInteractor

    override val hasUserActivePremiumInteractor: HasUserActivePremiumInteractor
        get() = subscriptionsApi.hasUserActivePremiumInteractor

    override val resourceManager: ResourceManager
        get() = appComponent.resourceManager

    override val navigation: NavigationRouter
        get() = navigationRouter

    override val appTypeHolder: AppTypeHolder
        get() = appComponent.appTypeHolder

    override val authInteractor: AuthInteractor
        get() = authDependencies.authInteractor

    override val getSubscriptionViewConfigurationInteractor: GetSubscriptionViewConfigurationInteractor
        get() = subscriptionsApi.getSubscriptionViewConfigurationInteractor

    override val getSubscriptionPaywallInteractor: GetSubscriptionPaywallInteractor
        get() = subscriptionsApi.getSubscriptionPaywallInteractor

    override val getSubscriptionRemoteConfigStatusInteractor: GetSubscriptionRemoteConfigStatusInteractor
        get() = subscriptionsApi.getSubscriptionRemoteConfigStatusInteractor

    override val analyticsTracker: AnalyticsTracker
        get() = analyticsApi.analyticsTracker

    override val eventMediator: EventMediator
        get() = appComponent.eventMediator

    override val getCurrentUserIdInteractor: GetCurrentUserIdInteractor
        get() = userComponent.getCurrentUserIdInteractor

    /**
     * Settings provide three onboarding pieces: push settings, whether Facebook sign-in should be
     * offered, and recording that onboarding was shown.
     */
    override val getPushSettingsInteractor: GetPushSettingsInteractor
        get() = settingsApi.getPushSettingsInteractor

    override val checkShouldShowFacebookAuthInteractor: CheckShouldShowFacebookAuthInteractor
        get() = settingsApi.checkShouldShowFacebookAuthInteractor

    override val saveOnboardingIsShownInteractor: SaveOnboardingIsShownInteractor
        get() = settingsApi.saveOnboardingIsShownInteractor

    /**
     * The Google and Facebook sign-in helpers come from the same AuthDependencies as
     * authInteractor above.
     */
    override val googleSignInHandler: GoogleSignInHandler
        get() = authDependencies.googleSignInHandler

    override val facebookAuthSource: FacebookAuthSource
        get() = authDependencies.facebookAuthSource
}
