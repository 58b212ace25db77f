/*
 * Rebuilds this Settings with darkMode set to isDarkMode.
 */
package com.valvorix.core.core_settings.data.main_settings

import com.valvorix.core.core_settings.Settings

internal fun Settings.withDarkMode(isDarkMode: Boolean): Settings = toBuilder()
    .setDarkMode(isDarkMode)
    .build()
