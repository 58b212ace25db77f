/*
 * Builds a user agent string from the package name, its version name and device build fields.
 */
package com.valvorix.common.common_utils.util.function

import android.content.Context
import android.os.Build

object UserAgentBuilder {
    /** "<package>/<version name> (Android <release>; <manufacturer> <model>)". */
    fun build(context: Context): String {
        // A failed lookup yields null, which renders as an empty version.
        val versionName =
            runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }.getOrNull()
        return "${context.packageName}/${versionName.orEmpty()} (Android ${Build.VERSION.RELEASE}; ${Build.MANUFACTURER} ${Build.MODEL})"
    }
}
