/*
 * Produces the HeaderInterceptorProvider by passing the module the app's initial data, an Android
 * Context, the EventMediator, the CoroutineDispatchers and the AppTypeHolder. Five raw providers
 * are captured at construction and queried only in get(), which casts each result and forwards to
 * the static provideAppInterceptor. That method calls the module's
 * provideHeaderInterceptorProvider and turns a null result into a NullPointerException via
 * checkNotNullFromProvides. OkHttpClientProviderFactory takes a HeaderInterceptorProvider as its
 * header input.
 */
package com.valvorix.core.core_network.di;

import android.content.Context;
import com.valvorix.common.common_models.domain.app_initialize.AppInitialData;
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder;
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers;
import com.valvorix.common.common_utils.event_mediator.EventMediator;
import com.valvorix.core.core_network.interceptor.HeaderInterceptorProvider;

public final class AppInterceptorProviderFactory implements dagger.internal.Factory {

    private final NetworkClientModule module;
    private final dagger.internal.Provider appInitializeProvider;
    private final dagger.internal.Provider contextProvider;
    private final dagger.internal.Provider eventMediatorProvider;
    private final dagger.internal.Provider coroutinesProvider;
    private final dagger.internal.Provider appTypeHolderProvider;

    public AppInterceptorProviderFactory(NetworkClientModule networkClientModule, dagger.internal.Provider appInitializeProvider, dagger.internal.Provider contextProvider, dagger.internal.Provider eventMediatorProvider, dagger.internal.Provider coroutinesProvider, dagger.internal.Provider appTypeHolderProvider) {
        this.module = networkClientModule;
        this.appInitializeProvider = appInitializeProvider;
        this.contextProvider = contextProvider;
        this.eventMediatorProvider = eventMediatorProvider;
        this.coroutinesProvider = coroutinesProvider;
        this.appTypeHolderProvider = appTypeHolderProvider;
    }

    public static AppInterceptorProviderFactory create(NetworkClientModule networkClientModule, dagger.internal.Provider appInitializeProvider, dagger.internal.Provider contextProvider, dagger.internal.Provider eventMediatorProvider, dagger.internal.Provider coroutinesProvider, dagger.internal.Provider appTypeHolderProvider) {
        return new AppInterceptorProviderFactory(networkClientModule, appInitializeProvider, contextProvider, eventMediatorProvider, coroutinesProvider, appTypeHolderProvider);
    }

    /**
     * The static entry point is named provideAppInterceptor while the module method it calls is
     * provideHeaderInterceptorProvider. A search for the module name therefore finds the module
     * and NetworkComponent, not this method.
     */
    public static HeaderInterceptorProvider provideAppInterceptor(NetworkClientModule networkClientModule, AppInitialData appInitialData, Context context, EventMediator eventMediator, CoroutineDispatchers coroutineDispatchers, AppTypeHolder appTypeHolder) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkClientModule.provideHeaderInterceptorProvider(appInitialData, context, eventMediator, coroutineDispatchers, appTypeHolder));
    }

    @Override
    public HeaderInterceptorProvider get() {
        // Nothing is cached in this class: each get() asks all five providers in argument order
        // and calls the module again. Whether the same interceptor comes back depends on the
        // providers and the module, not on this factory.
        return provideAppInterceptor(this.module, (AppInitialData) this.appInitializeProvider.get(), (Context) this.contextProvider.get(), (EventMediator) this.eventMediatorProvider.get(), (CoroutineDispatchers) this.coroutinesProvider.get(), (AppTypeHolder) this.appTypeHolderProvider.get());
    }
}
