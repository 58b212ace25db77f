package com.valvorix.feature.feature_profile.domain.model

import com.valvorix.common.common_models.domain.settings.LanguageValue

/** The stored settings the settings screen shows: push toggles, language and dark mode. */
data class ProfileSettings(
    val isNewsNotificationsOn: Boolean,
    val language: LanguageValue,
    val isDarkModeEnabled: Boolean,
    val isMatchEventsOn: Boolean,
    val isSocialNotificationsOn: Boolean,
)
