package com.valvorix.common.common_main.di.application_modules

import com.valvorix.common.common_bl.posts.di.PostsDependencies
import com.valvorix.common.common_utils.di.AppComponent
import com.valvorix.core.core_network.di.NetworkComponent
import com.valvorix.core.core_settings.di.SettingsComponent

/** What the posts business logic takes from the app: the posts feed source, both settings stores, the result handler. */
class PostsComponentImpl internal constructor(
    private val commonUtilsApi: AppComponent,
    private val networkCoreApi: NetworkComponent,
    private val settingsCoreApi: SettingsComponent,
) : PostsDependencies {
    override fun getPostsFeedNetworkSource() = networkCoreApi.provideUserPostsSource()
    override fun getSettingsLocalSource() = settingsCoreApi.mainSettings
    override fun getUserDataLocalSource() = settingsCoreApi.userSettings
    override fun getResultHandler() = commonUtilsApi.resultHandler
}
