package com.valvorix.common.common_main.push.firebase

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.valvorix.common.common_main.di.common_main_module.CommonMainComponentHolder
import com.valvorix.common.common_main.push.PushNotificationHelper
import com.valvorix.common.common_main.push.PushSettingsInteractor
import com.valvorix.common.common_main.push.mapper.PushNotificationMapper
import dagger.Lazy
import javax.inject.Inject

/**
 * Firebase push receipt: a message is shown through PushNotificationHelper, a new token goes to
 * the push settings. Members come from the common-main component (FCMServiceInjector); before the
 * app has built it, messages are left to the system.
 */
class FCMService : FirebaseMessagingService() {

    @Inject lateinit var notificationsHelper: Lazy<PushNotificationHelper>
    @Inject lateinit var pushNotificationMapper: Lazy<PushNotificationMapper>
    @Inject lateinit var pushSettingsInteractor: Lazy<PushSettingsInteractor>

    override fun onCreate() {
        super.onCreate()
        CommonMainComponentHolder.instance?.injectFcmService(this)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        if (!::notificationsHelper.isInitialized) return
        notificationsHelper.get().onMessageReceived(pushNotificationMapper.get().mapRemoteMessage(message))
    }

    override fun onNewToken(token: String) {
        if (!::pushSettingsInteractor.isInitialized) return
        pushSettingsInteractor.get().updateToken(token)
    }
}
