/*
 * Resolves eight upstream components and passes them to TagsModule.createTagSquadApi to obtain
 * SquadDependencies. The constructor and create only record the module and the providers. get()
 * pulls each provider, casts the value and calls the static provideTagSquad, which enforces a
 * non-null result.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.ads.di.AdsBlApi;
import com.valvorix.common.common_bl.teams.di.TeamsApi;
import com.valvorix.common.common_utils.di.AppComponent;
import com.valvorix.common_tool.di.CommonToolApi;
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.core.core_network.di.NetworkComponent;
import com.valvorix.core.core_settings.di.SettingsComponent;
import com.valvorix.features.tags.feature_tag_squad.di.SquadDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds SquadDependencies via TagsModule.createTagSquadApi. Unlike the tag cost factory, it
 * takes TeamsApi and CommonToolApi but no core ads, subscriptions, user or discussions. Each get()
 * produces a new result.
 */
public final class TagSquadFactory implements Factory {
    private final TagsModule module;
    private final Provider commonUtilsProvider;
    private final Provider analyticsProvider;
    private final Provider networkProvider;
    private final Provider settingsProvider;
    /**
     * adsProvider must yield the business-layer AdsBlApi; a provider of the core AdsComponent
     * would fail the cast in get().
     */
    private final Provider adsProvider;
    private final Provider navigationProvider;
    private final Provider teamsProvider;
    private final Provider commonToolProvider;

    /**
     * The provider order (common utilities, analytics, network, settings, ads, navigation, teams,
     * common tool) has to line up with the casts in get(), because all providers are raw and
     * interchangeable to the compiler.
     */
    public TagSquadFactory(TagsModule module, Provider commonUtilsProvider, Provider analyticsProvider, Provider networkProvider, Provider settingsProvider, Provider adsProvider, Provider navigationProvider, Provider teamsProvider, Provider commonToolProvider) {
        this.module = module;
        this.commonUtilsProvider = commonUtilsProvider;
        this.analyticsProvider = analyticsProvider;
        this.networkProvider = networkProvider;
        this.settingsProvider = settingsProvider;
        this.adsProvider = adsProvider;
        this.navigationProvider = navigationProvider;
        this.teamsProvider = teamsProvider;
        this.commonToolProvider = commonToolProvider;
    }

    public static TagSquadFactory create(TagsModule module, Provider commonUtilsProvider, Provider analyticsProvider, Provider networkProvider, Provider settingsProvider, Provider adsProvider, Provider navigationProvider, Provider teamsProvider, Provider commonToolProvider) {
        // Static counterpart of the constructor, taking the same arguments in the same order.
        return new TagSquadFactory(module, commonUtilsProvider, analyticsProvider, networkProvider, settingsProvider, adsProvider, navigationProvider, teamsProvider, commonToolProvider);
    }

    public static SquadDependencies provideTagSquad(TagsModule module, AppComponent commonUtils, AnalyticsApi analytics, NetworkComponent network, SettingsComponent settings, AdsBlApi adsBl, NavigationRouter navigation, TeamsApi teams, CommonToolApi commonTool) {
        // Arguments reach createTagSquadApi in the order received; a null return makes
        // checkNotNullFromProvides throw a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.createTagSquadApi(commonUtils, analytics, network, settings, adsBl, navigation, teams, commonTool));
    }

    @Override
    public SquadDependencies get() {
        // Providers are evaluated left to right on each call; if one throws, the later providers
        // and the module are not called.
        return provideTagSquad(this.module, (AppComponent) this.commonUtilsProvider.get(), (AnalyticsApi) this.analyticsProvider.get(), (NetworkComponent) this.networkProvider.get(), (SettingsComponent) this.settingsProvider.get(), (AdsBlApi) this.adsProvider.get(), (NavigationRouter) this.navigationProvider.get(), (TeamsApi) this.teamsProvider.get(), (CommonToolApi) this.commonToolProvider.get());
    }
}
