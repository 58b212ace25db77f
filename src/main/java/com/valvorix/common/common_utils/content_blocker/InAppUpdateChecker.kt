/*
 * Reports content as blocked according to a Play in-app update query made for the currently
 * resumed activity. The caller stays suspended until a listener resumes it.
 */
package com.valvorix.common.common_utils.content_blocker

import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.valvorix.common.common_utils.ui.activities_watcher.ActivitiesWatcher
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class InAppUpdateChecker(
    private val activitiesWatcher: ActivitiesWatcher,
) : ContentBlocker {
    override suspend fun isBlocked(): Boolean =
        suspendCoroutine { continuation ->
            val activity = activitiesWatcher.getResumedActivity()
            // With no resumed activity, nothing is queried and the caller gets false at once, so
            // content stays unblocked.
            if (activity != null) {
                AppUpdateManagerFactory
                    .create(activity)
                    .appUpdateInfo
                    .addOnSuccessListener(
                        UpdateSuccessListener(UpdateInfoCallback(continuation)),
                    ).addOnFailureListener(
                        UpdateFailureListener(continuation),
                    )
                    ?: continuation.resume(false)
            } else {
                continuation.resume(false)
            }
        }
}
