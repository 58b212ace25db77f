package com.valvorix.common.common_utils.auth.notification;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.c;

public interface AuthNotificationController {

    /**
     * Suspending call from Kotlin; the result is delivered through the Continuation.
     */
    Object setNotificationsEnabled(boolean on, Continuation continuation);

    c observeNotifications();
}
