/*
 * One suspending call by session id; its untyped Continuation leaves the result type open.
 */
package com.valvorix.core.core_network.source;

import kotlin.coroutines.Continuation;

public interface SessionSource {
    Object loadSession(String sessionId, Continuation continuation);
}
