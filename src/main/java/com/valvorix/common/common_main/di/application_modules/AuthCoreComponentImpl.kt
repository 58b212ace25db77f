/*
 * Adapts the app's components, the application context and two navigation handles to the auth
 * feature's dependency interface. Every override returns a value read from one constructor
 * argument at the moment it is called; nothing is combined or cached, so the order in which these
 * getters are called does not matter.
 */
package com.valvorix.common.common_main.di.application_modules

import android.content.Context
import com.valvorix.common.common_bl.settings.di.SettingsApi
import com.valvorix.common.common_bl.subscriptions.di.SubscriptionsApi
import com.valvorix.common.common_bl.user.di.UserComponent
import com.valvorix.common.common_utils.di.AppComponent
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi
import com.valvorix.core.core_auth.di.AuthDependencies
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_navigation_api.inner.NavigationInnerApi
import com.valvorix.core.core_network.di.NetworkComponent
import com.valvorix.core.core_settings.di.SettingsComponent

/** What sign-in, sign-up and the auth session take from the app. */
class AuthCoreComponentImpl internal constructor(
    private val analyticsCoreApi: AnalyticsApi,
    private val commonUtilsApi: AppComponent,
    private val networkCoreApi: NetworkComponent,
    private val settingsCoreApi: SettingsComponent,
    private val profileTabNavigation: NavigationInnerApi,
    private val appNavigator: NavigationRouter,
    private val applicationContext: Context,
    private val userApi: UserComponent,
    private val subscriptionsApi: SubscriptionsApi,
    private val settingsApi: SettingsApi,
) : AuthDependencies {
    override fun context() = applicationContext
    override fun coroutineDispatchers() = commonUtilsApi.dispatchers
    /**
     * Both dispatcher sets of the same component are exposed: the general one above and the main
     * one here.
     */
    override fun mainDispatchers() = commonUtilsApi.mainDispatchers
    /**
     * User data comes from the core settings component's userSettings, while the Facebook sign-in
     * check further down comes from the separate business-layer settingsApi.
     */
    override fun userDataLocalSource() = settingsCoreApi.userSettings
    override fun userListSource() = networkCoreApi.provideUserListSource()
    override fun resultHandler() = commonUtilsApi.resultHandler
    override fun authNotificationController() = commonUtilsApi.authNotification
    override fun getSubscriptionProfileIdInteractor() = subscriptionsApi.getSubscriptionProfileIdInteractor
    /**
     * Premium granting goes through the user component, while the subscription profile id above
     * comes from the subscriptions component.
     */
    override fun addPremiumForCurrentUserInteractor() = userApi.getAddPremiumForCurrentUserInteractor()
    override fun eventMediator() = commonUtilsApi.eventMediator
    override fun navigationRouter() = appNavigator
    /**
     * profileTabNavigation is the value handed out as the inner navigation, alongside the app-wide
     * router above.
     */
    override fun navigationInnerApi() = profileTabNavigation
    override fun analyticsTracker() = analyticsCoreApi.getAnalyticsTracker()
    override fun checkShouldShowFacebookAuthInteractor() = settingsApi.checkShouldShowFacebookAuthInteractor
    override fun dateUtils() = commonUtilsApi.dateUtils
    override fun resourceManager() = commonUtilsApi.resourceManager
}
