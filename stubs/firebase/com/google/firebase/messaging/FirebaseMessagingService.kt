// Stand-in for FCM's FirebaseMessagingService (see FirebaseMessaging): a plain Service; no push
// arrives here, so its callbacks run only when something on the device calls them.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

open class FirebaseMessagingService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    open fun onMessageReceived(message: RemoteMessage) {}

    open fun onNewToken(token: String) {}
}
