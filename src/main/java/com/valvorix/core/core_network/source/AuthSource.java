package com.valvorix.core.core_network.source;

import kotlin.coroutines.Continuation;

/**
 * Suspending calls with no arguments besides the Continuation.
 */
public interface AuthSource {
    Object refreshToken(Continuation continuation);

    Object logout(Continuation continuation);
}
