/*
 * Adapts AppModule.provideAppLifecycleObserver to Dagger's Factory interface. On every get() it
 * resolves an EventMediator from its provider and forwards it to the static provide method, which
 * rejects a null result. The component wraps this factory in DoubleCheck, so get() runs only once
 * per component.
 */
package com.valvorix.common.common_utils.di;

import com.valvorix.common.common_utils.event_mediator.EventMediator;
import com.valvorix.common.common_utils.lifecycle.AppLifecycleObserver;

public final class AppLifecycleObserverFactory implements dagger.internal.Factory<AppLifecycleObserver> {
    private final AppModule module;

    private final dagger.internal.Provider<EventMediator> providerProvider;

    public AppLifecycleObserverFactory(AppModule module,
            dagger.internal.Provider<EventMediator> providerProvider) {
        this.module = module;
        this.providerProvider = providerProvider;
    }

    @Override
    public AppLifecycleObserver get() {
        // Asks for the mediator on each call; the component's cached mediator provider returns the
        // same instance every time.
        return provideAppLifecycleObserver(module, providerProvider.get());
    }

    public static AppLifecycleObserver provideAppLifecycleObserver(AppModule instance,
            EventMediator provider) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAppLifecycleObserver(provider));
    }

    public static AppLifecycleObserverFactory create(AppModule module,
            dagger.internal.Provider<EventMediator> providerProvider) {
        return new AppLifecycleObserverFactory(module, providerProvider);
    }
}
