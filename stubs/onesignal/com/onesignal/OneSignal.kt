// Stand-in for the OneSignal push SDK: no push service runs here. The device gets one push
// subscription id of its own; nothing is registered with a server and no push arrives.
package com.onesignal

import android.content.Context
import com.onesignal.user.subscriptions.IPushSubscription

object OneSignal {
    @Volatile
    var appId: String? = null
        private set

    fun initWithContext(context: Context, appId: String) {
        this.appId = appId
        User.pushSubscription.subscribe()
    }

    object User {
        val pushSubscription: IPushSubscription = IPushSubscription()
    }

    object Notifications {
        private val shown = mutableSetOf<Int>()

        fun removeNotification(id: Int) {
            synchronized(shown) { shown.remove(id) }
        }
    }
}
