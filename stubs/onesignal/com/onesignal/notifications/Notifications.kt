// Stand-in for OneSignal's received notification types (see com.onesignal.OneSignal).
package com.onesignal.notifications

import org.json.JSONObject

interface INotification {
    val androidNotificationId: Int
    val title: String?
    val body: String?
    val additionalData: JSONObject?
}

interface INotificationReceivedEvent {
    val notification: INotification

    /** Keeps the SDK from showing the notification itself. */
    fun preventDefault()
}

interface INotificationServiceExtension {
    fun onNotificationReceived(event: INotificationReceivedEvent)
}
