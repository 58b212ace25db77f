/*
 * Wraps a Kotlin function as a Play tasks success listener, passing each result straight to it.
 */
package com.valvorix.common.common_utils.content_blocker

import com.google.android.gms.tasks.OnSuccessListener

class UpdateSuccessListener<T>(
    private val function: (T) -> Unit,
) : OnSuccessListener<T> {
    override fun onSuccess(result: T) {
        function(result)
    }
}
