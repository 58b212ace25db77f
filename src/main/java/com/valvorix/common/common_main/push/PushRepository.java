/*
 * Contract for device push registration calls. Each method takes a Kotlin Continuation last and
 * returns Object, which is how a suspend function appears to Java callers.
 */
package com.valvorix.common.common_main.push;

import kotlin.coroutines.Continuation;

public interface PushRepository {

    Object registerDevice(String token, String oldToken, boolean allowPush, boolean updateToken, Continuation callback);

    Object unregisterDevice(String token, String newToken, boolean allowPush, boolean updateToken, Continuation callback);

    Object updateSettings(String token, String oldToken, boolean allowPush, Continuation callback);
}
