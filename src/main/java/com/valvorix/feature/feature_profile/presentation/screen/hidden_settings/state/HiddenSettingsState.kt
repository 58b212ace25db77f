/*
 * Holds the hidden-settings screen's values as an immutable data class; every field defaults to an
 * empty string or false, so a default-constructed state is blank with every switch off.
 */
package com.valvorix.feature.feature_profile.presentation.screen.hidden_settings.state

data class HiddenSettingsState(
    val token: String = "",
    val customBaseUrl: String = "",
    val customUrlEnabled: Boolean = false,
    val isAdEnabled: Boolean = false,
    val isNetworkMonitorEnabled: Boolean = false,
    val isLogServerEnabled: Boolean = false,
    val firebaseTestAppEnabled: Boolean = false,
    val firebaseTestAppSupported: Boolean = false,
    val fakePremiumEnabled: Boolean = false,
)
