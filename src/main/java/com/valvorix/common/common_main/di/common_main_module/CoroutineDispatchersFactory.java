/*
 * Supplies CoroutineDispatchers by passing the resolved AppComponent to
 * CommonMainModule.provideDispatcherProvider. It calls the provider and the module again on every
 * get().
 */
package com.valvorix.common.common_main.di.common_main_module;

import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers;
import com.valvorix.common.common_utils.di.AppComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CoroutineDispatchersFactory implements Factory {
    private final CommonMainModule module;
    private final Provider commonUtilsProvider;

    /**
     * Stores the provider unresolved, so a null provider fails only at the first get().
     */
    public CoroutineDispatchersFactory(CommonMainModule module, Provider commonUtilsProvider) {
        this.module = module;
        this.commonUtilsProvider = commonUtilsProvider;
    }

    public static CoroutineDispatchersFactory create(CommonMainModule module, Provider commonUtilsProvider) {
        return new CoroutineDispatchersFactory(module, commonUtilsProvider);
    }

    /**
     * Runs the module result through checkNotNullFromProvides, which throws a NullPointerException
     * instead of returning null.
     */
    public static CoroutineDispatchers provideCoroutineDispatchers(CommonMainModule module, AppComponent commonUtilsProvider) {
        return Preconditions.checkNotNullFromProvides(module.provideDispatcherProvider(commonUtilsProvider));
    }

    /**
     * Resolves the AppComponent, casts it and delegates to the static method.
     */
    @Override
    public CoroutineDispatchers get() {
        return provideCoroutineDispatchers(this.module, (AppComponent) this.commonUtilsProvider.get());
    }
}
