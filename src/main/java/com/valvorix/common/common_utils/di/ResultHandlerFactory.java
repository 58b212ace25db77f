/*
 * Adapts AppModule.provideResultHandler to Dagger's Factory. Each get() fetches
 * CoroutineDispatchers from its provider and passes it to the static provide method. In the
 * component this factory is cached and receives the shared dispatchers provider, so one
 * ResultHandler is built.
 */
package com.valvorix.common.common_utils.di;

import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers;
import com.valvorix.common.common_utils.result_handler.ResultHandler;

public final class ResultHandlerFactory implements dagger.internal.Factory<ResultHandler> {
    private final AppModule module;

    private final dagger.internal.Provider<CoroutineDispatchers> providerProvider;

    public ResultHandlerFactory(AppModule module, dagger.internal.Provider<CoroutineDispatchers> providerProvider) {
        this.module = module;
        this.providerProvider = providerProvider;
    }

    @Override
    public ResultHandler get() {
        // Nothing is cached at this level; caching comes only from DoubleCheck in the component.
        return provideResultHandler(module, providerProvider.get());
    }

    public static ResultHandlerFactory create(AppModule module,
            dagger.internal.Provider<CoroutineDispatchers> providerProvider) {
        return new ResultHandlerFactory(module, providerProvider);
    }

    public static ResultHandler provideResultHandler(AppModule instance,
            CoroutineDispatchers provider) {
        // A null handler from the module ends in a NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideResultHandler(provider));
    }
}
