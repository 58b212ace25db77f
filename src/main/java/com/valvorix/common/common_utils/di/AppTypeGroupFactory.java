/*
 * Wraps AppModule.provideAppIdResolver as a Factory of AppIdResolver. Its String input comes from
 * a provider, which in DaggerAppComponent is the app name. Nothing is cached here, so each get()
 * calls the module again.
 */
package com.valvorix.common.common_utils.di;

import com.valvorix.common.common_utils.common_app.app_type_holder.AppIdResolver;

public final class AppTypeGroupFactory implements dagger.internal.Factory<AppIdResolver> {
    private final AppModule module;

    private final dagger.internal.Provider<String> providerProvider;

    public AppTypeGroupFactory(AppModule module, dagger.internal.Provider<String> providerProvider) {
        this.module = module;
        this.providerProvider = providerProvider;
    }

    @Override
    public AppIdResolver get() {
        return provideAppTypeGroup(module, providerProvider.get());
    }

    public static AppIdResolver provideAppTypeGroup(AppModule instance, String provider) {
        // A null resolver from the module ends in a NullPointerException here rather than being
        // returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAppIdResolver(provider));
    }

    public static AppTypeGroupFactory create(AppModule module,
            dagger.internal.Provider<String> providerProvider) {
        return new AppTypeGroupFactory(module, providerProvider);
    }
}
