/*
 * Resumes a suspended update check with false when the update-info task fails, so a failed query
 * never blocks content.
 */
package com.valvorix.common.common_utils.content_blocker

import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class UpdateFailureListener(
    private val continuation: Continuation<Boolean>,
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        continuation.resume(false)
    }
}
