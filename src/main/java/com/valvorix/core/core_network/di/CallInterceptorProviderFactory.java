/*
 * Supplies the NetworkCallInterceptor, which the module builds from the EventMediator and
 * CoroutineDispatchers. The constructor only stores the module and two providers. get() resolves
 * both, casts them and passes them through the static provideCallInterceptor, which rejects a null
 * module result. The interceptor is one of the four inputs OkHttpClientProviderFactory hands to
 * the module when it builds the OkHttpClient.
 */
package com.valvorix.core.core_network.di;

import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers;
import com.valvorix.common.common_utils.event_mediator.EventMediator;
import com.valvorix.core.core_network.interceptor.NetworkCallInterceptor;

public final class CallInterceptorProviderFactory implements dagger.internal.Factory {

    private final NetworkClientModule module;
    private final dagger.internal.Provider eventMediatorProvider;
    private final dagger.internal.Provider coroutinesProvider;

    public CallInterceptorProviderFactory(NetworkClientModule networkClientModule, dagger.internal.Provider eventMediatorProvider, dagger.internal.Provider coroutinesProvider) {
        this.module = networkClientModule;
        this.eventMediatorProvider = eventMediatorProvider;
        this.coroutinesProvider = coroutinesProvider;
    }

    public static CallInterceptorProviderFactory create(NetworkClientModule networkClientModule, dagger.internal.Provider eventMediatorProvider, dagger.internal.Provider coroutinesProvider) {
        return new CallInterceptorProviderFactory(networkClientModule, eventMediatorProvider, coroutinesProvider);
    }

    public static NetworkCallInterceptor provideCallInterceptor(NetworkClientModule networkClientModule, EventMediator eventMediator, CoroutineDispatchers coroutineDispatchers) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkClientModule.provideNetworkCallInterceptor(eventMediator, coroutineDispatchers));
    }

    @Override
    public NetworkCallInterceptor get() {
        // Java evaluates arguments left to right, so the event mediator is fetched before the
        // dispatchers. Each call goes back to the module, since nothing is cached here.
        return provideCallInterceptor(this.module, (EventMediator) this.eventMediatorProvider.get(), (CoroutineDispatchers) this.coroutinesProvider.get());
    }
}
