/*
 * Contract for the in-app update check: compares the offered version with currentVersionCode and
 * reports the version it tries to install.
 */
package com.valvorix.common.common_main.presentation.update

import androidx.appcompat.app.AppCompatActivity

interface AppUpdateChecker {
    fun checkForUpdate(
        currentVersionCode: Int,
        activity: AppCompatActivity,
        onTryingUpdate: (newVersionCode: Int) -> Unit,
    )
}
