// Stand-in for Firebase Analytics: keeps the logged events and user properties in memory
// instead of sending them; nothing leaves the device.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseAnalytics private constructor() {

    val events = mutableListOf<Pair<String, Bundle?>>()
    val userProperties = mutableMapOf<String, String?>()
    /**
     * A fresh random id per process, unlike Firebase, whose app instance id survives restarts
     * until app data is cleared.
     */
    private val instanceId = UUID.randomUUID().toString()

    val appInstanceId: Task<String>
        get() = Tasks.forResult(instanceId)

    fun logEvent(name: String, params: Bundle?) {
        synchronized(events) { events.add(name to params) }
    }

    fun setUserProperty(name: String, value: String?) {
        userProperties[name] = value
    }

    object Param {
        const val SCREEN_CLASS = "screen_class"
        const val SCREEN_NAME = "screen_name"
    }

    object Event {
        const val SCREEN_VIEW = "screen_view"
    }

    companion object {
        private val shared by lazy { FirebaseAnalytics() }

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = shared

        internal fun get(): FirebaseAnalytics = shared
    }
}
