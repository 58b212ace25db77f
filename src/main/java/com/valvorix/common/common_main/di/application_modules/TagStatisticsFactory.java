/*
 * Supplies TagStatisticsDependencies from TagsModule.createTagStatisticsApi, which takes eleven
 * inputs. Each input is held as a raw Provider and resolved only when get() runs, in the order
 * utils, analytics, settings, network, core ads, navigation, teams, tournaments, players,
 * AdsBlApi, common tool. The static provideTagStatistics accepts already-resolved values, calls
 * the module and null-checks its result, so get() is only provider resolution plus that call. The
 * constructor, create and provideTagStatistics all use this same order.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.ads.di.AdsBlApi;
import com.valvorix.common.common_bl.players.di.PlayersApi;
import com.valvorix.common.common_bl.teams.di.TeamsApi;
import com.valvorix.common.common_bl.tournaments.di.TournamentsApi;
import com.valvorix.common.common_utils.di.AppComponent;
import com.valvorix.common_tool.di.CommonToolApi;
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi;
import com.valvorix.core.core_ads.di.AdsComponent;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.core.core_network.di.NetworkComponent;
import com.valvorix.core.core_settings.di.SettingsComponent;
import com.valvorix.features.tags.feature_tag_statistics.di.TagStatisticsDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TagStatisticsFactory implements Factory {
    /**
     * The module whose createTagStatisticsApi does the construction; it is never null-checked, so
     * a null module fails with NullPointerException inside provideTagStatistics.
     */
    private final TagsModule module;

    private final Provider utilsProvider;

    private final Provider analyticsProvider;

    private final Provider settingsProvider;

    private final Provider networkProvider;

    /**
     * Yields the core AdsComponent, while adsBlProvider yields AdsBlApi, and the two must not be
     * swapped.
     */
    private final Provider adsProvider;

    private final Provider navigationProvider;

    private final Provider teamsProvider;

    private final Provider tournamentsProvider;

    private final Provider playersProvider;

    /**
     * Yields AdsBlApi, which is passed to the module as adsBl in tenth position.
     */
    private final Provider adsBlProvider;

    private final Provider commonToolProvider;

    /**
     * Twelve arguments: the module plus eleven providers, all raw, so the compiler cannot catch
     * two swapped providers of different types.
     */
    public TagStatisticsFactory(TagsModule module, Provider utilsProvider,
            Provider analyticsProvider, Provider settingsProvider, Provider networkProvider,
            Provider adsProvider, Provider navigationProvider, Provider teamsProvider,
            Provider tournamentsProvider, Provider playersProvider, Provider adsBlProvider,
            Provider commonToolProvider) {
        this.module = module;
        this.utilsProvider = utilsProvider;
        this.analyticsProvider = analyticsProvider;
        this.settingsProvider = settingsProvider;
        this.networkProvider = networkProvider;
        this.adsProvider = adsProvider;
        this.navigationProvider = navigationProvider;
        this.teamsProvider = teamsProvider;
        this.tournamentsProvider = tournamentsProvider;
        this.playersProvider = playersProvider;
        this.adsBlProvider = adsBlProvider;
        this.commonToolProvider = commonToolProvider;
    }

    public static TagStatisticsFactory create(TagsModule module,
            Provider utilsProvider, Provider analyticsProvider, Provider settingsProvider,
            Provider networkProvider, Provider adsProvider, Provider navigationProvider,
            Provider teamsProvider, Provider tournamentsProvider, Provider playersProvider,
            Provider adsBlProvider, Provider commonToolProvider) {
        return new TagStatisticsFactory(module, utilsProvider, analyticsProvider, settingsProvider, networkProvider, adsProvider, navigationProvider, teamsProvider, tournamentsProvider, playersProvider, adsBlProvider, commonToolProvider);
    }

    public static TagStatisticsDependencies provideTagStatistics(
            TagsModule instance, AppComponent utils, AnalyticsApi analytics,
            SettingsComponent settings, NetworkComponent network,
            AdsComponent ads, NavigationRouter navigation, TeamsApi teams,
            TournamentsApi tournaments, PlayersApi players, AdsBlApi adsBl,
            CommonToolApi commonTool) {
        // A null from createTagStatisticsApi is turned into NullPointerException, so get() either
        // returns a non-null value or throws.
        return Preconditions.checkNotNullFromProvides(instance.createTagStatisticsApi(utils, analytics, settings, network, ads, navigation, teams, tournaments, players, adsBl, commonTool));
    }

    @Override
    public TagStatisticsDependencies get() {
        // Each cast fixes what its provider must yield: for example, a swap of adsProvider and
        // adsBlProvider compiles but throws ClassCastException at the AdsComponent cast, after the
        // four earlier providers have been read.
        return provideTagStatistics(module, (AppComponent) this.utilsProvider.get(), (AnalyticsApi) this.analyticsProvider.get(), (SettingsComponent) this.settingsProvider.get(), (NetworkComponent) this.networkProvider.get(), (AdsComponent) this.adsProvider.get(), (NavigationRouter) this.navigationProvider.get(), (TeamsApi) this.teamsProvider.get(), (TournamentsApi) this.tournamentsProvider.get(), (PlayersApi) this.playersProvider.get(), (AdsBlApi) this.adsBlProvider.get(), (CommonToolApi) this.commonToolProvider.get());
    }
}
