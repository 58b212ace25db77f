/*
 * Supplies LoggerInitializer objects to Dagger by delegating to AppModule.provideActivityLogger.
 * Each factory instance holds the module and two providers. Each get() pulls an ActivitiesWatcher
 * and a MainDispatchers from those providers and hands them to the static provide method. That
 * method forwards them to the module and rejects a null result.
 */
package com.valvorix.common.common_utils.di;

import com.valvorix.common.common_utils.coroutines.MainDispatchers;
import com.valvorix.common.common_utils.logger.LoggerInitializer;
import com.valvorix.common.common_utils.ui.activities_watcher.ActivitiesWatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ActivityLoggerFactory implements Factory<LoggerInitializer> {
    private final Provider<ActivitiesWatcher> activitiesWatcher;
    private final AppModule component;
    private final Provider<MainDispatchers> coroutineScope;

    public ActivityLoggerFactory(AppModule appModule, Provider<ActivitiesWatcher> activitiesWatcherProvider, Provider<MainDispatchers> mainDispatchersProvider) {
        this.component = appModule;
        this.activitiesWatcher = activitiesWatcherProvider;
        this.coroutineScope = mainDispatchersProvider;
    }

    public static ActivityLoggerFactory create(AppModule appModule, Provider<ActivitiesWatcher> activitiesWatcherProvider, Provider<MainDispatchers> mainDispatchersProvider) {
        return new ActivityLoggerFactory(appModule, activitiesWatcherProvider, mainDispatchersProvider);
    }

    public static LoggerInitializer provideActivityLogger(AppModule appModule, ActivitiesWatcher activitiesWatcher, MainDispatchers mainDispatchers) {
        // checkNotNullFromProvides throws a NullPointerException when the module method returns
        // null, so a null logger never reaches callers.
        return Preconditions.checkNotNullFromProvides(appModule.provideActivityLogger(activitiesWatcher, mainDispatchers));
    }

    @Override
    public LoggerInitializer get() {
        // Nothing is cached here: every call queries both providers and the module again, so
        // whether instances are shared is decided by those providers and the module.
        return provideActivityLogger(this.component, this.activitiesWatcher.get(), this.coroutineScope.get());
    }
}
