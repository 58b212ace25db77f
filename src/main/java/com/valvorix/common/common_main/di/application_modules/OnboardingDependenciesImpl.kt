/*
 * Collects what the onboarding feature needs from seven constructor parameters. Subscriptions
 * cover purchase, premium status, paywall, view configuration and remote config status. Settings
 * cover push settings, the Facebook sign-in check and marking onboarding as shown. Auth covers the
 * auth interactor and Google and Facebook sign-in. The rest supply user id, analytics, navigation
 * and app-wide helpers. Each getter reads its module on every call, and the class stores only the
 * references given to its internal constructor.
 */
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
import com.valvorix.core.core_auth.di.AuthApi
import com.valvorix.core.core_auth.domain.interactor.auth.AuthInteractor
import com.valvorix.core.core_auth.presentation.google.GoogleSignInHandler
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.onboarding.di.OnboardingDependencies

class OnboardingDependenciesImpl internal constructor(
    private val analyticsApi: AnalyticsApi,
    private val appNavigator: NavigationRouter,
    private val appComponent: AppComponent,
    private val userComponent: UserComponent,
    private val settingsApi: SettingsApi,
    private val subscriptionsApi: SubscriptionsApi,
    private val authDependencies: AuthApi,
) : OnboardingDependencies {
    /**
     * The subscription getters map to subscriptionsApi: this one returns the purchased interactor,
     * subscriptionStatus the active premium check, subscriptionRepository the view configuration,
     * subscriptionInteractor the paywall, and subscriptionPurchase the remote config status.
     */
    override fun subscriptionUseCase(): SubscriptionPurchasedInteractor = subscriptionsApi.subscriptionPurchasedInteractor

    override fun subscriptionStatus(): HasUserActivePremiumInteractor = subscriptionsApi.hasUserActivePremiumInteractor

    override fun resourceManager(): ResourceManager = appComponent.resourceManager

    /**
     * Returns the appNavigator given to the constructor rather than looking it up in a component.
     */
    override fun navigationRouter(): NavigationRouter = appNavigator

    override fun appTypeHolder(): AppTypeHolder = appComponent.appTypeHolder

    /**
     * All three auth pieces come from the AuthApi passed as authDependencies: the auth interactor
     * here, plus the Google sign-in handler and the Facebook auth source in the last two getters.
     */
    override fun authInteractor(): AuthInteractor = authDependencies.authInteractor

    override fun subscriptionRepository(): GetSubscriptionViewConfigurationInteractor = subscriptionsApi.getSubscriptionViewConfigurationInteractor

    override fun subscriptionInteractor(): GetSubscriptionPaywallInteractor = subscriptionsApi.getSubscriptionPaywallInteractor

    override fun subscriptionPurchase(): GetSubscriptionRemoteConfigStatusInteractor = subscriptionsApi.getSubscriptionRemoteConfigStatusInteractor

    override fun analyticsTracker(): AnalyticsTracker = analyticsApi.getAnalyticsTracker()

    override fun eventMediator(): EventMediator = appComponent.eventMediator

    override fun currentUser(): GetCurrentUserIdInteractor = userComponent.getCurrentUserIdInteractor

    /**
     * The settings getters map to settingsApi: push settings here, the Facebook sign-in check in
     * settingsInteractor, and the onboarding-shown saver in settingsUseCase.
     */
    override fun settingsRepository(): GetPushSettingsInteractor = settingsApi.getPushSettingsInteractor

    /**
     * Returns the interactor that decides whether Facebook sign-in should be offered. It sits
     * alongside facebookAuthenticator, which returns the Facebook auth source from the auth
     * module.
     */
    override fun settingsInteractor(): CheckShouldShowFacebookAuthInteractor = settingsApi.checkShouldShowFacebookAuthInteractor

    override fun settingsUseCase(): SaveOnboardingIsShownInteractor = settingsApi.saveOnboardingIsShownInteractor

    override fun googleAuthenticator(): GoogleSignInHandler = authDependencies.googleSignInHandler

    override fun facebookAuthenticator(): FacebookAuthSource = authDependencies.facebookAuthSource
}
