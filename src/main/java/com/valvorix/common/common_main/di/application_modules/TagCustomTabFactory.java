/*
 * Supplies TagCustomTabDependencies from four upstream values (common utilities, network, settings
 * and navigation router) by calling TagsModule.createTagCustomTabApi. get() resolves the providers
 * and delegates to the static provideTagCustomTab, which can also be used with values already in
 * hand.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_utils.di.AppComponent;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.core.core_network.di.NetworkComponent;
import com.valvorix.core.core_settings.di.SettingsComponent;
import com.valvorix.feature_tag_custom_tab.di.TagCustomTabDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TagCustomTabFactory implements Factory {
    private final TagsModule module;
    private final Provider commonUtilsProvider;
    private final Provider networkProvider;
    private final Provider settingsProvider;
    private final Provider navigationProvider;

    /**
     * The four raw providers are positional; their order here must match the casts in get(), since
     * a swap compiles but throws a ClassCastException once get() runs.
     */
    public TagCustomTabFactory(TagsModule module, Provider commonUtilsProvider, Provider networkProvider, Provider settingsProvider, Provider navigationProvider) {
        this.module = module;
        this.commonUtilsProvider = commonUtilsProvider;
        this.networkProvider = networkProvider;
        this.settingsProvider = settingsProvider;
        this.navigationProvider = navigationProvider;
    }

    public static TagCustomTabFactory create(TagsModule module, Provider commonUtilsProvider, Provider networkProvider, Provider settingsProvider, Provider navigationProvider) {
        return new TagCustomTabFactory(module, commonUtilsProvider, networkProvider, settingsProvider, navigationProvider);
    }

    public static TagCustomTabDependencies provideTagCustomTab(TagsModule module, AppComponent commonUtils, NetworkComponent network, SettingsComponent settings, NavigationRouter navigation) {
        // A null from createTagCustomTabApi is turned into a NullPointerException here rather than
        // being handed on.
        return Preconditions.checkNotNullFromProvides(module.createTagCustomTabApi(commonUtils, network, settings, navigation));
    }

    @Override
    public TagCustomTabDependencies get() {
        // Each call queries all four providers again, left to right.
        return provideTagCustomTab(this.module, (AppComponent) this.commonUtilsProvider.get(), (NetworkComponent) this.networkProvider.get(), (SettingsComponent) this.settingsProvider.get(), (NavigationRouter) this.navigationProvider.get());
    }
}
