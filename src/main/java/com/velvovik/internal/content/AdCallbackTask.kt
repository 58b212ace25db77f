/*
 * Delivers ad lifecycle events to an AdCallback. schedule stores an event code and argument, then
 * posts this task to the Scheduler; run later sends them through invokeCallback, which maps each
 * code to a callback method and logs any exception.
 */
package com.velvovik.internal.content

import android.util.Log
import com.velvovik.sdk.base.Scheduler
import com.cleversolutions.ads.AdCallback
import com.cleversolutions.ads.AdStatusHandler

internal class AdCallbackTask(@JvmField val callback: AdCallback?) : Runnable {

    @JvmField
    var code = -1
    @JvmField
    var argument: Any = Unit

    /**
     * Each call overwrites the previous code and argument, so one instance holds only its latest
     * event. Nothing is posted when callback is null.
     */
    fun schedule(code: Int, obj: Any) {
        this.code = code
        this.argument = obj
        if (callback != null) {
            Scheduler.post(this)
        }
    }

    override fun run() {
        if (callback != null) invokeCallback(callback, code, argument)
    }

    companion object {
        @JvmStatic
        fun invokeCallback(callback: AdCallback, code: Int, argument: Any?) {
            try {
                // Codes 4 and 7 recurse. Code 4 reports show failure and then close. Code 7 runs
                // code 5 and then code 6. A wrong argument type for code 3 or 5 throws
                // ClassCastException, which the catch logs.
                when (code) {
                    0 -> callback.onClicked()
                    1 -> callback.onComplete()
                    2 -> callback.onClosed()
                    3 -> callback.onShowFailed(argument as String)
                    4 -> {
                        invokeCallback(callback, 3, argument)
                        invokeCallback(callback, 2, argument)
                    }
                    5 -> callback.onShown(argument as AdStatusHandler)
                    7 -> {
                        invokeCallback(callback, 5, argument)
                        invokeCallback(callback, 6, argument)
                    }
                }
            } catch (ex: Throwable) {
                Log.e("CAS.AI", "Callback: $code: ${ex.javaClass.name}", ex)
            }
        }
    }
}
