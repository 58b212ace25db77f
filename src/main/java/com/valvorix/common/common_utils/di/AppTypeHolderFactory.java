/*
 * Produces the AppTypeHolder by pulling four inputs, the resolver, app name, app version and SDK
 * version, from their providers. It passes them in that order to AppModule.provideAppTypeHolder
 * through the static method and rejects a null result. The component caches this factory, so the
 * inputs are read once, when the holder is first requested.
 */
package com.valvorix.common.common_utils.di;

import com.valvorix.common.common_utils.common_app.app_type_holder.AppIdResolver;
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder;

public final class AppTypeHolderFactory implements dagger.internal.Factory<AppTypeHolder> {
    private final AppModule module;

    private final dagger.internal.Provider<AppIdResolver> appTypeGroupProvider;

    private final dagger.internal.Provider<String> appNameProvider;

    private final dagger.internal.Provider<String> appVersionProvider;

    /**
     * Yields a boxed Integer; get() unboxes it to the int parameter of provideAppTypeHolder, so a
     * null from this provider would throw NullPointerException.
     */
    private final dagger.internal.Provider<Integer> sdkVersionProvider;

    public AppTypeHolderFactory(AppModule module,
            dagger.internal.Provider<AppIdResolver> appTypeGroupProvider,
            dagger.internal.Provider<String> appNameProvider,
            dagger.internal.Provider<String> appVersionProvider,
            dagger.internal.Provider<Integer> sdkVersionProvider) {
        this.module = module;
        this.appTypeGroupProvider = appTypeGroupProvider;
        this.appNameProvider = appNameProvider;
        this.appVersionProvider = appVersionProvider;
        this.sdkVersionProvider = sdkVersionProvider;
    }

    @Override
    public AppTypeHolder get() {
        // Each provider's get() runs here, in argument order, so a resolver that is not cached is
        // rebuilt on every call.
        return provideAppTypeHolder(module, appTypeGroupProvider.get(), appNameProvider.get(), appVersionProvider.get(), sdkVersionProvider.get());
    }

    public static AppTypeHolder provideAppTypeHolder(AppModule instance,
            AppIdResolver appTypeGroup, String appName, String appVersion, int sdkVersion) {
        // The module's result must be non-null; checkNotNullFromProvides throws otherwise.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAppTypeHolder(appTypeGroup, appName, appVersion, sdkVersion));
    }

    public static AppTypeHolderFactory create(AppModule module,
            dagger.internal.Provider<AppIdResolver> appTypeGroupProvider,
            dagger.internal.Provider<String> appNameProvider, dagger.internal.Provider<String> appVersionProvider,
            dagger.internal.Provider<Integer> sdkVersionProvider) {
        return new AppTypeHolderFactory(module, appTypeGroupProvider, appNameProvider, appVersionProvider, sdkVersionProvider);
    }
}
