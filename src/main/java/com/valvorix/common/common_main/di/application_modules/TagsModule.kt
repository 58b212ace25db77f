/*
 * Adapts already-built application components to the dependency interfaces declared by the
 * tag-screen feature modules, so those features can get their services without depending on the
 * components directly. Each create function takes the components one feature needs and returns a
 * new instance of the matching nested class, which keeps those components in private fields. Every
 * member of a nested class forwards to one stored component, either by reading a property or by
 * calling a provider function, and it does this on each access without caching the result. The
 * module holds no state of its own, so its factories can be called in any order and any number of
 * times, as long as the components passed in already exist.
 */
package com.valvorix.common.common_main.di.application_modules

import com.example.feature_complaints_core.domain.interactor.ComplaintsInteractor
import com.valvorix.common.common_bl.admin.di.AdminComponent
import com.valvorix.common.common_bl.admin.domain.AddReactionsToContentInteractor
import com.valvorix.common.common_bl.admin.domain.DeleteUserPostInteractor
import com.valvorix.common.common_bl.admin.domain.PermanentlyBanUserInteractor
import com.valvorix.common.common_bl.admin.domain.TemporaryBanUserInteractor
import com.valvorix.common.common_bl.ads.di.AdsBlApi
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.discussions.di.DiscussionsBlComponent
import com.valvorix.common.common_bl.discussions.domain.GetUnreadDiscussionsCountInteractor
import com.valvorix.common.common_bl.matches.di.MatchesComponent
import com.valvorix.common.common_bl.matches.domain.GetFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.GetTournamentTeaserMatchesInteractor
import com.valvorix.common.common_bl.matches.domain.MatchEventsUseCase
import com.valvorix.common.common_bl.matches.domain.MatchStatisticsUseCase
import com.valvorix.common.common_bl.matches.domain.RemoveFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.SaveFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.news.di.NewsApi
import com.valvorix.common.common_bl.news.domain.NewsInteractor
import com.valvorix.common.common_bl.page.di.PageDependencies
import com.valvorix.common.common_bl.page.domen.PageShareLinkInteractor
import com.valvorix.common.common_bl.players.di.PlayersApi
import com.valvorix.common.common_bl.players.domain.CheckShouldShowPlayerStatsHintInteractor
import com.valvorix.common.common_bl.players.domain.DismissPlayerStatsHintInteractor
import com.valvorix.common.common_bl.players.domain.GetPlayerMatchStatsInfoInteractor
import com.valvorix.common.common_bl.players.domain.GetPlayerSeasonMatchesStatsInteractor
import com.valvorix.common.common_bl.players.domain.GetPlayerSeasonsForStatInteractor
import com.valvorix.common.common_bl.players.domain.GetPlayerStatsForSeasonInteractor
import com.valvorix.common.common_bl.players.domain.GetPlayerStatsInteractor
import com.valvorix.common.common_bl.players.domain.GetPlayerStatsTagsInteractor
import com.valvorix.common.common_bl.players.domain.IncreasePlayerStatsHintShownCounterInteractor
import com.valvorix.common.common_bl.settings.di.SettingsApi
import com.valvorix.common.common_bl.settings.domain.CheckShouldShowTableHintInteractor
import com.valvorix.common.common_bl.settings.domain.SaveTableHintIsShownInteractor
import com.valvorix.common.common_bl.settings.domain.SetNeverShowTableHintInteractor
import com.valvorix.common.common_bl.subscriptions.di.SubscriptionsApi
import com.valvorix.common.common_bl.subscriptions.domain.HasUserActivePremiumInteractor
import com.valvorix.common.common_bl.table.di.TableApi
import com.valvorix.common.common_bl.table.domen.team.GetTeamTableInteractor
import com.valvorix.common.common_bl.table.domen.tournament.GetTournamentTableInteractor
import com.valvorix.common.common_bl.teams.di.TeamsApi
import com.valvorix.common.common_bl.teams.domain.GetPlayersPerGameRankStatInteractor
import com.valvorix.common.common_bl.teams.domain.GetPlayersRankStatInteractor
import com.valvorix.common.common_bl.teams.domain.GetSeasonPlayersRankStatsInteractor
import com.valvorix.common.common_bl.teams.domain.GetTeamSeasonsAndTournamentsInteractor
import com.valvorix.common.common_bl.teams.domain.GetTeamsPerGameRankStatInteractor
import com.valvorix.common.common_bl.teams.domain.GetTeamsRankStatInteractor
import com.valvorix.common.common_bl.teams.domain.TeamInteractor
import com.valvorix.common.common_bl.teams.domain.TeamPopularLineupInteractor
import com.valvorix.common.common_bl.teams.domain.TeamRankingInteractor
import com.valvorix.common.common_bl.teams.domain.TeamRosterYearsInteractor
import com.valvorix.common.common_bl.teams.domain.TeamSeasonsInteractor
import com.valvorix.common.common_bl.teams.domain.TeamStatsInteractor
import com.valvorix.common.common_bl.teams.domain.TeamTypeInteractor
import com.valvorix.common.common_bl.teams.domain.TeamsInteractor
import com.valvorix.common.common_bl.tournaments.di.TournamentsApi
import com.valvorix.common.common_bl.tournaments.domain.GetTournamentSeasonsInteractor
import com.valvorix.common.common_bl.tournaments.domain.GetTournamentTopPlayersStatsInteractor
import com.valvorix.common.common_bl.tournaments.domain.TournamentTransfersInteractor
import com.valvorix.common.common_bl.transfers.di.TransfersApi
import com.valvorix.common.common_bl.transfers.domain.GetTeamTransferWindowsInteractor
import com.valvorix.common.common_bl.transfers.domain.GetTeamTransfersInteractor
import com.valvorix.common.common_bl.transfers.domain.GetTournamentTransferWindowsInteractor
import com.valvorix.common.common_bl.transfers.domain.GetTournamentTransfersInteractor
import com.valvorix.common.common_bl.transfers.domain.TransfersInteractor
import com.valvorix.common.common_bl.user.di.UserComponent
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_utils.auth.notification.AuthNotificationController
import com.valvorix.common.common_utils.content_blocker.ContentBlocker
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.date.DateUtils
import com.valvorix.common.common_utils.di.AppComponent
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.common.common_utils.screens_counter.ScreensCounter
import com.valvorix.common.common_utils.ui.comment_count_notificator.CommentCountNotificator
import com.valvorix.common.common_utils.util.TransfersUtil
import com.valvorix.common_tool.di.CommonToolApi
import com.valvorix.common_tool.share.ImageShareHandler
import com.valvorix.common_tool.share.ScreenWidgetsImageShareHandler
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi
import com.valvorix.core.core_ads.di.AdsComponent
import com.valvorix.core.core_ads.domain.AdsManager
import com.valvorix.core.core_ads.presentation.AdsDelegateFactory
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.di.NetworkComponent
import com.valvorix.core.core_network.source.CommentSource
import com.valvorix.core.core_network.source.CountrySource
import com.valvorix.core.core_network.source.MatchEventsSource
import com.valvorix.core.core_network.source.MatchSource
import com.valvorix.core.core_network.source.ProfileSource
import com.valvorix.core.core_network.source.ProfileUpdateSource
import com.valvorix.core.core_network.source.ReactionSource
import com.valvorix.core.core_network.source.StatsSource
import com.valvorix.core.core_network.source.TeamSource
import com.valvorix.core.core_network.source.TournamentDataSource
import com.valvorix.core.core_remote_settings.data.RemoteConfigSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import com.valvorix.core.core_settings.di.SettingsComponent
import com.valvorix.features.feature_vote_core.di.VoteCoreComponent
import com.valvorix.features.feature_vote_core.domain.interactor.VoteInteractor
import com.valvorix.features.tags.feature_tag_table.di.TableDependencies
import com.valvorix.features.tags.feature_tags_main.di.FeatureTagsMainDependencies
import com.valvorix.feature_tags_main_feed.di.FeatureTagMainFeedDependencies

/**
 * Holder for factory functions and adapter classes, with no fields of its own. The adapters are
 * plain nested classes, not inner ones, so they keep no reference to a TagsModule instance and
 * could be constructed without one.
 */
class TagsModule {

    /**
     * Builds the career-tab adapter. The return type needs its full package because the nested
     * class has the same simple name, TagCareerDependencies. Inside TagsModule, the unqualified
     * name in the constructor call resolves to the nested class, not to the feature interface.
     * Arguments are passed by name, so the constructor's parameter order can differ from this
     * list, and the navigator parameter is stored under the name appNavigator.
     */
    fun createTagCareerApi(
        commonUtilsApi: AppComponent,
        analyticsCoreApi: AnalyticsApi,
        networkCoreApi: NetworkComponent,
        settingsCoreApi: SettingsComponent,
        adsCoreApi: com.valvorix.core.core_ads.di.AdsComponent,
        adsApi: com.valvorix.common.common_bl.ads.di.AdsBlApi,
        navigator: NavigationRouter,
        commonToolApi: CommonToolApi,
    ): com.valvorix.features.tags.feature_tag_career.di.TagCareerDependencies = TagCareerDependencies(
        commonUtilsApi = commonUtilsApi,
        analyticsCoreApi = analyticsCoreApi,
        networkCoreApi = networkCoreApi,
        settingsCoreApi = settingsCoreApi,
        adsCoreApi = adsCoreApi,
        appNavigator = navigator,
        adsApi = adsApi,
        commonToolApi = commonToolApi,
    )

    /**
     * Builds the cost-tab adapter from ten components. The user, discussions and subscriptions
     * components are what this factory adds beyond the career one. The return type is fully
     * qualified for the same name-clash reason as the career factory.
     */
    fun createTagCostApi(
        commonUtilsApi: AppComponent,
        analyticsCoreApi: AnalyticsApi,
        networkCoreApi: NetworkComponent,
        settingsCoreApi: SettingsComponent,
        adsCoreApi: com.valvorix.core.core_ads.di.AdsComponent,
        adsApi: com.valvorix.common.common_bl.ads.di.AdsBlApi,
        navigator: NavigationRouter,
        subscriptionsApi: SubscriptionsApi,
        userApi: UserComponent,
        discussionsApi: DiscussionsBlComponent,
    ): com.valvorix.features.tags.feature_tag_cost.di.TagCostDependencies = TagCostDependencies(
        commonUtilsApi = commonUtilsApi,
        userApi = userApi,
        discussionsApi = discussionsApi,
        analyticsCoreApi = analyticsCoreApi,
        networkCoreApi = networkCoreApi,
        settingsCoreApi = settingsCoreApi,
        adsCoreApi = adsCoreApi,
        appNavigator = navigator,
        adsApi = adsApi,
        subscriptionsApi = subscriptionsApi,
    )

    /**
     * The smallest factory. The custom-tab adapter needs only the utilities, network and settings
     * components plus the router, and like every other factory it returns a new adapter on each
     * call.
     */
    fun createTagCustomTabApi(
        commonUtilsApi: AppComponent,
        networkCoreApi: NetworkComponent,
        settingsCoreApi: SettingsComponent,
        navigator: NavigationRouter,
    ): com.valvorix.feature_tag_custom_tab.di.TagCustomTabDependencies = TagCustomTabDependencies(
        commonUtilsApi = commonUtilsApi,
        networkCoreApi = networkCoreApi,
        settingsCoreApi = settingsCoreApi,
        appNavigator = navigator,
    )

    /**
     * Builds the matches-tab adapter. No network component is taken here: match data reaches the
     * feature through interactors and use cases from matchesApi, and the page component supplies
     * the share-link interactor.
     */
    fun createTagMatchesApi(
        commonUtilsApi: AppComponent,
        appNavigator: NavigationRouter,
        analyticsCoreApi: AnalyticsApi,
        settingsCoreApi: SettingsComponent,
        adsCoreApi: com.valvorix.core.core_ads.di.AdsComponent,
        adsApi: com.valvorix.common.common_bl.ads.di.AdsBlApi,
        pageApi: com.valvorix.common.common_bl.page.di.PageDependencies,
        matchesApi: com.valvorix.common.common_bl.matches.di.MatchesComponent,
        commonToolApi: CommonToolApi,
    ): com.valvorix.features.tags.feature_tag_matches.di.TagMatchesDependencies = TagMatchesDependencies(
        analyticsCoreApi = analyticsCoreApi,
        commonUtilsApi = commonUtilsApi,
        appNavigator = appNavigator,
        settingsCoreApi = settingsCoreApi,
        adsCoreApi = adsCoreApi,
        pageApi = pageApi,
        matchesApi = matchesApi,
        adsApi = adsApi,
        commonToolApi = commonToolApi,
    )

    /**
     * Builds the squad adapter. Here the declared return type is the feature's SquadDependencies
     * and the object built is the nested TagSquadDependencies, so the names differ and no clash
     * arises. Most of the adapter's members come from the teams component.
     */
    fun createTagSquadApi(
        commonUtilsApi: AppComponent,
        analyticsCoreApi: AnalyticsApi,
        networkCoreApi: NetworkComponent,
        settingsCoreApi: SettingsComponent,
        adsApi: com.valvorix.common.common_bl.ads.di.AdsBlApi,
        appNavigator: NavigationRouter,
        teamsApi: TeamsApi,
        commonToolApi: CommonToolApi,
    ): com.valvorix.features.tags.feature_tag_squad.di.SquadDependencies = TagSquadDependencies(
        analyticsCoreApi = analyticsCoreApi,
        commonUtilsApi = commonUtilsApi,
        networkCoreApi = networkCoreApi,
        settingsCoreApi = settingsCoreApi,
        appNavigator = appNavigator,
        adsApi = adsApi,
        teamsApi = teamsApi,
        commonToolApi = commonToolApi,
    )

    /**
     * Builds the main-feed adapter, the widest one, with eighteen components. Each argument goes
     * to the constructor parameter of the same name. Adding a dependency therefore means touching
     * this parameter list, this call and the nested class constructor together.
     */
    fun createTagsMainFeedApi(
        voteCoreApi: VoteCoreComponent,
        commonUtilsApi: AppComponent,
        networkCoreApi: NetworkComponent,
        settingsCoreApi: SettingsComponent,
        remoteSettingsCoreApi: com.valvorix.core.core_remote_settings.di.RemoteSettingsDependencies,
        analyticsCoreApi: AnalyticsApi,
        adsCoreApi: com.valvorix.core.core_ads.di.AdsComponent,
        complaintsCoreApi: com.example.feature_complaints_core.di.ComplaintsComponent,
        appNavigator: NavigationRouter,
        transfersApi: com.valvorix.common.common_bl.transfers.di.TransfersApi,
        tournamentsApi: com.valvorix.common.common_bl.tournaments.di.TournamentsApi,
        matchesApi: com.valvorix.common.common_bl.matches.di.MatchesComponent,
        adsApi: AdsBlApi,
        teamsApi: TeamsApi,
        adminApi: AdminComponent,
        userApi: UserComponent,
        playersApi: com.valvorix.common.common_bl.players.di.PlayersApi,
        commonToolApi: CommonToolApi,
    ): FeatureTagMainFeedDependencies = TagsMainFeedDependencies(
        analyticsCoreApi = analyticsCoreApi,
        adsCoreApi = adsCoreApi,
        commonUtilsApi = commonUtilsApi,
        appNavigator = appNavigator,
        voteCoreApi = voteCoreApi,
        complaintsCoreApi = complaintsCoreApi,
        networkCoreApi = networkCoreApi,
        settingsCoreApi = settingsCoreApi,
        remoteSettingsCoreApi = remoteSettingsCoreApi,
        transfersApi = transfersApi,
        tournamentsApi = tournamentsApi,
        matchesApi = matchesApi,
        adsApi = adsApi,
        teamsApi = teamsApi,
        adminApi = adminApi,
        userApi = userApi,
        playersApi = playersApi,
        commonToolApi = commonToolApi,
    )

    /**
     * Builds the statistics adapter from eleven components. The tournaments, teams and players
     * components together supply the season, ranking and hint interactors that the adapter
     * exposes.
     */
    fun createTagStatisticsApi(
        commonUtilsApi: AppComponent,
        analyticsCoreApi: AnalyticsApi,
        settingsCoreApi: SettingsComponent,
        networkCoreApi: NetworkComponent,
        adsCoreApi: com.valvorix.core.core_ads.di.AdsComponent,
        appNavigator: NavigationRouter,
        teamsApi: TeamsApi,
        tournamentsApi: TournamentsApi,
        playersApi: com.valvorix.common.common_bl.players.di.PlayersApi,
        adsApi: AdsBlApi,
        commonToolApi: CommonToolApi,
    ): com.valvorix.features.tags.feature_tag_statistics.di.TagStatisticsDependencies = TagStatisticsDependencies(
        analyticsCoreApi = analyticsCoreApi,
        commonUtilsApi = commonUtilsApi,
        networkCoreApi = networkCoreApi,
        settingsCoreApi = settingsCoreApi,
        adsCoreApi = adsCoreApi,
        adsApi = adsApi,
        appNavigator = appNavigator,
        tournamentsApi = tournamentsApi,
        teamsApi = teamsApi,
        playersApi = playersApi,
        commonToolApi = commonToolApi,
    )

    /**
     * Builds the table adapter. It is the only factory that takes TableApi and the business-layer
     * SettingsApi. SettingsApi supplies the table-hint interactors and is a separate object from
     * the SettingsComponent used for local settings.
     */
    fun createTagTableApi(
        commonUtilsApi: AppComponent,
        analyticsCoreApi: AnalyticsApi,
        networkCoreApi: NetworkComponent,
        settingsCoreApi: SettingsComponent,
        appNavigator: NavigationRouter,
        adsApi: AdsBlApi,
        tableApi: TableApi,
        teamsApi: TeamsApi,
        matchesApi: MatchesComponent,
        tournamentsApi: TournamentsApi,
        settingsApi: SettingsApi,
        commonToolApi: CommonToolApi,
    ): TableDependencies = TagTableDependencies(
        analyticsCoreApi = analyticsCoreApi,
        commonUtilsApi = commonUtilsApi,
        networkCoreApi = networkCoreApi,
        settingsCoreApi = settingsCoreApi,
        appNavigator = appNavigator,
        tableApi = tableApi,
        teamsApi = teamsApi,
        adsApi = adsApi,
        matchesApi = matchesApi,
        tournamentsApi = tournamentsApi,
        settingsApi = settingsApi,
        commonToolApi = commonToolApi,
    )

    /**
     * Builds the transfers adapter, whose declared return type is the feature's
     * TagTransfersComponent. The news component is taken only by this factory and backs the
     * adapter's newsInteractor.
     */
    fun createTagTransfersApi(
        commonUtilsApi: AppComponent,
        analyticsCoreApi: AnalyticsApi,
        settingsCoreApi: SettingsComponent,
        transfersApi: TransfersApi,
        tournamentsApi: TournamentsApi,
        adsCoreApi: com.valvorix.core.core_ads.di.AdsComponent,
        newsApi: NewsApi,
        adsApi: AdsBlApi,
        navigator: NavigationRouter,
        commonToolApi: CommonToolApi,
    ): com.valvorix.features.tags.feature_tag_transfers.di.TagTransfersComponent = TagTransfersDependencies(
        commonUtilsApi = commonUtilsApi,
        analyticsCoreApi = analyticsCoreApi,
        newsApi = newsApi,
        transfersApi = transfersApi,
        tournamentsApi = tournamentsApi,
        settingsCoreApi = settingsCoreApi,
        adsCoreApi = adsCoreApi,
        appNavigator = navigator,
        adsApi = adsApi,
        commonToolApi = commonToolApi,
    )

    /**
     * Builds the header adapter. Its network component is used only for the comment source, and
     * its tool component only for the image share launcher.
     */
    fun createTagsHeaderApi(
        commonUtilsApi: AppComponent,
        appNavigator: NavigationRouter,
        networkCoreApi: NetworkComponent,
        settingsCoreApi: SettingsComponent,
        commonToolApi: CommonToolApi,
        analyticsCoreApi: AnalyticsApi,
    ): com.valvorix.features.tags.feature_tags_header.di.TagsHeaderDependencies = TagsHeaderDependencies(
        commonUtilsApi = commonUtilsApi,
        networkCoreApi = networkCoreApi,
        appNavigator = appNavigator,
        settingsCoreApi = settingsCoreApi,
        analyticsCoreApi = analyticsCoreApi,
        commonToolApi = commonToolApi,
    )

    /**
     * Builds the main tags adapter. It returns the imported FeatureTagsMainDependencies, and the
     * nested class has a different simple name, TagsMainDependencies, so no qualification is
     * needed on the return type.
     */
    fun createTagsMainApi(
        commonUtilsApi: AppComponent,
        networkCoreApi: NetworkComponent,
        settingsCoreApi: SettingsComponent,
        pageApi: PageDependencies,
        userApi: UserComponent,
        commonToolApi: CommonToolApi,
        appNavigator: NavigationRouter,
    ): FeatureTagsMainDependencies = TagsMainDependencies(
        commonUtilsApi = commonUtilsApi,
        appNavigator = appNavigator,
        settingsCoreApi = settingsCoreApi,
        networkCoreApi = networkCoreApi,
        pageApi = pageApi,
        userApi = userApi,
        commonToolApi = commonToolApi,
    )

    /**
     * Adapter behind the career tab. Each override is an expression body, so every call
     * re-evaluates its right-hand side: properties such as resultHandler are read again, and
     * functions such as provideTeamSource() or adsConfig() are invoked again. Whether those calls
     * hand back one shared object is decided by the components, not here.
     */
    class TagCareerDependencies(
        private val commonUtilsApi: AppComponent,
        private val analyticsCoreApi: AnalyticsApi,
        private val networkCoreApi: NetworkComponent,
        private val settingsCoreApi: SettingsComponent,
        private val adsCoreApi: com.valvorix.core.core_ads.di.AdsComponent,
        private val appNavigator: NavigationRouter,
        private val adsApi: com.valvorix.common.common_bl.ads.di.AdsBlApi,
        private val commonToolApi: CommonToolApi,
    ) : com.valvorix.features.tags.feature_tag_career.di.TagCareerDependencies {
        // Team data for this feature comes from the network component's team source, fetched by a
        // provide call on every request.
        override fun networkSource(): TeamSource = networkCoreApi.provideTeamSource()
        override fun resultHandler(): ResultHandler = commonUtilsApi.resultHandler
        override fun settings(): SettingsLocalSource = settingsCoreApi.mainSettings
        // The ads manager is obtained by calling adsConfig() on the core ads component, the same
        // call every other adapter uses for its AdsManager member.
        override fun adsDomain(): AdsManager = adsCoreApi.adsConfig()
        override fun coroutineProvider(): CoroutineDispatchers = commonUtilsApi.dispatchers
        override fun analyticsTracker(): AnalyticsTracker = analyticsCoreApi.getAnalyticsTracker()
        // The delegate factory also comes from the core ads component, through adsPresenter(), so
        // adsDomain and adsPresenter both depend on adsCoreApi.
        override fun adsPresenter(): AdsDelegateFactory = adsCoreApi.adsPresenter()
        // Sharing here uses the tool component's imageShareLauncher, not the screen-widgets
        // shareManager that the matches and main adapters use.
        override fun shareProvider(): ImageShareHandler = commonToolApi.imageShareLauncher
        override fun eventMediator(): EventMediator = commonUtilsApi.eventMediator
        // Returns the footer banner interactor from the ads business component. The header banner
        // interactor is exposed by the next member, adsRepository.
        override fun adsInteractor(): GetFooterBannerAdInteractor = adsApi.getFooterBannerAdInteractor
        override fun adsRepository(): GetHeaderBannerAdInteractor = adsApi.getHeaderBannerAdInteractor
        // The resource manager type is written with its full package even though it is imported;
        // both forms name the same type.
        override fun resourceManager(): com.valvorix.common.common_utils.resource_manager.ResourceManager = commonUtilsApi.resourceManager
        override fun dateUtils(): DateUtils = commonUtilsApi.dateUtils
        // The router is returned exactly as it was passed into the factory, so every member of
        // this feature that navigates uses the caller's router.
        override fun navigator(): NavigationRouter = appNavigator
    }

    /**
     * Adapter behind the cost tab. Profile, stats and country data come straight from network
     * sources. Premium status, current-user info and the unread discussion count come from
     * business-layer interactors in three separate components.
     */
    class TagCostDependencies(
        private val commonUtilsApi: AppComponent,
        private val userApi: UserComponent,
        private val discussionsApi: DiscussionsBlComponent,
        private val analyticsCoreApi: AnalyticsApi,
        private val networkCoreApi: NetworkComponent,
        private val settingsCoreApi: SettingsComponent,
        private val adsCoreApi: com.valvorix.core.core_ads.di.AdsComponent,
        private val appNavigator: NavigationRouter,
        private val adsApi: com.valvorix.common.common_bl.ads.di.AdsBlApi,
        private val subscriptionsApi: SubscriptionsApi,
    ) : com.valvorix.features.tags.feature_tag_cost.di.TagCostDependencies {
        /**
         * The profile, stats and country sources are each fetched by calling the matching provide
         * function on the network component every time the getter runs.
         */
        override fun getProfileSource(): ProfileSource = networkCoreApi.provideProfileSource()
        override fun getStatsSource(): StatsSource = networkCoreApi.provideStatsSource()
        override fun getCountrySource(): CountrySource = networkCoreApi.provideCountrySource()
        /**
         * The result handler, event mediator, date utilities and resource manager are all plain
         * property reads on the utilities component.
         */
        override fun getResultHandler(): ResultHandler = commonUtilsApi.resultHandler
        override fun getEventMediator(): EventMediator = commonUtilsApi.eventMediator
        override fun getNavigationRouter(): NavigationRouter = appNavigator
        override fun getAnalyticsTracker(): AnalyticsTracker = analyticsCoreApi.getAnalyticsTracker()
        override fun getDateUtils(): DateUtils = commonUtilsApi.dateUtils
        override fun getResourceManager(): com.valvorix.common.common_utils.resource_manager.ResourceManager = commonUtilsApi.resourceManager
        override fun getFooterBannerAdInteractor(): GetFooterBannerAdInteractor = adsApi.getFooterBannerAdInteractor
        override fun getHeaderBannerAdInteractor(): GetHeaderBannerAdInteractor = adsApi.getHeaderBannerAdInteractor
        /**
         * Premium status is the only thing this adapter takes from the subscriptions component.
         */
        override fun getHasUserActivePremiumInteractor(): HasUserActivePremiumInteractor = subscriptionsApi.hasUserActivePremiumInteractor
        /**
         * Current-user info comes from the user component, which the main tags adapter also uses
         * for the same interactor.
         */
        override fun getCurrentUserInfoInteractor(): GetCurrentUserInfoInteractor = userApi.getCurrentUserInfoInteractor
        /**
         * The unread discussion count is the only thing taken from the discussions component.
         */
        override fun getUnreadDiscussionsCountInteractor(): GetUnreadDiscussionsCountInteractor = discussionsApi.getUnreadDiscussionsCountInteractor
    }

    /**
     * Adapter behind the custom tab, exposing five members: the router, a match-events network
     * source, the result handler, the event mediator and the main settings.
     */
    class TagCustomTabDependencies(
        private val commonUtilsApi: AppComponent,
        private val networkCoreApi: NetworkComponent,
        private val settingsCoreApi: SettingsComponent,
        private val appNavigator: NavigationRouter,
    ) : com.valvorix.feature_tag_custom_tab.di.TagCustomTabDependencies {
        override fun getNavigationApi(): NavigationRouter = appNavigator
        /**
         * The feature's only network source is the match-events source, fetched through
         * provideMatchEventsSource() on each request.
         */
        override fun getNetworkSource(): MatchEventsSource = networkCoreApi.provideMatchEventsSource()
        override fun getResultHandler(): ResultHandler = commonUtilsApi.resultHandler
        override fun getEventMediator(): EventMediator = commonUtilsApi.eventMediator
        /**
         * Main settings come from the settings component's mainSettings property, the same source
         * the career, squad, feed, table and header adapters use.
         */
        override fun getMainSettings(): SettingsLocalSource = settingsCoreApi.mainSettings
    }

    /**
     * Adapter behind the matches tab. Most members come from matchesApi, and ads, page share
     * links, utilities and sharing supply the rest. GetTournamentMatchesUseCase,
     * TournamentMatchesInteractor, GetTeamFiltersInteractor and GetMatchesInteractor are not
     * imported, so their full package names are required. The other qualified names are written
     * out but would resolve the same way from the imports.
     */
    class TagMatchesDependencies(
        private val analyticsCoreApi: AnalyticsApi,
        private val commonUtilsApi: AppComponent,
        private val appNavigator: NavigationRouter,
        private val settingsCoreApi: SettingsComponent,
        private val adsCoreApi: com.valvorix.core.core_ads.di.AdsComponent,
        private val pageApi: com.valvorix.common.common_bl.page.di.PageDependencies,
        private val matchesApi: com.valvorix.common.common_bl.matches.di.MatchesComponent,
        private val adsApi: com.valvorix.common.common_bl.ads.di.AdsBlApi,
        private val commonToolApi: CommonToolApi,
    ) : com.valvorix.features.tags.feature_tag_matches.di.TagMatchesDependencies {
        /**
         * Saving, removing and reading favourite-match info are all taken from the single
         * matchesApi instance passed to the factory.
         */
        override fun saveFavoriteMatchesInfoInteractor(): com.valvorix.common.common_bl.matches.domain.SaveFavoriteMatchesInfoInteractor = matchesApi.saveFavoriteMatchesInfoInteractor
        override fun removeFavoriteMatchesInfoInteractor(): com.valvorix.common.common_bl.matches.domain.RemoveFavoriteMatchesInfoInteractor = matchesApi.removeFavoriteMatchesInfoInteractor
        override fun getFavoriteMatchesInfoInteractor(): com.valvorix.common.common_bl.matches.domain.GetFavoriteMatchesInfoInteractor = matchesApi.getFavoriteMatchesInfoInteractor
        /**
         * The share-link interactor is the only member that uses the page component.
         */
        override fun pageShareLinkInteractor(): com.valvorix.common.common_bl.page.domen.PageShareLinkInteractor = pageApi.pageShareLinkInteractor
        override fun eventMediator(): EventMediator = commonUtilsApi.eventMediator
        override fun analyticsTracker(): AnalyticsTracker = analyticsCoreApi.getAnalyticsTracker()
        override fun resourceManager(): com.valvorix.common.common_utils.resource_manager.ResourceManager = commonUtilsApi.resourceManager
        override fun navigationRouter(): NavigationRouter = appNavigator
        /**
         * Two separate tournament-match members exist: this use case, and
         * tournamentMatchesInteractor further down. Both come from matchesApi.
         */
        override fun getTournamentMatchesUseCase(): com.valvorix.common.common_bl.matches.domain.GetTournamentMatchesUseCase = matchesApi.getTournamentMatchesUseCase
        override fun getFooterBannerAdInteractor(): GetFooterBannerAdInteractor = adsApi.getFooterBannerAdInteractor
        override fun getHeaderBannerAdInteractor(): GetHeaderBannerAdInteractor = adsApi.getHeaderBannerAdInteractor
        override fun dateUtils(): com.valvorix.common.common_utils.date.DateUtils = commonUtilsApi.dateUtils
        override fun tournamentMatchesInteractor(): com.valvorix.common.common_bl.matches.domain.TournamentMatchesInteractor = matchesApi.tournamentMatchesInteractor
        /**
         * Uses adsPresenter() on the core ads component, the same call the career adapter exposes
         * as adsPresenter.
         */
        override fun adsDelegateFactory(): AdsDelegateFactory = adsCoreApi.adsPresenter()
        /**
         * Unlike most adapters, sharing here is the tool component's shareManager, typed
         * ScreenWidgetsImageShareHandler, rather than imageShareLauncher.
         */
        override fun imageShareHandler(): ScreenWidgetsImageShareHandler = commonToolApi.shareManager
        /**
         * Team filters and the general matches interactor also come from matchesApi, so this
         * feature reads no network source directly.
         */
        override fun getTeamFiltersInteractor(): com.valvorix.common.common_bl.matches.domain.GetTeamFiltersInteractor = matchesApi.getTeamFiltersInteractor
        override fun getMatchesInteractor(): com.valvorix.common.common_bl.matches.domain.GetMatchesInteractor = matchesApi.getMatchesInteractor
        /**
         * In this adapter, adsRepository returns the AdsManager from adsConfig(). In the career
         * adapter, a member of the same name returns the header banner interactor instead.
         */
        override fun adsRepository(): AdsManager = adsCoreApi.adsConfig()
    }

    /**
     * Adapter behind the squad tab. Its members are properties with custom getters and no backing
     * field, so each read re-runs the getter and nothing is stored in the adapter. Most values
     * come from teamsApi.
     */
    class TagSquadDependencies(
        private val analyticsCoreApi: AnalyticsApi,
        private val commonUtilsApi: AppComponent,
        private val networkCoreApi: NetworkComponent,
        private val settingsCoreApi: SettingsComponent,
        private val appNavigator: NavigationRouter,
        private val adsApi: AdsBlApi,
        private val teamsApi: TeamsApi,
        private val commonToolApi: CommonToolApi,
    ) : com.valvorix.features.tags.feature_tag_squad.di.SquadDependencies {
        /**
         * The team type, seasons, popular lineup and roster years interactors are all plain
         * property reads on the teams component.
         */
        override val teamTypeInteractor: TeamTypeInteractor
            get() = teamsApi.teamTypeInteractor
        override val teamSeasonsInteractor: TeamSeasonsInteractor
            get() = teamsApi.teamSeasonsInteractor
        /**
         * Squad rankings come from three related teams interactors: overall rank stats, season
         * rank stats, and per-game rank stats further down.
         */
        override val getPlayersRankStatInteractor: GetPlayersRankStatInteractor
            get() = teamsApi.getPlayersRankStatInteractor
        override val getSeasonPlayersRankStatsInteractor: GetSeasonPlayersRankStatsInteractor
            get() = teamsApi.getSeasonPlayersRankStatsInteractor
        /**
         * The match source is fetched through provideMatchSource() on every read, not kept.
         */
        override val matchSource: MatchSource
            get() = networkCoreApi.provideMatchSource()
        override val teamPopularLineupInteractor: TeamPopularLineupInteractor
            get() = teamsApi.teamPopularLineupInteractor
        override val resultHandler: ResultHandler
            get() = commonUtilsApi.resultHandler
        override val eventMediator: EventMediator
            get() = commonUtilsApi.eventMediator
        override val getPlayersPerGameRankStatInteractor: GetPlayersPerGameRankStatInteractor
            get() = teamsApi.getPlayersPerGameRankStatInteractor
        /**
         * getAnalyticsTracker() is called on the analytics component on each read of this
         * property.
         */
        override val analyticsTracker: AnalyticsTracker
            get() = analyticsCoreApi.getAnalyticsTracker()
        override val teamRosterYearsInteractor: TeamRosterYearsInteractor
            get() = teamsApi.teamRosterYearsInteractor
        override val resourceManager: com.valvorix.common.common_utils.resource_manager.ResourceManager
            get() = commonUtilsApi.resourceManager
        override val navigationRouter: NavigationRouter
            get() = appNavigator
        override val getFooterBannerAdInteractor: GetFooterBannerAdInteractor
            get() = adsApi.getFooterBannerAdInteractor
        override val getHeaderBannerAdInteractor: GetHeaderBannerAdInteractor
            get() = adsApi.getHeaderBannerAdInteractor
        /**
         * Local settings are the settings component's mainSettings, shared with the other adapters
         * that expose main settings.
         */
        override val settingsLocalSource: SettingsLocalSource
            get() = settingsCoreApi.mainSettings
        /**
         * Sharing uses the tool component's imageShareLauncher.
         */
        override val imageShareHandler: ImageShareHandler
            get() = commonToolApi.imageShareLauncher
    }

    /**
     * Adapter behind the main feed, built from custom-getter properties only. Every one of its
     * eighteen stored components is read by at least one getter. Matches, transfers, teams,
     * players, votes, complaints, admin moderation and remote config all meet in this one object.
     */
    class TagsMainFeedDependencies(
        private val analyticsCoreApi: AnalyticsApi,
        private val adsCoreApi: com.valvorix.core.core_ads.di.AdsComponent,
        private val commonUtilsApi: AppComponent,
        private val appNavigator: NavigationRouter,
        private val voteCoreApi: VoteCoreComponent,
        private val complaintsCoreApi: com.example.feature_complaints_core.di.ComplaintsComponent,
        private val networkCoreApi: NetworkComponent,
        private val settingsCoreApi: SettingsComponent,
        private val remoteSettingsCoreApi: com.valvorix.core.core_remote_settings.di.RemoteSettingsDependencies,
        private val transfersApi: com.valvorix.common.common_bl.transfers.di.TransfersApi,
        private val tournamentsApi: com.valvorix.common.common_bl.tournaments.di.TournamentsApi,
        private val matchesApi: com.valvorix.common.common_bl.matches.di.MatchesComponent,
        private val adsApi: AdsBlApi,
        private val teamsApi: TeamsApi,
        private val adminApi: AdminComponent,
        private val userApi: UserComponent,
        private val playersApi: com.valvorix.common.common_bl.players.di.PlayersApi,
        private val commonToolApi: CommonToolApi,
    ) : FeatureTagMainFeedDependencies {
        /**
         * The favourite-match save, remove and read interactors all come from matchesApi, as they
         * do in the matches and table adapters.
         */
        override val saveFavoriteMatchesInfoInteractor: SaveFavoriteMatchesInfoInteractor
            get() = matchesApi.saveFavoriteMatchesInfoInteractor
        override val removeFavoriteMatchesInfoInteractor: RemoveFavoriteMatchesInfoInteractor
            get() = matchesApi.removeFavoriteMatchesInfoInteractor
        override val matchEventsUseCase: MatchEventsUseCase
            get() = matchesApi.matchEventsUseCase
        /**
         * Remote config is obtained by calling getRemoteConfigSource() on the remote settings
         * component on every read.
         */
        override val remoteConfigSource: RemoteConfigSource
            get() = remoteSettingsCoreApi.getRemoteConfigSource()
        override val getFavoriteMatchesInfoInteractor: GetFavoriteMatchesInfoInteractor
            get() = matchesApi.getFavoriteMatchesInfoInteractor
        /**
         * Team and tournament transfer windows, and team and tournament transfer lists, all come
         * from transfersApi.
         */
        override val getTeamTransferWindowsInteractor: GetTeamTransferWindowsInteractor
            get() = transfersApi.getTeamTransferWindowsInteractor
        override val getTournamentTransfersInteractor: GetTournamentTransfersInteractor
            get() = transfersApi.getTournamentTransfersInteractor
        /**
         * The comment count notificator is read from the utilities component and is exposed only
         * by this adapter.
         */
        override val commentCountNotificator: CommentCountNotificator
            get() = commonUtilsApi.commentCountNotificator
        override val teamStatsInteractor: TeamStatsInteractor
            get() = teamsApi.teamStatsInteractor
        override val getTournamentTransferWindowsInteractor: GetTournamentTransferWindowsInteractor
            get() = transfersApi.getTournamentTransferWindowsInteractor
        override val getTeamTransfersInteractor: GetTeamTransfersInteractor
            get() = transfersApi.getTeamTransfersInteractor
        /**
         * This tournament transfers interactor comes from the tournaments component, while
         * getTournamentTransfersInteractor above comes from transfersApi.
         */
        override val tournamentTransfersInteractor: TournamentTransfersInteractor
            get() = tournamentsApi.tournamentTransfersInteractor
        /**
         * Filled by calling playersApi.playersListSource(). This compiles only while that function
         * returns a GetPlayerStatsTagsInteractor, so changing its return type breaks this getter.
         */
        override val getPlayerStatsTagsInteractor: GetPlayerStatsTagsInteractor
            get() = playersApi.playersListSource()
        /**
         * TransfersUtil is taken from the utilities component's appUtils property, which therefore
         * has to be assignable to TransfersUtil.
         */
        override val transfersUtil: TransfersUtil
            get() = commonUtilsApi.appUtils
        /**
         * Top players for a tournament come from the tournaments component, the same interactor
         * the table adapter exposes.
         */
        override val getTournamentTopPlayersStatsInteractor: GetTournamentTopPlayersStatsInteractor
            get() = tournamentsApi.getTournamentTopPlayersStatsInteractor
        override val resultHandler: ResultHandler
            get() = commonUtilsApi.resultHandler
        override val eventMediator: EventMediator
            get() = commonUtilsApi.eventMediator
        override val analyticsTracker: AnalyticsTracker
            get() = analyticsCoreApi.getAnalyticsTracker()
        override val getTournamentTeaserMatchesInteractor: GetTournamentTeaserMatchesInteractor
            get() = matchesApi.getTournamentTeaserMatchesInteractor
        override val resourceManager: com.valvorix.common.common_utils.resource_manager.ResourceManager
            get() = commonUtilsApi.resourceManager
        override val settingsLocalSource: SettingsLocalSource
            get() = settingsCoreApi.mainSettings
        override val navigationRouter: NavigationRouter
            get() = appNavigator
        /**
         * User-level settings come from userSettings, which is separate from the mainSettings
         * exposed just above.
         */
        override val userDataLocalSource: UserDataLocalSource
            get() = settingsCoreApi.userSettings
        /**
         * Only the header banner interactor is exposed here; this adapter has no footer banner
         * member.
         */
        override val getHeaderBannerAdInteractor: GetHeaderBannerAdInteractor
            get() = adsApi.getHeaderBannerAdInteractor
        override val teamRankingInteractor: TeamRankingInteractor
            get() = teamsApi.teamRankingInteractor
        override val dateUtils: DateUtils
            get() = commonUtilsApi.dateUtils
        /**
         * Coroutine dispatchers come from the utilities component's dispatchers property; the
         * career adapter is the only other one that exposes them.
         */
        override val coroutineDispatchers: CoroutineDispatchers
            get() = commonUtilsApi.dispatchers
        override val teamInteractor: TeamInteractor
            get() = teamsApi.teamInteractor
        override val getCurrentUserInfoInteractor: GetCurrentUserInfoInteractor
            get() = userApi.getCurrentUserInfoInteractor
        /**
         * The delegate factory is produced by adsPresenter() on each read, alongside adsConfig()
         * for adsRepository below.
         */
        override val adsDelegateFactory: AdsDelegateFactory
            get() = adsCoreApi.adsPresenter()
        override val imageShareHandler: ImageShareHandler
            get() = commonToolApi.imageShareLauncher
        /**
         * The complaints interactor is read from the complaints component and is the only member
         * that uses it.
         */
        override val complaintsInteractor: ComplaintsInteractor
            get() = complaintsCoreApi.interactor
        /**
         * The auth notification controller comes from the utilities component's authNotification
         * property and appears in no other adapter.
         */
        override val authNotificationController: AuthNotificationController
            get() = commonUtilsApi.authNotification
        /**
         * The player stats interactor is obtained by calling playersApi.playersCache(), whose
         * return type must be GetPlayerStatsInteractor.
         */
        override val getPlayerStatsInteractor: GetPlayerStatsInteractor
            get() = playersApi.playersCache()
        /**
         * Permanent ban, temporary ban, adding reactions and deleting posts are each obtained by
         * calling a function on adminApi on every read. If adminApi builds a new interactor per
         * call, each read here gets a fresh one.
         */
        override val permanentlyBanUserInteractor: PermanentlyBanUserInteractor
            get() = adminApi.permanentlyBanUserInteractor()
        override val temporaryBanUserInteractor: TemporaryBanUserInteractor
            get() = adminApi.temporaryBanUserInteractor()
        override val teamsInteractor: TeamsInteractor
            get() = teamsApi.teamsInteractor
        override val addReactionsToContentInteractor: AddReactionsToContentInteractor
            get() = adminApi.addReactionsToContentInteractor()
        override val adsRepository: AdsManager
            get() = adsCoreApi.adsConfig()
        override val deleteUserPostInteractor: DeleteUserPostInteractor
            get() = adminApi.deleteUserPostInteractor()
        /**
         * The tournament data source is the only network source this adapter exposes, fetched
         * through a provide call on each read.
         */
        override val tournamentDataSource: TournamentDataSource
            get() = networkCoreApi.provideTournamentDataSource()
        override val transfersInteractor: TransfersInteractor
            get() = transfersApi.transfersInteractor
        /**
         * Vote handling is the only member taken from the vote component.
         */
        override val voteInteractor: VoteInteractor
            get() = voteCoreApi.voteInteractor
        /**
         * Match statistics and match events both come from matchesApi use cases.
         */
        override val matchStatisticsUseCase: MatchStatisticsUseCase
            get() = matchesApi.matchStatisticsUseCase
    }

    /**
     * Adapter behind the statistics tab, written as functions. Every player-related member calls a
     * separately named function on playersApi, and each function's return type has to match the
     * interactor type declared here. Reshaping PlayersApi can therefore break this class at
     * compile time.
     */
    class TagStatisticsDependencies(
        private val analyticsCoreApi: AnalyticsApi,
        private val commonUtilsApi: AppComponent,
        private val networkCoreApi: NetworkComponent,
        private val settingsCoreApi: SettingsComponent,
        private val adsCoreApi: AdsComponent,
        private val adsApi: AdsBlApi,
        private val appNavigator: NavigationRouter,
        private val tournamentsApi: TournamentsApi,
        private val teamsApi: TeamsApi,
        private val playersApi: PlayersApi,
        private val commonToolApi: CommonToolApi,
    ) : com.valvorix.features.tags.feature_tag_statistics.di.TagStatisticsDependencies {
        /**
         * Tournament seasons are the only member taken from the tournaments component.
         */
        override fun tournamentSeasonsInteractor(): GetTournamentSeasonsInteractor = tournamentsApi.getTournamentSeasonsInteractor
        /**
         * Player and team ranking members, both overall and per game, all come from teamsApi
         * properties.
         */
        override fun playersRankStatInteractor(): GetPlayersRankStatInteractor = teamsApi.getPlayersRankStatInteractor
        override fun seasonPlayersRankStatsInteractor(): GetSeasonPlayersRankStatsInteractor = teamsApi.getSeasonPlayersRankStatsInteractor
        override fun teamsPerGameRankStatInteractor(): GetTeamsPerGameRankStatInteractor = teamsApi.getTeamsPerGameRankStatInteractor
        /**
         * The match stats info interactor is obtained by calling playersApi.playersStatsSource().
         */
        override fun playerMatchStatsInfoInteractor(): GetPlayerMatchStatsInfoInteractor = playersApi.playersStatsSource()
        override fun eventMediator(): EventMediator = commonUtilsApi.eventMediator
        override fun playersPerGameRankStatInteractor(): GetPlayersPerGameRankStatInteractor = teamsApi.getPlayersPerGameRankStatInteractor
        override fun analyticsTracker(): AnalyticsTracker = analyticsCoreApi.getAnalyticsTracker()
        override fun resourceManager(): ResourceManager = commonUtilsApi.resourceManager
        /**
         * The hint counter comes from playersFilter(). Together with the dismiss and check members
         * below, it makes up the three player-stats hint members, all supplied by playersApi.
         */
        override fun increasePlayerStatsHintShownCounterInteractor(): IncreasePlayerStatsHintShownCounterInteractor = playersApi.playersFilter()
        override fun navigationRouter(): NavigationRouter = appNavigator
        override fun footerBannerAdInteractor(): GetFooterBannerAdInteractor = adsApi.getFooterBannerAdInteractor
        /**
         * Seasons available for stats come from playersSorter().
         */
        override fun playerSeasonsForStatInteractor(): GetPlayerSeasonsForStatInteractor = playersApi.playersSorter()
        /**
         * Dismissing the stats hint uses playersGateway().
         */
        override fun dismissPlayerStatsHintInteractor(): DismissPlayerStatsHintInteractor = playersApi.playersGateway()
        override fun headerBannerAdInteractor(): GetHeaderBannerAdInteractor = adsApi.getHeaderBannerAdInteractor
        override fun dateUtils(): DateUtils = commonUtilsApi.dateUtils
        override fun adsDelegateFactory(): AdsDelegateFactory = adsCoreApi.adsPresenter()
        override fun imageShareHandler(): ImageShareHandler = commonToolApi.imageShareLauncher
        /**
         * Stats for one season come from playersMapper().
         */
        override fun playerStatsForSeasonInteractor(): GetPlayerStatsForSeasonInteractor = playersApi.playersMapper()
        /**
         * The show-hint check comes from playersRepository(), the third hint-related member.
         */
        override fun checkShouldShowPlayerStatsHintInteractor(): CheckShouldShowPlayerStatsHintInteractor = playersApi.playersRepository()
        override fun teamsRankStatInteractor(): GetTeamsRankStatInteractor = teamsApi.getTeamsRankStatInteractor
        /**
         * Season match stats for a player come from playersValidator(), again matched only by
         * return type.
         */
        override fun playerSeasonMatchesStatsInteractor(): GetPlayerSeasonMatchesStatsInteractor = playersApi.playersValidator()
    }

    /**
     * Adapter behind the table tab. Standings come from tableApi, teaser and favourite matches
     * from matchesApi, top players from tournamentsApi, and table-hint state from the
     * business-layer SettingsApi.
     */
    class TagTableDependencies(
        private val analyticsCoreApi: AnalyticsApi,
        private val commonUtilsApi: AppComponent,
        private val networkCoreApi: NetworkComponent,
        private val settingsCoreApi: SettingsComponent,
        private val appNavigator: NavigationRouter,
        private val tableApi: TableApi,
        private val teamsApi: TeamsApi,
        private val adsApi: AdsBlApi,
        private val matchesApi: MatchesComponent,
        private val tournamentsApi: TournamentsApi,
        private val settingsApi: SettingsApi,
        private val commonToolApi: CommonToolApi,
    ) : TableDependencies {
        /**
         * Team and tournament standings are the only members taken from the table component.
         */
        override fun teamTableInteractor(): GetTeamTableInteractor = tableApi.getTeamTableInteractor
        override fun tournamentTableInteractor(): GetTournamentTableInteractor = tableApi.getTournamentTableInteractor
        override fun teamSeasonsAndTournamentsInteractor(): GetTeamSeasonsAndTournamentsInteractor = teamsApi.getTeamSeasonsAndTournamentsInteractor
        /**
         * The profile update source is this adapter's only network source, fetched by a provide
         * call on every request.
         */
        override fun profileUpdateSource(): ProfileUpdateSource = networkCoreApi.provideProfileUpdateSource()
        override fun settingsLocalSource(): SettingsLocalSource = settingsCoreApi.mainSettings
        override fun resultHandler(): ResultHandler = commonUtilsApi.resultHandler
        override fun analyticsTracker(): AnalyticsTracker = analyticsCoreApi.getAnalyticsTracker()
        override fun headerBannerAdInteractor(): GetHeaderBannerAdInteractor = adsApi.getHeaderBannerAdInteractor
        override fun footerBannerAdInteractor(): GetFooterBannerAdInteractor = adsApi.getFooterBannerAdInteractor
        override fun eventMediator(): EventMediator = commonUtilsApi.eventMediator
        /**
         * Three table-hint members come from settingsApi: checking whether to show the hint,
         * marking it as never shown again, and recording that it was shown. All three act on
         * whatever storage that component uses.
         */
        override fun checkShouldShowTableHintUseCase(): CheckShouldShowTableHintInteractor = settingsApi.checkShouldShowTableHintInteractor
        override fun setNeverShowTableHintInteractor(): SetNeverShowTableHintInteractor = settingsApi.setNeverShowTableHintInteractor
        override fun saveTableHintIsShownInteractor(): SaveTableHintIsShownInteractor = settingsApi.saveTableHintIsShownInteractor
        /**
         * Teaser matches and the three favourite-match interactors below all come from matchesApi.
         */
        override fun tournamentTeaserMatchesInteractor(): GetTournamentTeaserMatchesInteractor = matchesApi.getTournamentTeaserMatchesInteractor
        override fun favoriteMatchesInfoInteractor(): GetFavoriteMatchesInfoInteractor = matchesApi.getFavoriteMatchesInfoInteractor
        override fun saveFavoriteMatchesInfoInteractor(): SaveFavoriteMatchesInfoInteractor = matchesApi.saveFavoriteMatchesInfoInteractor
        override fun removeFavoriteMatchesInfoInteractor(): RemoveFavoriteMatchesInfoInteractor = matchesApi.removeFavoriteMatchesInfoInteractor
        override fun tournamentTopPlayersStatsInteractor(): GetTournamentTopPlayersStatsInteractor = tournamentsApi.getTournamentTopPlayersStatsInteractor
        override fun navigationRouter(): NavigationRouter = appNavigator
        override fun resourceManager(): com.valvorix.common.common_utils.resource_manager.ResourceManager = commonUtilsApi.resourceManager
        override fun dateUtils(): DateUtils = commonUtilsApi.dateUtils
        /**
         * Sharing uses the tool component's imageShareLauncher, like most adapters.
         */
        override fun imageShareHandler(): ImageShareHandler = commonToolApi.imageShareLauncher
    }

    /**
     * Adapter behind the transfers tab, built from custom-getter properties. Transfer windows and
     * lists come from transfersApi, news from newsApi, and tournament participants from
     * tournamentsApi.
     */
    class TagTransfersDependencies(
        private val commonUtilsApi: AppComponent,
        private val analyticsCoreApi: AnalyticsApi,
        private val newsApi: NewsApi,
        private val transfersApi: TransfersApi,
        private val tournamentsApi: TournamentsApi,
        private val settingsCoreApi: SettingsComponent,
        private val adsCoreApi: com.valvorix.core.core_ads.di.AdsComponent,
        private val appNavigator: NavigationRouter,
        private val adsApi: AdsBlApi,
        private val commonToolApi: CommonToolApi,
    ) : com.valvorix.features.tags.feature_tag_transfers.di.TagTransfersComponent {
        /**
         * The four transfer interactors mirror the ones in the feed adapter and are read from the
         * same kind of component, TransfersApi.
         */
        override val getTeamTransferWindowsInteractor: GetTeamTransferWindowsInteractor
            get() = transfersApi.getTeamTransferWindowsInteractor
        override val getTournamentTransfersInteractor: GetTournamentTransfersInteractor
            get() = transfersApi.getTournamentTransfersInteractor
        override val navigationRouter: NavigationRouter
            get() = appNavigator
        override val getTournamentTransferWindowsInteractor: GetTournamentTransferWindowsInteractor
            get() = transfersApi.getTournamentTransferWindowsInteractor
        override val getTeamTransfersInteractor: GetTeamTransfersInteractor
            get() = transfersApi.getTeamTransfersInteractor
        /**
         * TransfersUtil again comes from the utilities component's appUtils property.
         */
        override val transfersUtil: TransfersUtil
            get() = commonUtilsApi.appUtils
        override val eventMediator: EventMediator
            get() = commonUtilsApi.eventMediator
        override val analyticsTracker: AnalyticsTracker
            get() = analyticsCoreApi.getAnalyticsTracker()
        override val resourceManager: com.valvorix.common.common_utils.resource_manager.ResourceManager
            get() = commonUtilsApi.resourceManager
        override val getFooterBannerAdInteractor: GetFooterBannerAdInteractor
            get() = adsApi.getFooterBannerAdInteractor
        override val getHeaderBannerAdInteractor: GetHeaderBannerAdInteractor
            get() = adsApi.getHeaderBannerAdInteractor
        override val dateUtils: DateUtils
            get() = commonUtilsApi.dateUtils
        override val imageShareHandler: ImageShareHandler
            get() = commonToolApi.imageShareLauncher
        /**
         * The news interactor is read from the news component and is the only use of it.
         */
        override val newsInteractor: NewsInteractor
            get() = newsApi.newsInteractor
        /**
         * No type is written here, so Kotlin infers it from the getter expression. Whatever type
         * tournamentsApi.getTournamentParticipantsInteractor has becomes this property's type, and
         * it must fit the interface's declaration.
         */
        override val getTournamentParticipantsInteractor
            get() = tournamentsApi.getTournamentParticipantsInteractor
    }

    /**
     * Adapter behind the tags header, exposing settings, a comment source, utilities, the router,
     * analytics and image sharing.
     */
    class TagsHeaderDependencies(
        private val commonUtilsApi: AppComponent,
        private val networkCoreApi: NetworkComponent,
        private val appNavigator: NavigationRouter,
        private val settingsCoreApi: SettingsComponent,
        private val analyticsCoreApi: AnalyticsApi,
        private val commonToolApi: CommonToolApi,
    ) : com.valvorix.features.tags.feature_tags_header.di.TagsHeaderDependencies {
        override fun settings(): SettingsLocalSource = settingsCoreApi.mainSettings
        /**
         * The header's network source is the comment source, fetched through
         * provideCommentSource() on every request.
         */
        override fun networkSource(): CommentSource = networkCoreApi.provideCommentSource()
        override fun resultHandler(): ResultHandler = commonUtilsApi.resultHandler
        override fun navigationApi(): NavigationRouter = appNavigator
        override fun resourceManager(): com.valvorix.common.common_utils.resource_manager.ResourceManager = commonUtilsApi.resourceManager
        /**
         * The content blocker is read from the utilities component and is exposed only by this
         * adapter.
         */
        override fun contentBlocker(): ContentBlocker = commonUtilsApi.contentBlocker
        override fun eventMediator(): EventMediator = commonUtilsApi.eventMediator
        override fun dateUtils(): DateUtils = commonUtilsApi.dateUtils
        /**
         * Despite the member name analyticsApi, this returns the tracker from
         * getAnalyticsTracker(), not the component.
         */
        override fun analyticsApi(): AnalyticsTracker = analyticsCoreApi.getAnalyticsTracker()
        override fun shareUtils(): ImageShareHandler = commonToolApi.imageShareLauncher
    }

    /**
     * Adapter behind the main tags screen. It combines user and main settings, a reaction network
     * source, current-user info, page share links and a screens counter.
     */
    class TagsMainDependencies(
        private val commonUtilsApi: AppComponent,
        private val appNavigator: NavigationRouter,
        private val settingsCoreApi: SettingsComponent,
        private val networkCoreApi: NetworkComponent,
        private val pageApi: PageDependencies,
        private val userApi: UserComponent,
        private val commonToolApi: CommonToolApi,
    ) : com.valvorix.features.tags.feature_tags_main.di.FeatureTagsMainDependencies {
        override fun getResultHandler(): ResultHandler = commonUtilsApi.resultHandler
        /**
         * User settings and main settings are two different properties on the same settings
         * component.
         */
        override fun getUserSettings(): UserDataLocalSource = settingsCoreApi.userSettings
        override fun getMainSettings(): SettingsLocalSource = settingsCoreApi.mainSettings
        /**
         * The member named getTagsApi returns the network component's reaction source, fetched on
         * every call.
         */
        override fun getTagsApi(): ReactionSource = networkCoreApi.provideReactionSource()
        override fun getResourceManager(): com.valvorix.common.common_utils.resource_manager.ResourceManager = commonUtilsApi.resourceManager
        override fun getUserDomain(): GetCurrentUserInfoInteractor = userApi.getCurrentUserInfoInteractor
        /**
         * Sharing uses the tool component's shareManager, typed ScreenWidgetsImageShareHandler, as
         * in the matches adapter.
         */
        override fun getShareHandler(): ScreenWidgetsImageShareHandler = commonToolApi.shareManager
        override fun getNavigation(): NavigationRouter = appNavigator
        /**
         * The screens counter is read from the utilities component and appears in no other
         * adapter.
         */
        override fun getScreensCounter(): ScreensCounter = commonUtilsApi.screensCounter
        /**
         * Page share links come from the page component, the same interactor the matches adapter
         * exposes.
         */
        override fun getPageDomain(): PageShareLinkInteractor = pageApi.pageShareLinkInteractor
        override fun getEventMediator(): EventMediator = commonUtilsApi.eventMediator
    }
}
