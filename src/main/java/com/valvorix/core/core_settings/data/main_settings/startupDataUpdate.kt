package com.valvorix.core.core_settings.data.main_settings

import com.valvorix.core.core_settings.Settings
import com.valvorix.core.core_settings.domain.models.AppStartupModel

/**
 * The user profile is rebuilt from the stored one. Fields other than its primary and secondary
 * values keep their saved values instead of being reset.
 */
internal fun startupDataUpdate(appStartupModel: AppStartupModel): suspend (Settings) -> Settings = { settings ->
    settings
        .toBuilder()
        .setIsLanguagePopupShowed(appStartupModel.isLanguagePopupShowed)
        .setAppColorThemeChanged(appStartupModel.appColorThemeChanged)
        .setUserProfile(
            settings.userProfile.toBuilder()
                .setPrimaryValue(appStartupModel.userProfilePrimaryValue)
                .setSecondaryValue(appStartupModel.userProfileSecondaryValue)
        )
        .build()
}
