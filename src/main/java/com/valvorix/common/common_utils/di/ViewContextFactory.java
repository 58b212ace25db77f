/*
 * Adapts AppModule.provideViewContext to Dagger's Factory. Each get() takes an ActivitiesWatcher
 * from its provider and passes it to the static provide method. In the component the result is
 * cached and feeds only the ResourceManager, with no direct getter.
 */
package com.valvorix.common.common_utils.di;

import com.valvorix.common.common_utils.ui.activities_watcher.ActivitiesWatcher;
import com.valvorix.common.common_utils.ui.view_context.ViewContext;

public final class ViewContextFactory implements dagger.internal.Factory<ViewContext> {
    private final AppModule module;

    private final dagger.internal.Provider<ActivitiesWatcher> providerProvider;

    public ViewContextFactory(AppModule module,
            dagger.internal.Provider<ActivitiesWatcher> providerProvider) {
        this.module = module;
        this.providerProvider = providerProvider;
    }

    @Override
    public ViewContext get() {
        // Resolves the watcher at call time, so a change of provider takes effect on the next
        // get().
        return provideViewContext(module, providerProvider.get());
    }

    public static ViewContextFactory create(AppModule module,
            dagger.internal.Provider<ActivitiesWatcher> providerProvider) {
        return new ViewContextFactory(module, providerProvider);
    }

    public static ViewContext provideViewContext(AppModule instance,
            ActivitiesWatcher provider) {
        // A null ViewContext from the module throws NullPointerException here.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideViewContext(provider));
    }
}
