/*
 * Compares the running device's Android API level with a given level, both bounds inclusive.
 */
package com.valvorix.common.common_utils.common_app.build_info

import android.os.Build

object BuildInfo {
    val sdkInt: Int = Build.VERSION.SDK_INT

    fun isAtLeast(apiLevel: Int): Boolean = sdkInt >= apiLevel

    fun isAtMost(apiLevel: Int): Boolean = sdkInt <= apiLevel
}
