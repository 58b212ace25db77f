package com.valvorix.core.core_settings.data.main_settings

import com.valvorix.core.core_settings.Settings
import com.valvorix.core.core_settings.domain.models.AppStartupModel

/**
 * The user profile is rebuilt from the stored one. Fields other than its session number and
 * supported-session flag keep their saved values instead of being reset.
 */
internal fun startupDataUpdate(appStartupModel: AppStartupModel): suspend (Settings) -> Settings = { settings ->
    settings
        .toBuilder()
        .setLanguagePopupShowed(appStartupModel.languagePopupShown)
        .setAppColorThemeChanged(appStartupModel.appColorThemeChanged)
        .setUserProfile(
            settings.userProfile.toBuilder()
                .setSessionNumber(appStartupModel.sessionNumber)
                .setUserAfterAppSupportedSessionCounter(appStartupModel.isAfterAppSupportedSession)
        )
        .build()
}
