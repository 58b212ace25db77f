package com.valvorix.common.common_utils.coroutines;

import kotlinx.coroutines.I;
import kotlinx.coroutines.T0;
import kotlinx.coroutines.a0;
import kotlinx.coroutines.n0;

public final class CoroutineDispatchersImpl implements CoroutineDispatchers {

    @Override public I getMain() {
        return a0.c();
    }

    @Override public I getBackground() {
        return a0.b();
    }

    /**
     * Return type narrowed to n0. Each call runs T0.b("App Thread") again, and nothing is cached
     * here.
     */
    @Override public n0 getAppThread() {
        return T0.b("App Thread");
    }
}
