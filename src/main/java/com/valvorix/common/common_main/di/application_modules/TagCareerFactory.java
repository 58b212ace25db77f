/*
 * Builds the tag career feature's dependencies from eight providers plus TagsModule. The
 * constructor only stores the providers. get() resolves them in parameter order, casts each raw
 * result, and forwards them to the static provideTagCareer, where the module creates the value and
 * a null result is rejected. No result is cached, so each get() repeats the whole resolution.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.ads.di.AdsBlApi;
import com.valvorix.common.common_utils.di.AppComponent;
import com.valvorix.common_tool.di.CommonToolApi;
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi;
import com.valvorix.core.core_ads.di.AdsComponent;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.core.core_network.di.NetworkComponent;
import com.valvorix.core.core_settings.di.SettingsComponent;
import com.valvorix.features.tags.feature_tag_career.di.TagCareerDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies TagCareerDependencies through TagsModule.createTagCareerApi. Unlike
 * TagMatchesFactory, it needs NetworkComponent and takes no PageDependencies or MatchesComponent.
 */
public final class TagCareerFactory implements Factory {
    /**
     * Stored as given. A null module fails with NullPointerException only after all providers have
     * been asked, when provideTagCareer calls it.
     */
    private final TagsModule module;
    private final Provider utilsProvider;
    private final Provider analyticsProvider;
    private final Provider networkProvider;
    private final Provider settingsProvider;
    private final Provider adsProvider;
    private final Provider adsBlProvider;
    private final Provider navigationProvider;
    /**
     * Yields CommonToolApi. It is the last input of both this factory and TagMatchesFactory.
     */
    private final Provider commonToolProvider;

    /**
     * Analytics comes second here, while TagMatchesFactory puts navigation second. The raw
     * Providers mean a mix-up compiles and fails only at get() with ClassCastException.
     */
    public TagCareerFactory(TagsModule tagFeaturesModule, Provider utilsProvider, Provider analyticsProvider, Provider networkProvider, Provider settingsProvider, Provider adsProvider, Provider adsBlProvider, Provider navigationProvider, Provider commonToolProvider) {
        this.module = tagFeaturesModule;
        this.utilsProvider = utilsProvider;
        this.analyticsProvider = analyticsProvider;
        this.networkProvider = networkProvider;
        this.settingsProvider = settingsProvider;
        this.adsProvider = adsProvider;
        this.adsBlProvider = adsBlProvider;
        this.navigationProvider = navigationProvider;
        this.commonToolProvider = commonToolProvider;
    }

    /**
     * Only forwards to the constructor and performs no null checks.
     */
    public static TagCareerFactory create(TagsModule tagFeaturesModule, Provider utilsProvider, Provider analyticsProvider, Provider networkProvider, Provider settingsProvider, Provider adsProvider, Provider adsBlProvider, Provider navigationProvider, Provider commonToolProvider) {
        return new TagCareerFactory(tagFeaturesModule, utilsProvider, analyticsProvider, networkProvider, settingsProvider, adsProvider, adsBlProvider, navigationProvider, commonToolProvider);
    }

    /**
     * Static, so values that are already resolved can be passed in without a factory instance. A
     * null argument reaches the module unchecked.
     */
    public static TagCareerDependencies provideTagCareer(TagsModule tagFeaturesModule, AppComponent appComponent, AnalyticsApi analyticsApi, NetworkComponent networkComponent, SettingsComponent settingsComponent, AdsComponent adsComponent, AdsBlApi adsBlApi, NavigationRouter navigationRouter, CommonToolApi commonToolApi) {
        // The module's result goes through Preconditions.checkNotNullFromProvides before the cast to
        // TagCareerDependencies.
        return Preconditions.checkNotNullFromProvides(tagFeaturesModule.createTagCareerApi(appComponent, analyticsApi, networkComponent, settingsComponent, adsComponent, adsBlApi, navigationRouter, commonToolApi));
    }

    /**
     * Narrows the return type for direct callers. Through the raw Factory interface the result is
     * Object.
     */
    @Override
    public TagCareerDependencies get() {
        // One get() makes eight provider calls and then one module call. If settingsProvider
        // throws, adsProvider through commonToolProvider are never asked.
        return provideTagCareer(this.module, (AppComponent) this.utilsProvider.get(), (AnalyticsApi) this.analyticsProvider.get(), (NetworkComponent) this.networkProvider.get(), (SettingsComponent) this.settingsProvider.get(), (AdsComponent) this.adsProvider.get(), (AdsBlApi) this.adsBlProvider.get(), (NavigationRouter) this.navigationProvider.get(), (CommonToolApi) this.commonToolProvider.get());
    }
}
