/*
 * Supplies FeatureTagMainFeedDependencies, the largest set of inputs among the factories here.
 * get() resolves vote core, common utils, network, settings, remote settings, analytics, core ads,
 * complaints, navigation, transfers, tournaments, matches, AdsBlApi, teams, admin, user, players
 * and common tool in that order. The static provideTagsMainFeed then hands them with the module to
 * createTagsMainFeedApi and rejects a null result. All of this repeats on every get(), and the
 * factory holds no cached value.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.example.feature_complaints_core.di.ComplaintsComponent;
import com.valvorix.common.common_bl.admin.di.AdminComponent;
import com.valvorix.common.common_bl.ads.di.AdsBlApi;
import com.valvorix.common.common_bl.matches.di.MatchesComponent;
import com.valvorix.common.common_bl.players.di.PlayersApi;
import com.valvorix.common.common_bl.teams.di.TeamsApi;
import com.valvorix.common.common_bl.tournaments.di.TournamentsApi;
import com.valvorix.common.common_bl.transfers.di.TransfersApi;
import com.valvorix.common.common_bl.user.di.UserComponent;
import com.valvorix.common.common_utils.di.AppComponent;
import com.valvorix.common_tool.di.CommonToolApi;
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi;
import com.valvorix.core.core_ads.di.AdsComponent;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.core.core_network.di.NetworkComponent;
import com.valvorix.core.core_remote_settings.di.RemoteSettingsDependencies;
import com.valvorix.core.core_settings.di.SettingsComponent;
import com.valvorix.feature_tags_main_feed.di.FeatureTagMainFeedDependencies;
import com.valvorix.features.feature_vote_core.di.VoteCoreComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the tag main feed dependencies from eighteen providers through
 * TagsModule.createTagsMainFeedApi. Every provider field has the raw Provider type, so the
 * compiler cannot tell them apart. The type each one must yield is fixed only by its cast in
 * get().
 */
public final class TagsMainFeedFactory implements Factory {
    /**
     * The TagsModule whose createTagsMainFeedApi is invoked on every get(); a null module shows up
     * only then, as NullPointerException.
     */
    private final TagsModule module;

    private final Provider voteCoreProvider;

    /**
     * Yields AppComponent, the same type that other factories in this package name utilsProvider.
     */
    private final Provider commonUtilsProvider;

    private final Provider networkProvider;

    private final Provider settingsProvider;

    /**
     * Yields RemoteSettingsDependencies, an input separate from the core SettingsComponent of
     * settingsProvider.
     */
    private final Provider remoteSettingsProvider;

    private final Provider analyticsProvider;

    /**
     * Yields the core AdsComponent, while adsBlProvider yields AdsBlApi, and a swap between them
     * fails only at the casts.
     */
    private final Provider adsProvider;

    /**
     * Yields ComplaintsComponent, the eighth argument to the module.
     */
    private final Provider complaintsProvider;

    private final Provider navigationProvider;

    private final Provider transfersProvider;

    private final Provider tournamentsProvider;

    private final Provider matchesProvider;

    /**
     * Yields AdsBlApi, the thirteenth input; see adsProvider for the core ads type.
     */
    private final Provider adsBlProvider;

    private final Provider teamsProvider;

    /**
     * Yields AdminComponent, the fifteenth of the eighteen inputs.
     */
    private final Provider adminProvider;

    /**
     * Yields UserComponent, the same type the search and subscriptions factories take.
     */
    private final Provider userProvider;

    private final Provider playersProvider;

    /**
     * Yields CommonToolApi, which get() reads last, so any earlier failure means it is never
     * called.
     */
    private final Provider commonToolProvider;

    /**
     * Nineteen parameters with the module first; the eighteen providers follow the module method's
     * parameter order exactly and are stored without being read.
     */
    public TagsMainFeedFactory(TagsModule module, Provider voteCoreProvider,
            Provider commonUtilsProvider, Provider networkProvider, Provider settingsProvider,
            Provider remoteSettingsProvider, Provider analyticsProvider, Provider adsProvider,
            Provider complaintsProvider, Provider navigationProvider, Provider transfersProvider,
            Provider tournamentsProvider, Provider matchesProvider, Provider adsBlProvider,
            Provider teamsProvider, Provider adminProvider, Provider userProvider, Provider playersProvider,
            Provider commonToolProvider) {
        this.module = module;
        this.voteCoreProvider = voteCoreProvider;
        this.commonUtilsProvider = commonUtilsProvider;
        this.networkProvider = networkProvider;
        this.settingsProvider = settingsProvider;
        this.remoteSettingsProvider = remoteSettingsProvider;
        this.analyticsProvider = analyticsProvider;
        this.adsProvider = adsProvider;
        this.complaintsProvider = complaintsProvider;
        this.navigationProvider = navigationProvider;
        this.transfersProvider = transfersProvider;
        this.tournamentsProvider = tournamentsProvider;
        this.matchesProvider = matchesProvider;
        this.adsBlProvider = adsBlProvider;
        this.teamsProvider = teamsProvider;
        this.adminProvider = adminProvider;
        this.userProvider = userProvider;
        this.playersProvider = playersProvider;
        this.commonToolProvider = commonToolProvider;
    }

    /**
     * Builds the same factory as the constructor with identical arguments, and neither rejects a
     * null provider, which fails only inside get().
     */
    public static TagsMainFeedFactory create(TagsModule module, Provider voteCoreProvider,
            Provider commonUtilsProvider, Provider networkProvider, Provider settingsProvider,
            Provider remoteSettingsProvider, Provider analyticsProvider, Provider adsProvider,
            Provider complaintsProvider, Provider navigationProvider, Provider transfersProvider,
            Provider tournamentsProvider, Provider matchesProvider, Provider adsBlProvider,
            Provider teamsProvider, Provider adminProvider, Provider userProvider, Provider playersProvider,
            Provider commonToolProvider) {
        return new TagsMainFeedFactory(module, voteCoreProvider, commonUtilsProvider, networkProvider, settingsProvider, remoteSettingsProvider, analyticsProvider, adsProvider, complaintsProvider, navigationProvider, transfersProvider, tournamentsProvider, matchesProvider, adsBlProvider, teamsProvider, adminProvider, userProvider, playersProvider, commonToolProvider);
    }

    public static FeatureTagMainFeedDependencies provideTagsMainFeed(
            TagsModule instance, VoteCoreComponent voteCore, AppComponent commonUtils,
            NetworkComponent network, SettingsComponent settings,
            RemoteSettingsDependencies remoteSettings, AnalyticsApi analytics, AdsComponent ads,
            ComplaintsComponent complaints, NavigationRouter navigation,
            TransfersApi transfers, TournamentsApi tournaments, MatchesComponent matches,
            AdsBlApi adsBl, TeamsApi teams, AdminComponent admin, UserComponent user,
            PlayersApi players, CommonToolApi commonTool) {
        // Passes the resolved values straight to the module; any null among them is handed on
        // unchecked, and only the module's return value is null-checked, throwing
        // NullPointerException if it is null.
        return Preconditions.checkNotNullFromProvides(instance.createTagsMainFeedApi(voteCore, commonUtils, network, settings, remoteSettings, analytics, ads, complaints, navigation, transfers, tournaments, matches, adsBl, teams, admin, user, players, commonTool));
    }

    @Override
    public FeatureTagMainFeedDependencies get() {
        // Example: if userProvider yields something that is not a UserComponent, sixteen
        // providers, userProvider included, have already been called when the cast throws
        // ClassCastException. playersProvider and commonToolProvider are skipped, and any side
        // effects of the earlier calls have already happened.
        return provideTagsMainFeed(module, (VoteCoreComponent) this.voteCoreProvider.get(), (AppComponent) this.commonUtilsProvider.get(), (NetworkComponent) this.networkProvider.get(), (SettingsComponent) this.settingsProvider.get(), (RemoteSettingsDependencies) this.remoteSettingsProvider.get(), (AnalyticsApi) this.analyticsProvider.get(), (AdsComponent) this.adsProvider.get(), (ComplaintsComponent) this.complaintsProvider.get(), (NavigationRouter) this.navigationProvider.get(), (TransfersApi) this.transfersProvider.get(), (TournamentsApi) this.tournamentsProvider.get(), (MatchesComponent) this.matchesProvider.get(), (AdsBlApi) this.adsBlProvider.get(), (TeamsApi) this.teamsProvider.get(), (AdminComponent) this.adminProvider.get(), (UserComponent) this.userProvider.get(), (PlayersApi) this.playersProvider.get(), (CommonToolApi) this.commonToolProvider.get());
    }
}
