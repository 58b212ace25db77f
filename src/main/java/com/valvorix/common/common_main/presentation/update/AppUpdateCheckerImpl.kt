/*
 * Asks Google Play for this app's update status on each call. When an immediate update with a
 * higher version code is offered, it reports that version to the caller and then starts the
 * full-screen Play update flow on the given activity. The manager is created from the activity per
 * call and passed into the success handler, so the same instance that fetched the info also starts
 * the flow.
 */
package com.valvorix.common.common_main.presentation.update

import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

class AppUpdateCheckerImpl : AppUpdateChecker {

    override fun checkForUpdate(
        currentVersionCode: Int,
        activity: AppCompatActivity,
        onTryingUpdate: (newVersionCode: Int) -> Unit,
    ) {
        val appUpdateManager = AppUpdateManagerFactory.create(activity)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        // Only success is handled: if the info request fails, neither the callback nor the flow
        // runs.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            appUpdateInfo.startUpdateIfAvailable(currentVersionCode, onTryingUpdate, appUpdateManager, activity)
        }
    }

    private fun AppUpdateInfo.startUpdateIfAvailable(
        currentVersionCode: Int,
        onTryingUpdate: (newVersionCode: Int) -> Unit,
        appUpdateManager: AppUpdateManager,
        activity: AppCompatActivity,
    ) {
        // All three checks must pass. For example, installed 120 with Play offering 125 and
        // immediate allowed proceeds. An offer of 120, or one allowing only flexible updates, does
        // nothing.
        if (updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) && currentVersionCode < availableVersionCode()) {
            // The callback gets the target version before the update flow is launched.
            onTryingUpdate(availableVersionCode())
            appUpdateManager.startUpdateFlow(this, activity, AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build())
        }
    }
}
