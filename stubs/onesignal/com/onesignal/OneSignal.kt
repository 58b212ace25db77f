// Stand-in for the OneSignal push SDK: no push service runs here. The device gets one push
// subscription id of its own; nothing is registered with a server and no push arrives by itself.
// A push handed to the SDK's receiver (notifications/receivers/FCMBroadcastReceiver) goes, once the
// SDK has started, to the app's notification service extension (the manifest's meta-data
// com.onesignal.NotificationServiceExtension); one it does not prevent counts as shown (none is drawn).
package com.onesignal

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import com.onesignal.notifications.INotification
import com.onesignal.notifications.INotificationReceivedEvent
import com.onesignal.notifications.INotificationServiceExtension
import com.onesignal.user.subscriptions.IPushSubscription
import org.json.JSONObject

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
        private var lastId = 0

        fun removeNotification(id: Int) {
            synchronized(shown) { shown.remove(id) }
        }

        /** A OneSignal push (FCM data: title, alert, custom = {"i": id, "a": additional data}); dropped before the SDK starts. */
        internal fun receive(context: Context, push: Bundle) {
            if (appId == null) return
            val custom = JSONObject(push.getString("custom") ?: return)
            val received = object : INotificationReceivedEvent {
                var prevented = false
                override val notification = object : INotification {
                    override val androidNotificationId = synchronized(shown) { ++lastId }
                    override val title = push.getString("title")
                    override val body = push.getString("alert")
                    override val additionalData = custom.optJSONObject("a")
                }
                override fun preventDefault() { prevented = true }
            }
            val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            info.metaData?.getString("com.onesignal.NotificationServiceExtension")?.let { name ->
                (Class.forName(name).getDeclaredConstructor().newInstance() as INotificationServiceExtension).onNotificationReceived(received)
            }
            if (!received.prevented) synchronized(shown) { shown += received.notification.androidNotificationId }
        }
    }
}
