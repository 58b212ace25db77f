/*
 * Startup state that SettingsLocalSource saves and loads as one value.
 */
package com.valvorix.core.core_settings.domain.models

data class AppStartupModel(
    val languagePopupShown: Boolean,
    val appColorThemeChanged: Boolean,
    val isAfterAppSupportedSession: Boolean,
    val sessionNumber: Int,
)
