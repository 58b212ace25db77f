/*
 * Answers PostEditorDependencies with six functions, each reading one member of the navigator, the
 * user API, NetworkComponent, SettingsComponent or AppComponent at call time. It keeps no state,
 * and only this Kotlin module can construct it.
 */
package com.valvorix.common.common_main.di.application_modules

import com.valvorix.common.common_bl.user.di.UserComponent
import com.valvorix.common.common_utils.di.AppComponent
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.di.NetworkComponent
import com.valvorix.core.core_settings.di.SettingsComponent
import com.valvorix.feature_post_editor.di.PostEditorDependencies

/** What the post editor takes from the app: navigation, the signed-in user's token, its network source, the main settings, the app type and results. */
class PostEditorComponentImpl internal constructor(
    private val analyticsCoreApi: AnalyticsApi,
    private val appNavigator: NavigationRouter,
    private val commonUtilsApi: AppComponent,
    private val userApi: UserComponent,
    private val settingsCoreApi: SettingsComponent,
    private val networkCoreApi: NetworkComponent,
) : PostEditorDependencies {
    override fun navigationRouter() = appNavigator
    /**
     * currentUser returns the interactor for the current user's auth token, not the user's info.
     */
    override fun currentUser() = userApi.getCurrentUserAuthTokenInteractor
    /**
     * networkSource is the reaction source, made by a provide call on NetworkComponent each time
     * it is requested.
     */
    override fun networkSource() = networkCoreApi.provideReactionSource()
    override fun mainSettings() = settingsCoreApi.mainSettings
    override fun appTypeHolder() = commonUtilsApi.appTypeHolder
    override fun resultHandler() = commonUtilsApi.resultHandler
}
