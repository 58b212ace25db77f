package com.valvorix.common.common_main.di.application_modules

import com.valvorix.common.common_bl.user.di.UserDependencies
import com.valvorix.common.common_utils.di.AppComponent
import com.valvorix.core.core_network.di.NetworkComponent
import com.valvorix.core.core_settings.di.SettingsComponent

/** What the user business logic takes from the app: the user's network source and stored data, the app type. */
class UserComponentImpl internal constructor(
    private val commonUtilsApi: AppComponent,
    private val settingsCoreApi: SettingsComponent,
    private val networkCoreApi: NetworkComponent,
) : UserDependencies {
    override fun getResultHandler() = commonUtilsApi.resultHandler
    override fun getUserDataLocalSource() = settingsCoreApi.userSettings
    override fun getUserPostSource() = networkCoreApi.provideUserPostSource()
    override fun getAppTypeHolder() = commonUtilsApi.appTypeHolder
}
