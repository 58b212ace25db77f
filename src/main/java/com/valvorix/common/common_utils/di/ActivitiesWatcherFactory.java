/*
 * A Dagger factory that takes the ActivitiesWatcher from AppModule. Both get and the static
 * provideActivitiesWatcher call the module's provider method, and a null result fails at once
 * through Dagger's not-null check.
 */
package com.valvorix.common.common_utils.di;

import com.valvorix.common.common_utils.ui.activities_watcher.ActivitiesWatcher;

public final class ActivitiesWatcherFactory implements dagger.internal.Factory<ActivitiesWatcher> {
    private final AppModule module;

    public ActivitiesWatcherFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public ActivitiesWatcher get() {
        return provideActivitiesWatcher(module);
    }

    public static ActivitiesWatcherFactory create(AppModule module) {
        return new ActivitiesWatcherFactory(module);
    }

    public static ActivitiesWatcher provideActivitiesWatcher(AppModule instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideActivitiesWatcher());
    }
}
