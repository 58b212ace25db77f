/*
 * Adapts AppModule.provideMainDispatchers to Dagger's Factory. Each get() takes
 * CoroutineDispatchers from its provider and passes it to the static provide method, which rejects
 * null. In the component the dispatchers provider is cached, and so is this factory, so one
 * MainDispatchers is built from the shared dispatchers.
 */
package com.valvorix.common.common_utils.di;

import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers;
import com.valvorix.common.common_utils.coroutines.MainDispatchers;

public final class MainDispatchersFactory implements dagger.internal.Factory<MainDispatchers> {
    private final AppModule module;

    private final dagger.internal.Provider<CoroutineDispatchers> providerProvider;

    public MainDispatchersFactory(AppModule module,
            dagger.internal.Provider<CoroutineDispatchers> providerProvider) {
        this.module = module;
        this.providerProvider = providerProvider;
    }

    @Override
    public MainDispatchers get() {
        // Resolves the dependency on each call; whether it is shared depends on the provider given
        // to create.
        return provideMainDispatchers(module, providerProvider.get());
    }

    public static MainDispatchers provideMainDispatchers(AppModule instance,
            CoroutineDispatchers provider) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideMainDispatchers(provider));
    }

    public static MainDispatchersFactory create(AppModule module,
            dagger.internal.Provider<CoroutineDispatchers> providerProvider) {
        return new MainDispatchersFactory(module, providerProvider);
    }
}
