/*
 * Forwards analytics events to Firebase Analytics through reflection. It looks up the instance and
 * its logEvent method on first use and reuses them after that.
 */
package com.velvovik.internal.impl

import android.content.Context
import android.os.Bundle
import com.velvovik.internal.services.Session
import com.velvovik.sdk.base.Analytics.EventLogger
import com.google.firebase.analytics.FirebaseAnalytics
import java.lang.reflect.Method

internal class FirebaseEventLogger : EventLogger {

    @JvmField
    var firebaseInstance: Any? = null
    @JvmField
    var logEventMethod: Method? = null

    override fun logEvent(eventName: String, content: Bundle) {
        // Reflection errors here are not caught and reach the caller. The !! throws if getInstance
        // returns null.
        if (firebaseInstance == null) {
            firebaseInstance = FirebaseAnalytics::class.java.getMethod(
                "getInstance",
                Context::class.java
            ).invoke(null, Session.contextService.context)!!
            logEventMethod = FirebaseAnalytics::class.java.getMethod(
                "logEvent",
                String::class.java, Bundle::class.java
            )
        }

        firebaseInstance?.let {
            logEventMethod?.invoke(it, eventName, content)
        }
    }
}
