/*
 * Wraps AppModule.provideContentBlocker as a Factory: each get() takes an ActivitiesWatcher from
 * its provider and passes it to the static provide method. In the component both the watcher and
 * this factory are cached, so the blocker and the other watcher users share one watcher.
 */
package com.valvorix.common.common_utils.di;

import com.valvorix.common.common_utils.content_blocker.ContentBlocker;
import com.valvorix.common.common_utils.ui.activities_watcher.ActivitiesWatcher;

public final class ContentBlockerFactory implements dagger.internal.Factory<ContentBlocker> {
    private final AppModule module;

    private final dagger.internal.Provider<ActivitiesWatcher> providerProvider;

    public ContentBlockerFactory(AppModule module,
            dagger.internal.Provider<ActivitiesWatcher> providerProvider) {
        this.module = module;
        this.providerProvider = providerProvider;
    }

    @Override
    public ContentBlocker get() {
        // Resolves the watcher at call time, not at construction, so the provider may be wired
        // before the watcher exists.
        return provideContentBlocker(module, providerProvider.get());
    }

    public static ContentBlockerFactory create(AppModule module,
            dagger.internal.Provider<ActivitiesWatcher> providerProvider) {
        return new ContentBlockerFactory(module, providerProvider);
    }

    public static ContentBlocker provideContentBlocker(AppModule instance,
            ActivitiesWatcher provider) {
        // Throws NullPointerException if the module returns null instead of a blocker.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideContentBlocker(provider));
    }
}
