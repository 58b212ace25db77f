package com.valvorix.core.core_network.source;

import kotlin.coroutines.Continuation;

/**
 * Suspending call; the result arrives through the Continuation or directly when it does not
 * suspend.
 */
public interface NotificationSettingsSource {
    Object setNotificationsEnabled(String userId, boolean enabled, String token, Continuation continuation);
}
