package com.valvorix.common.common_main.di.application_modules

import android.content.Context
import com.valvorix.common.common_utils.di.AppComponent
import com.valvorix.common.common_utils.language.LanguageRepository
import com.valvorix.core.core_settings.di.SettingsCoreDependencies

/** What the settings stores take from the app: the context, the language repository and the main dispatchers. */
class SettingsCoreComponentImpl internal constructor(
    private val context: Context,
    private val commonUtilsApi: AppComponent,
    private val languagesProvider: LanguageRepository,
) : SettingsCoreDependencies {
    override fun getContext() = context
    override fun getLanguageRepository() = languagesProvider
    override fun getMainDispatchers() = commonUtilsApi.mainDispatchers
}
