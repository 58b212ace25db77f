package com.valvorix.common.common_main.push.mapper

import com.google.firebase.messaging.RemoteMessage
import com.onesignal.notifications.c
import com.valvorix.common.common_main.push.model.PushNotificationModel

class PushNotificationMapper {

    /**
     * A missing title or body becomes an empty string, so the model never holds null text.
     */
    fun mapRemoteMessage(remoteMessage: RemoteMessage): PushNotificationModel {
        return PushNotificationModel(
            title = remoteMessage.H0()?.c().orEmpty(),
            body = remoteMessage.H0()?.a().orEmpty(),
            data = remoteMessage.data
        )
    }

    fun mapNotification(notification: c): PushNotificationModel {
        // Each additional data key maps to its string value, with null values as empty strings; no
        // additional data gives an empty map.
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
