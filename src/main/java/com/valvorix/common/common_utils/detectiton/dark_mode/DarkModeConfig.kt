package com.valvorix.common.common_utils.detectiton.dark_mode

/**
 * Tells whether the device runs MIUI, whose own dark mode the app follows through the
 * configuration; read once from the system property MIUI sets.
 */
class DarkModeConfig {
    val isMiUi: Boolean = !systemProperty("ro.miui.ui.version.name").isNullOrEmpty()

    private fun systemProperty(name: String): String? =
        runCatching {
            Class.forName("android.os.SystemProperties")
                .getMethod("get", String::class.java)
                .invoke(null, name) as? String
        }.getOrNull()
}
