/*
 * Wraps two values in a kotlin Pair through a method with a suspend-style Continuation parameter.
 * The result is returned directly rather than through the continuation.
 */
package com.valvorix.common.common_utils.extension;

import kotlin.Pair;
import kotlin.coroutines.Continuation;

public abstract class PairUtilsKt {
    public static final Object toPair(Object first, Object second, Continuation continuation) {
        return makePair(first, second, continuation);
    }

    private static final Object makePair(Object first, Object second, Continuation continuation) {
        return new Pair(first, second);
    }
}
