/*
 * Hands Dagger the CoroutineDispatchers object from AppModule.provideCoroutineDispatchers, which
 * needs no inputs. get() simply forwards the stored module to the static provide method.
 */
package com.valvorix.common.common_utils.di;

import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoroutineDispatchersFactory implements Factory<CoroutineDispatchers> {
    private final AppModule component;

    public CoroutineDispatchersFactory(AppModule appModule) {
        this.component = appModule;
    }

    public static CoroutineDispatchersFactory create(AppModule appModule) {
        return new CoroutineDispatchersFactory(appModule);
    }

    public static CoroutineDispatchers provideCoroutineDispatchers(AppModule appModule) {
        // A null return from the module raises a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(appModule.provideCoroutineDispatchers());
    }

    @Override
    public CoroutineDispatchers get() {
        // The module is consulted on every call, because nothing is stored between calls.
        return provideCoroutineDispatchers(this.component);
    }
}
