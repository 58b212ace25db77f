package com.valvorix.common.common_utils.content_blocker;

import kotlin.coroutines.Continuation;

public interface ContentBlocker {
    /**
     * Suspending check from Kotlin; the answer arrives through the Continuation.
     */
    Object isBlocked(Continuation continuation);
}
