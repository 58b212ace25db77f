/*
 * Adapts the subscription business-logic API, app utilities, the navigation router and analytics
 * to SubscriptionDependencies, with each getter forwarding to one wrapped member. Several getter
 * names differ from what they return: getSubscriptionRepository, getSubscriptionChecker,
 * getUseCase and getRouter each return an interactor from SubscriptionsApi. Match them by return
 * type when changing anything.
 */
package com.valvorix.common.common_main.di.application_modules

import com.valvorix.common.common_bl.subscriptions.di.SubscriptionsApi
import com.valvorix.common.common_bl.user.di.UserComponent
import com.valvorix.common.common_utils.di.AppComponent
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.feature_subscriptions.di.SubscriptionDependencies

/** What the subscription screen takes from the app: the subscription interactors, app type, resources, navigation, analytics and events. */
class SubscriptionsFeatureComponentImpl internal constructor(
    private val subscriptionsApi: SubscriptionsApi,
    private val commonUtilsApi: AppComponent,
    private val appNavigator: NavigationRouter,
    private val userApi: UserComponent,
    private val analyticsCoreApi: AnalyticsApi,
) : SubscriptionDependencies {
    override fun getSubscriptionRepository() = subscriptionsApi.subscriptionPurchasedInteractor
    override fun getAppTypeHolder() = commonUtilsApi.appTypeHolder
    override fun getResourceManager() = commonUtilsApi.resourceManager
    /**
     * The router given to the constructor is returned as is, with no lookup.
     */
    override fun getNavigation() = appNavigator
    override fun getSubscriptionChecker() = subscriptionsApi.getSubscriptionPaywallInteractor
    override fun getUseCase() = subscriptionsApi.getSubscriptionViewConfigurationInteractor
    /**
     * getRouter returns the active-subscription-periods interactor, not a navigation router.
     * Navigation comes only from getNavigation.
     */
    override fun getRouter() = subscriptionsApi.getUserActiveSubscriptionPeriodsInteractor
    /**
     * Yields the tracker, not the AnalyticsApi itself.
     */
    override fun getAnalytics() = analyticsCoreApi.getAnalyticsTracker()
    override fun getEventMediator() = commonUtilsApi.eventMediator
}
