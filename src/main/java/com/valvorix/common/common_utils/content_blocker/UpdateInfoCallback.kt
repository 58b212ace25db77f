/*
 * Adapts a Play update-info result into the Boolean that resumes a suspended check; it is true
 * only when updateAvailability() returns 2.
 */
package com.valvorix.common.common_utils.content_blocker

import com.google.android.play.core.appupdate.AppUpdateInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class UpdateInfoCallback(
    private val continuation: Continuation<Boolean>,
) : (AppUpdateInfo) -> Unit {
    fun onUpdateInfo(updateInfo: AppUpdateInfo) {
        continuation.resume(updateInfo.updateAvailability() == 2)
    }

    override fun invoke(result: AppUpdateInfo) {
        onUpdateInfo(result)
    }
}
