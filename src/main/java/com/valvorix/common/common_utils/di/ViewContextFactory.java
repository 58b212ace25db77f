package com.valvorix.common.common_utils.di;

import com.valvorix.common.common_utils.ui.activities_watcher.ActivitiesWatcher;
import com.valvorix.common.common_utils.ui.view_context.ViewContext;

public final class ViewContextFactory implements dagger.internal.c<ViewContext> {
    private final AppModule module;

    private final dagger.internal.g<ActivitiesWatcher> providerProvider;

    public ViewContextFactory(AppModule module,
            dagger.internal.g<ActivitiesWatcher> providerProvider) {
        this.module = module;
        this.providerProvider = providerProvider;
    }

    @Override
    public ViewContext get() {
        return provideViewContext(module, providerProvider.get());
    }

    public static ViewContextFactory create(AppModule module,
            dagger.internal.g<ActivitiesWatcher> providerProvider) {
        return new ViewContextFactory(module, providerProvider);
    }

    /**
     * Static entry for callers that already hold an ActivitiesWatcher.
     */
    public static ViewContext provideViewContext(AppModule instance,
            ActivitiesWatcher provider) {
        return dagger.internal.f.e(instance.provideViewContext(provider));
    }
}
