// Stand-in for FCM's RemoteMessage (see FirebaseMessaging): a received push's notification part
// and its data map.
package com.google.firebase.messaging

class RemoteMessage(
    val data: Map<String, String> = emptyMap(),
    val notification: Notification? = null,
) {
    class Notification(val title: String?, val body: String?)
}
