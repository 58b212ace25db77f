// Stand-in for the OneSignal SDK's push receiver (see com.onesignal.OneSignal): no push service
// runs here, so it receives only what something on the device hands it, and passes the push on to
// the SDK.
package com.onesignal.notifications.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.onesignal.OneSignal

class FCMBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        intent.extras?.let { OneSignal.Notifications.receive(context, it) }
    }
}
