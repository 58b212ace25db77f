package com.valvorix.common.common_main.domain.interactor

import com.valvorix.common.common_models.domain.settings.AppLanguageModel
import com.valvorix.common.common_models.domain.settings.LanguageValue
import com.valvorix.core.core_settings.domain.models.AppStartupModel

/**
 * Settings, theme, language and push operations used by the main screen. getAvailableLanguages runs
 * synchronously; the others suspend.
 */
interface MainActivityInteractor {
    suspend fun getAppSettings(): AppStartupModel

    suspend fun isDarkThemeEnabled(): Boolean

    suspend fun changeColorTheme(darkMode: Boolean)

    suspend fun setLanguage(language: LanguageValue?)

    fun getAvailableLanguages(): List<AppLanguageModel>

    suspend fun subscribeToNotifications()

    suspend fun applyLanguageChange()

    suspend fun isNotificationPermissionRequested(): Boolean
}
