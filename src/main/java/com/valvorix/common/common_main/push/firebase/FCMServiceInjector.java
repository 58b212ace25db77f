/*
 * Static helpers that store three Lazy handles in FCMService's fields: notificationsHelper,
 * pushNotificationMapper and pushSettingsInteractor. Only the handles are kept, so nothing is
 * built until the service calls get on them.
 */
package com.valvorix.common.common_main.push.firebase;

import dagger.Lazy;

public abstract class FCMServiceInjector {

    public static void injectTokenProvider(FCMService instance, Lazy tokenProvider) {
        instance.notificationsHelper = tokenProvider;
    }

    public static void injectNotificationChannel(
        FCMService instance,
        Lazy notificationChannel
    ) {
        instance.pushNotificationMapper = notificationChannel;
    }

    public static void injectMessagingProvider(
        FCMService instance,
        Lazy messagingProvider
    ) {
        instance.pushSettingsInteractor = messagingProvider;
    }
}
