/*
 * Takes over OneSignal notifications and passes them to the app's push helper. The mapper and
 * helper are fetched from CommonMainComponentHolder on every call. When the holder or mapper is
 * missing, the event is left untouched and OneSignal handles it.
 */
package com.valvorix.common.common_main.push.one_signal

import com.onesignal.OneSignal
import com.onesignal.notifications.INotificationReceivedEvent
import com.onesignal.notifications.INotificationServiceExtension
import com.valvorix.common.common_main.di.common_main_module.CommonMainComponentHolder
import com.valvorix.common.common_main.push.PushNotificationHelper
import com.valvorix.common.common_main.push.mapper.PushNotificationMapper
import com.valvorix.common.common_utils.logger.Logger

class OneSignalPushService : INotificationServiceExtension {
    override fun onNotificationReceived(event: INotificationReceivedEvent) {
        val notification = getPushMapper()?.mapNotification(event.notification)
        if (notification != null) {
            Logger.log("OneSignal Notification received: $notification")
            // Default display is cancelled and the notification removed before the model goes to
            // the helper; if the helper is missing, the notification is consumed with nothing
            // further done.
            event.preventDefault()
            OneSignal.Notifications.removeNotification(event.notification.androidNotificationId)
            getPushListener()?.onMessageReceived(notification)
        }
    }

    private fun getPushListener(): PushNotificationHelper? {
        return CommonMainComponentHolder.instance?.pushManager
    }

    private fun getPushMapper(): PushNotificationMapper? {
        return CommonMainComponentHolder.instance?.pushMapper
    }
}
