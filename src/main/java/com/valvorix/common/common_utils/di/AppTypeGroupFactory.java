package com.valvorix.common.common_utils.di;

import com.valvorix.common.common_utils.common_app.app_type_holder.AppIdResolver;

public final class AppTypeGroupFactory implements dagger.internal.c<AppIdResolver> {
    private final AppModule module;

    private final dagger.internal.g<String> providerProvider;

    public AppTypeGroupFactory(AppModule module, dagger.internal.g<String> providerProvider) {
        this.module = module;
        this.providerProvider = providerProvider;
    }

    @Override
    public AppIdResolver get() {
        return provideAppTypeGroup(module, providerProvider.get());
    }

    /**
     * Calls module.provideAppIdResolver even though this method is named for the app type group.
     */
    public static AppIdResolver provideAppTypeGroup(AppModule instance, String provider) {
        return dagger.internal.f.e(instance.provideAppIdResolver(provider));
    }

    public static AppTypeGroupFactory create(AppModule module,
            dagger.internal.g<String> providerProvider) {
        return new AppTypeGroupFactory(module, providerProvider);
    }
}
