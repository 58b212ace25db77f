/*
 * Caches a dark-mode flag computed from resources. isDarkMode reads it back and gives false until
 * updateDarkMode has run.
 */
package com.valvorix.common.common_utils.detectiton.dark_mode

import android.content.res.Configuration
import android.content.res.Resources
import androidx.appcompat.app.AppCompatDelegate

class DarkModeDetectorImpl(
    private val miUIDetector: DarkModeConfig,
) : DarkModeDetector {
    private var cachedDarkMode: Boolean? = null

    override fun updateDarkMode(resources: Resources) {
        // Off MiUi, the flag is pinned to false whatever the configuration says.
        if (miUIDetector.isMiUi.not()) {
            cachedDarkMode = false
            return
        }

        // While AppCompat has an explicit night mode set, the previously cached value is kept
        // unchanged.
        if (AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_UNSPECIFIED) {
            return
        }

        cachedDarkMode =
            resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK ==
                Configuration.UI_MODE_NIGHT_YES
    }

    override val isDarkMode: Boolean
        get() = cachedDarkMode ?: false
}
