/*
 * Maps the four dispatcher roles onto kotlinx.coroutines dispatchers. getMain returns the main
 * dispatcher, background and io both return Dispatchers.IO, and getAppThread hands out a
 * single-threaded dispatcher named "App Thread". The class keeps no fields, so every result comes
 * straight from the library call.
 */
package com.valvorix.common.common_utils.coroutines;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.ThreadPoolDispatcherKt;

public final class CoroutineDispatchersImpl implements CoroutineDispatchers {

    @Override public CoroutineDispatcher getMain() {
        return Dispatchers.getMain();
    }

    /**
     * Returns the same dispatcher as getIo, so work sent through either one shares the IO pool.
     */
    @Override public CoroutineDispatcher getBackground() {
        return Dispatchers.getIO();
    }

    @Override public CoroutineDispatcher getIo() {
        return Dispatchers.getIO();
    }

    /**
     * Return type narrowed to ExecutorCoroutineDispatcher. Each call runs
     * newSingleThreadContext("App Thread") again, and nothing is cached here.
     */
    @Override public ExecutorCoroutineDispatcher getAppThread() {
        return ThreadPoolDispatcherKt.newSingleThreadContext("App Thread");
    }
}
