package com.valvorix.common.common_utils.detectiton.dark_mode

import android.content.res.Resources

interface DarkModeDetector {
    /** Re-reads the night mode from [resources]' configuration. */
    fun updateDarkMode(resources: Resources)

    val isDarkMode: Boolean
}
