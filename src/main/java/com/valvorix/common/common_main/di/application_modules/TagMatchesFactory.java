/*
 * Assembles TagMatchesDependencies for the tag matches feature from nine providers and a
 * TagsModule. get() asks each provider in parameter order, casts its raw result, and passes the
 * values to the static provideTagMatches, which calls the module and rejects a null result. The
 * class holds no result, so each get() resolves every input and calls the module again.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.ads.di.AdsBlApi;
import com.valvorix.common.common_bl.matches.di.MatchesComponent;
import com.valvorix.common.common_bl.page.di.PageDependencies;
import com.valvorix.common.common_utils.di.AppComponent;
import com.valvorix.common_tool.di.CommonToolApi;
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi;
import com.valvorix.core.core_ads.di.AdsComponent;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.core.core_settings.di.SettingsComponent;
import com.valvorix.features.tags.feature_tag_matches.di.TagMatchesDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies TagMatchesDependencies through TagsModule.createTagMatchesApi rather than
 * ApplicationModule. It is the only factory here that takes PageDependencies, and it takes no
 * NetworkComponent.
 */
public final class TagMatchesFactory implements Factory {
    /**
     * Each get() calls this same module. A null module fails only after all nine providers have
     * been asked.
     */
    private final TagsModule module;
    private final Provider utilsProvider;
    private final Provider navigationProvider;
    private final Provider analyticsProvider;
    private final Provider settingsProvider;
    private final Provider adsProvider;
    private final Provider adsBlProvider;
    /**
     * Must yield the common_bl.page PageDependencies. The cast in get() throws ClassCastException
     * for any other type, while a null passes through to the module.
     */
    private final Provider pageProvider;
    /**
     * Yields the common_bl MatchesComponent, the same type that FeedMainFactory takes.
     */
    private final Provider matchesProvider;
    private final Provider commonToolProvider;

    /**
     * Parameters are positional and must match create and the call site. Because the Providers are
     * raw, swapping two of them still compiles and fails only at get().
     */
    public TagMatchesFactory(TagsModule tagFeaturesModule, Provider utilsProvider, Provider navigationProvider, Provider analyticsProvider, Provider settingsProvider, Provider adsProvider, Provider adsBlProvider, Provider pageProvider, Provider matchesProvider, Provider commonToolProvider) {
        this.module = tagFeaturesModule;
        this.utilsProvider = utilsProvider;
        this.navigationProvider = navigationProvider;
        this.analyticsProvider = analyticsProvider;
        this.settingsProvider = settingsProvider;
        this.adsProvider = adsProvider;
        this.adsBlProvider = adsBlProvider;
        this.pageProvider = pageProvider;
        this.matchesProvider = matchesProvider;
        this.commonToolProvider = commonToolProvider;
    }

    /**
     * Only forwards to the constructor. A null provider fails only when get() asks it.
     */
    public static TagMatchesFactory create(TagsModule tagFeaturesModule, Provider utilsProvider, Provider navigationProvider, Provider analyticsProvider, Provider settingsProvider, Provider adsProvider, Provider adsBlProvider, Provider pageProvider, Provider matchesProvider, Provider commonToolProvider) {
        return new TagMatchesFactory(tagFeaturesModule, utilsProvider, navigationProvider, analyticsProvider, settingsProvider, adsProvider, adsBlProvider, pageProvider, matchesProvider, commonToolProvider);
    }

    /**
     * Static entry point for inputs that are already resolved. The module's result goes through
     * Preconditions.checkNotNullFromProvides before the cast.
     */
    public static TagMatchesDependencies provideTagMatches(TagsModule tagFeaturesModule, AppComponent appComponent, NavigationRouter navigationRouter, AnalyticsApi analyticsApi, SettingsComponent settingsComponent, AdsComponent adsComponent, AdsBlApi adsBlApi, PageDependencies pageDependencies, MatchesComponent matchesComponent, CommonToolApi commonToolApi) {
        // Throws NullPointerException if createTagMatchesApi returns null, so callers never
        // receive a null TagMatchesDependencies.
        return Preconditions.checkNotNullFromProvides(tagFeaturesModule.createTagMatchesApi(appComponent, navigationRouter, analyticsApi, settingsComponent, adsComponent, adsBlApi, pageDependencies, matchesComponent, commonToolApi));
    }

    /**
     * The override narrows the return type for direct callers. The raw Factory interface still
     * returns Object.
     */
    @Override
    public TagMatchesDependencies get() {
        // One get() makes nine provider calls and then one module call. If pageProvider throws,
        // matchesProvider and commonToolProvider are not asked and nothing is built.
        return provideTagMatches(this.module, (AppComponent) this.utilsProvider.get(), (NavigationRouter) this.navigationProvider.get(), (AnalyticsApi) this.analyticsProvider.get(), (SettingsComponent) this.settingsProvider.get(), (AdsComponent) this.adsProvider.get(), (AdsBlApi) this.adsBlProvider.get(), (PageDependencies) this.pageProvider.get(), (MatchesComponent) this.matchesProvider.get(), (CommonToolApi) this.commonToolProvider.get());
    }
}
