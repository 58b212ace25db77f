package com.valvorix.common.common_utils.extension;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.n;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.N;
import kotlinx.coroutines.h;

public abstract class CoroutineExtensionsKt {
    // Fills in the default arguments chosen by the bit mask before delegating.
    public static Object launchInScope$default(CoroutineContext context, CoroutineStart start, n block, Continuation continuation, int mask, Object marker) {
        // Bit 1 leaves the context empty, so nothing is added to the launch context. For example,
        // mask 3 defaults both arguments.
        if ((mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        // Bit 2 selects CoroutineStart.DEFAULT; any other bits have no effect here.
        if ((mask & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }
        return launchInScope(context, start, block, continuation);
    }

    /**
     * Reads only the context from the caller's Continuation; context and start are passed on
     * unchanged.
     */
    public static final Object launchInScope(CoroutineContext context, CoroutineStart start, n block, Continuation continuation) {
        return h.c(N.a(continuation.getContext()), context, start, block);
    }
}
