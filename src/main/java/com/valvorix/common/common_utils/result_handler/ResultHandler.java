/*
 * Declares a suspending operation that runs runBlock with a time value in milliseconds. A static
 * helper fills in an omitted time argument and then delegates to the handler.
 */
package com.valvorix.common.common_utils.result_handler;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.n;

public interface ResultHandler {
    public Object catchingResult(long timeMillis, n runBlock, Continuation continuation);

    public static abstract class ResultCatcherDefaults {
        public static Object catchingResult$default(ResultHandler resultHandler, long timeMillis, n runBlock, Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: catchingResult");
            }
            // Bit 1 of mask marks timeMillis as omitted. For example, mask = 1 replaces any passed
            // value with 0 before the call, while mask = 0 keeps the caller's value.
            if ((mask & 1) != 0) {
                timeMillis = 0;
            }
            return resultHandler.catchingResult(timeMillis, runBlock, continuation);
        }
    }
}
