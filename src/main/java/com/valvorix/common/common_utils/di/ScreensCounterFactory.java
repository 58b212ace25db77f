/*
 * Adapts AppModule.provideScreensCounter to Dagger's Factory interface. Each get() pulls
 * CoroutineDispatchers from its provider and hands it to the static provide method, which refuses
 * a null result. The component caches this factory, so one ScreensCounter is built.
 */
package com.valvorix.common.common_utils.di;

import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers;
import com.valvorix.common.common_utils.screens_counter.ScreensCounter;

public final class ScreensCounterFactory implements dagger.internal.Factory<ScreensCounter> {
    private final AppModule module;

    private final dagger.internal.Provider<CoroutineDispatchers> providerProvider;

    public ScreensCounterFactory(AppModule module,
            dagger.internal.Provider<CoroutineDispatchers> providerProvider) {
        this.module = module;
        this.providerProvider = providerProvider;
    }

    @Override
    public ScreensCounter get() {
        // The dispatchers are resolved on each call, so a provider that is not cached would yield
        // new ones every time.
        return provideScreensCounter(module, providerProvider.get());
    }

    public static ScreensCounterFactory create(AppModule module,
            dagger.internal.Provider<CoroutineDispatchers> providerProvider) {
        return new ScreensCounterFactory(module, providerProvider);
    }

    public static ScreensCounter provideScreensCounter(AppModule instance,
            CoroutineDispatchers provider) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideScreensCounter(provider));
    }
}
