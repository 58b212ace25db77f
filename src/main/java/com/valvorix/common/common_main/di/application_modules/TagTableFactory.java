/*
 * Supplies TableDependencies from TagsModule.createTagTableApi using twelve inputs, each held as a
 * raw Provider. On get(), the providers are resolved left to right in the order utils, analytics,
 * network, settings, navigation, ads, table, teams, matches, tournaments, settingsBl, commonTool.
 * They are then passed with the module to the static provideTagTable, which calls the module and
 * rejects a null result. Unlike the tag statistics and transfers factories, this one takes no core
 * AdsComponent, and its only ads input is AdsBlApi.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.ads.di.AdsBlApi;
import com.valvorix.common.common_bl.matches.di.MatchesComponent;
import com.valvorix.common.common_bl.table.di.TableApi;
import com.valvorix.common.common_bl.teams.di.TeamsApi;
import com.valvorix.common.common_bl.tournaments.di.TournamentsApi;
import com.valvorix.common.common_utils.di.AppComponent;
import com.valvorix.common_tool.di.CommonToolApi;
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.core.core_network.di.NetworkComponent;
import com.valvorix.core.core_settings.di.SettingsComponent;
import com.valvorix.features.tags.feature_tag_table.di.TableDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TagTableFactory implements Factory {
    private final TagsModule module;

    private final Provider utilsProvider;

    private final Provider analyticsProvider;

    private final Provider networkProvider;

    /**
     * Yields the core SettingsComponent, whereas settingsBlProvider yields a different type, the
     * common_bl SettingsApi.
     */
    private final Provider settingsProvider;

    private final Provider navigationProvider;

    /**
     * Despite the plain name, yields AdsBlApi rather than a core AdsComponent.
     */
    private final Provider adsProvider;

    private final Provider tableProvider;

    private final Provider teamsProvider;

    private final Provider matchesProvider;

    private final Provider tournamentsProvider;

    /**
     * Yields com.valvorix.common.common_bl.settings.di.SettingsApi, which is written fully
     * qualified in provideTagTable and get() because it is not imported.
     */
    private final Provider settingsBlProvider;

    private final Provider commonToolProvider;

    /**
     * Thirteen parameters: the module, then twelve providers in the exact order createTagTableApi
     * expects, so a misordered pair compiles and fails only at a cast in get().
     */
    public TagTableFactory(TagsModule module, Provider utilsProvider,
            Provider analyticsProvider, Provider networkProvider, Provider settingsProvider,
            Provider navigationProvider, Provider adsProvider, Provider tableProvider,
            Provider teamsProvider, Provider matchesProvider,
            Provider tournamentsProvider, Provider settingsBlProvider,
            Provider commonToolProvider) {
        this.module = module;
        this.utilsProvider = utilsProvider;
        this.analyticsProvider = analyticsProvider;
        this.networkProvider = networkProvider;
        this.settingsProvider = settingsProvider;
        this.navigationProvider = navigationProvider;
        this.adsProvider = adsProvider;
        this.tableProvider = tableProvider;
        this.teamsProvider = teamsProvider;
        this.matchesProvider = matchesProvider;
        this.tournamentsProvider = tournamentsProvider;
        this.settingsBlProvider = settingsBlProvider;
        this.commonToolProvider = commonToolProvider;
    }

    public static TagTableFactory create(TagsModule module, Provider utilsProvider,
            Provider analyticsProvider, Provider networkProvider, Provider settingsProvider,
            Provider navigationProvider, Provider adsProvider, Provider tableProvider,
            Provider teamsProvider, Provider matchesProvider,
            Provider tournamentsProvider, Provider settingsBlProvider,
            Provider commonToolProvider) {
        return new TagTableFactory(module, utilsProvider, analyticsProvider, networkProvider, settingsProvider, navigationProvider, adsProvider, tableProvider, teamsProvider, matchesProvider, tournamentsProvider, settingsBlProvider, commonToolProvider);
    }

    /**
     * Works without providers: given resolved values it calls createTagTableApi directly, and a
     * null return becomes NullPointerException.
     */
    public static TableDependencies provideTagTable(
            TagsModule instance, AppComponent utils, AnalyticsApi analytics,
            NetworkComponent network, SettingsComponent settings,
            NavigationRouter navigation, AdsBlApi ads, TableApi table,
            TeamsApi teams, MatchesComponent matches,
            TournamentsApi tournaments, com.valvorix.common.common_bl.settings.di.SettingsApi settingsBl,
            CommonToolApi commonTool) {
        return Preconditions.checkNotNullFromProvides(instance.createTagTableApi(utils, analytics, network, settings, navigation, ads, table, teams, matches, tournaments, settingsBl, commonTool));
    }

    @Override
    public TableDependencies get() {
        // Example: with settingsProvider and settingsBlProvider swapped, utils, analytics and
        // network resolve, then the SettingsComponent cast throws ClassCastException and the
        // remaining eight providers are never read.
        return provideTagTable(module, (AppComponent) this.utilsProvider.get(), (AnalyticsApi) this.analyticsProvider.get(), (NetworkComponent) this.networkProvider.get(), (SettingsComponent) this.settingsProvider.get(), (NavigationRouter) this.navigationProvider.get(), (AdsBlApi) this.adsProvider.get(), (TableApi) this.tableProvider.get(), (TeamsApi) this.teamsProvider.get(), (MatchesComponent) this.matchesProvider.get(), (TournamentsApi) this.tournamentsProvider.get(), (com.valvorix.common.common_bl.settings.di.SettingsApi) this.settingsBlProvider.get(), (CommonToolApi) this.commonToolProvider.get());
    }
}
