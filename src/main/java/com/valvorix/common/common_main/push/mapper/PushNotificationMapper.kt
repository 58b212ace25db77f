/*
 * Converts Firebase and OneSignal push payloads into the shared PushNotificationModel, replacing a
 * missing title or body with an empty string.
 */
package com.valvorix.common.common_main.push.mapper

import com.google.firebase.messaging.RemoteMessage
import com.onesignal.notifications.INotification
import com.valvorix.common.common_main.push.model.PushNotificationModel

class PushNotificationMapper {

    fun mapRemoteMessage(remoteMessage: RemoteMessage): PushNotificationModel {
        return PushNotificationModel(
            title = remoteMessage.notification?.title.orEmpty(),
            body = remoteMessage.notification?.body.orEmpty(),
            data = remoteMessage.data
        )
    }

    fun mapNotification(notification: INotification): PushNotificationModel {
        // Each additionalData key becomes an entry holding its getString value, with "" when that
        // is null; a null additionalData gives an empty map.
        return PushNotificationModel(
            title = notification.title.orEmpty(),
            body = notification.body.orEmpty(),
            data = notification.additionalData?.keys()
                ?.asSequence()
                ?.toList()
                ?.associateWith { notification.additionalData?.getString(it) ?: "" }
                .orEmpty()
        )
    }
}
