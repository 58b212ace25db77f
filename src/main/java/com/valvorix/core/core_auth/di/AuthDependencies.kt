/*
 * Lists the objects the auth component takes from the app graph, one provision method each. The
 * interface has no bodies, so adding a method here means every implementer must supply the new
 * object. The component itself builds nothing listed here.
 */
package com.valvorix.core.core_auth.di

import android.content.Context
import com.valvorix.common.common_bl.settings.domain.CheckShouldShowFacebookAuthInteractor
import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionProfileIdInteractor
import com.valvorix.common.common_bl.user.domain.AddPremiumForCurrentUserInteractor
import com.valvorix.common.common_utils.auth.notification.AuthNotificationController
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.coroutines.MainDispatchers
import com.valvorix.common.common_utils.date.DateUtils
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_navigation_api.inner.NavigationInnerApi
import com.valvorix.core.core_network.source.UserListSource
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import com.valvorix.module_injector.BaseDependencies

/**
 * What the app graph hands to the auth component (DaggerAuthComponent reads each one).
 */
interface AuthDependencies : BaseDependencies {
    fun context(): Context

    /**
     * CoroutineDispatchers offers the background dispatcher that this code uses for work off the
     * main thread, as in ContentSubscriptionManagerImpl.
     */
    fun coroutineDispatchers(): CoroutineDispatchers

    fun mainDispatchers(): MainDispatchers

    /**
     * This source holds the stored user token, returned by getUserToken.
     */
    fun userDataLocalSource(): UserDataLocalSource

    fun userListSource(): UserListSource

    fun resultHandler(): ResultHandler

    /**
     * The same AuthNotificationController type is handed back to the rest of the app through
     * AuthApi.
     */
    fun authNotificationController(): AuthNotificationController

    fun getSubscriptionProfileIdInteractor(): GetSubscriptionProfileIdInteractor

    fun addPremiumForCurrentUserInteractor(): AddPremiumForCurrentUserInteractor

    fun eventMediator(): EventMediator

    /**
     * This is the screen-opening contract, which includes showAuthScreen,
     * showEmailVerificationScreen and the profile sign-in and sign-up screens.
     */
    fun navigationRouter(): NavigationRouter

    fun navigationInnerApi(): NavigationInnerApi

    fun analyticsTracker(): AnalyticsTracker

    fun checkShouldShowFacebookAuthInteractor(): CheckShouldShowFacebookAuthInteractor

    fun dateUtils(): DateUtils

    fun resourceManager(): ResourceManager
}
