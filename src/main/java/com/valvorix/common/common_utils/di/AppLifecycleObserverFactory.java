package com.valvorix.common.common_utils.di;

import com.valvorix.common.common_utils.event_mediator.EventMediator;
import com.valvorix.common.common_utils.lifecycle.AppLifecycleObserver;

public final class AppLifecycleObserverFactory implements dagger.internal.c<AppLifecycleObserver> {
    private final AppModule module;

    private final dagger.internal.g<EventMediator> providerProvider;

    public AppLifecycleObserverFactory(AppModule module,
            dagger.internal.g<EventMediator> providerProvider) {
        this.module = module;
        this.providerProvider = providerProvider;
    }

    @Override
    public AppLifecycleObserver get() {
        return provideAppLifecycleObserver(module, providerProvider.get());
    }

    /**
     * Static form for callers that already hold an EventMediator; it goes straight to the module.
     */
    public static AppLifecycleObserver provideAppLifecycleObserver(AppModule instance,
            EventMediator provider) {
        return dagger.internal.f.e(instance.provideAppLifecycleObserver(provider));
    }

    public static AppLifecycleObserverFactory create(AppModule module,
            dagger.internal.g<EventMediator> providerProvider) {
        return new AppLifecycleObserverFactory(module, providerProvider);
    }
}
