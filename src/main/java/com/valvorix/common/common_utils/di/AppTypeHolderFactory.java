package com.valvorix.common.common_utils.di;

import com.valvorix.common.common_utils.common_app.app_type_holder.AppIdResolver;
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder;

/**
 * Combines the app id resolver, name, version and SDK level into one AppTypeHolder.
 */
public final class AppTypeHolderFactory implements dagger.internal.c<AppTypeHolder> {
    private final AppModule module;

    private final dagger.internal.g<AppIdResolver> appTypeGroupProvider;

    private final dagger.internal.g<String> appNameProvider;

    private final dagger.internal.g<String> appVersionProvider;

    private final dagger.internal.g<Integer> sdkVersionProvider;

    public AppTypeHolderFactory(AppModule module,
            dagger.internal.g<AppIdResolver> appTypeGroupProvider,
            dagger.internal.g<String> appNameProvider,
            dagger.internal.g<String> appVersionProvider,
            dagger.internal.g<Integer> sdkVersionProvider) {
        this.module = module;
        this.appTypeGroupProvider = appTypeGroupProvider;
        this.appNameProvider = appNameProvider;
        this.appVersionProvider = appVersionProvider;
        this.sdkVersionProvider = sdkVersionProvider;
    }

    @Override
    public AppTypeHolder get() {
        // Unboxes sdkVersionProvider.get() into an int; a null Integer would throw
        // NullPointerException here.
        return provideAppTypeHolder(module, appTypeGroupProvider.get(), appNameProvider.get(), appVersionProvider.get(), sdkVersionProvider.get());
    }

    /**
     * The parameter named appTypeGroup carries an AppIdResolver. The order is resolver, name,
     * version, then SDK level.
     */
    public static AppTypeHolder provideAppTypeHolder(AppModule instance,
            AppIdResolver appTypeGroup, String appName, String appVersion, int sdkVersion) {
        return dagger.internal.f.e(instance.provideAppTypeHolder(appTypeGroup, appName, appVersion, sdkVersion));
    }

    public static AppTypeHolderFactory create(AppModule module,
            dagger.internal.g<AppIdResolver> appTypeGroupProvider,
            dagger.internal.g<String> appNameProvider, dagger.internal.g<String> appVersionProvider,
            dagger.internal.g<Integer> sdkVersionProvider) {
        return new AppTypeHolderFactory(module, appTypeGroupProvider, appNameProvider, appVersionProvider, sdkVersionProvider);
    }
}
