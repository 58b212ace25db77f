/*
 * Rebuilds this Settings with appColorThemeChanged always set to true.
 */
package com.valvorix.core.core_settings.data.main_settings

import com.valvorix.core.core_settings.Settings

internal fun Settings.withAppColorThemeChanged(): Settings = toBuilder()
    .setAppColorThemeChanged(true)
    .build()
