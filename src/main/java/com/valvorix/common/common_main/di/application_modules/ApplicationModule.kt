/*
 * Builds the dependency objects for the core, business-logic and feature modules. Each provide
 * method takes components and APIs that already exist and passes them by named argument to one
 * implementation class, then returns the result under an interface type. The class has no fields,
 * so nothing is cached here, and the caller alone decides the order of the calls. Only
 * provideCommonUtilsComponent and provideDatabaseCoreComponent need no AppComponent, so one of
 * these must run before any other method. Many methods take one type (MatchesComponent,
 * UserComponent) while the matching provider returns another (MatchesDependencies,
 * UserDependencies), so a result is not always passed straight to the next call.
 */
package com.valvorix.common.common_main.di.application_modules

import android.content.Context
import com.example.feature_complaints_core.di.ComplaintsComponent
import com.example.feature_complaints_core.di.ComplaintsCoreDependencies
import com.example.feature_search.di.SearchDependencies
import com.github.terrakok.cicerone.NavigatorHolder
import com.valvorix.common.common_bl.ads.di.AdsBlApi
import com.valvorix.common.common_bl.ads.di.AdsBlComponent
import com.valvorix.common.common_bl.admin.di.AdminApi
import com.valvorix.common.common_bl.admin.di.AdminComponent
import com.valvorix.common.common_bl.best_posts.di.BestPostsBlComponent
import com.valvorix.common.common_bl.best_posts.di.BestPostsComponent
import com.valvorix.common.common_bl.chats.di.ChatsApi
import com.valvorix.common.common_bl.chats.di.ChatsBlComponent
import com.valvorix.common.common_bl.comments.di.CommentsApi
import com.valvorix.common.common_bl.comments.di.CommentsDependencies
import com.valvorix.common.common_bl.countries.di.CountriesApi
import com.valvorix.common.common_bl.countries.di.CountriesDependencies
import com.valvorix.common.common_bl.discussions.di.DiscussionsBlComponent
import com.valvorix.common.common_bl.discussions.di.DiscussionsDependencies
import com.valvorix.common.common_bl.main_feed.di.MainFeedApi
import com.valvorix.common.common_bl.main_feed.di.MainFeedDependencies
import com.valvorix.common.common_bl.matches.di.MatchesComponent
import com.valvorix.common.common_bl.matches.di.MatchesDependencies
import com.valvorix.common.common_bl.news.di.NewsApi
import com.valvorix.common.common_bl.news.di.NewsDependencies
import com.valvorix.common.common_bl.page.di.PageApi
import com.valvorix.common.common_bl.page.di.PageDependencies
import com.valvorix.common.common_bl.players.di.PlayersDependencies
import com.valvorix.common.common_bl.posts.di.PostsComponent
import com.valvorix.common.common_bl.posts.di.PostsDependencies
import com.valvorix.common.common_bl.settings.di.SettingsApi
import com.valvorix.common.common_bl.settings.di.SettingsSource
import com.valvorix.common.common_bl.subscriptions.di.SubscriptionsApi
import com.valvorix.common.common_bl.subscriptions.di.SubscriptionsBlComponent
import com.valvorix.common.common_bl.table.di.TableApi
import com.valvorix.common.common_bl.table.di.TableBlComponent
import com.valvorix.common.common_bl.teams.di.TeamsApi
import com.valvorix.common.common_bl.teams.di.TeamsBlComponent
import com.valvorix.common.common_bl.tournaments.di.TournamentsApi
import com.valvorix.common.common_bl.tournaments.di.TournamentsBlComponent
import com.valvorix.common.common_bl.transfers.di.TransfersDependencies
import com.valvorix.common.common_bl.user.di.UserComponent
import com.valvorix.common.common_bl.user.di.UserDependencies
import com.valvorix.common.common_main.di.common_main_module.CommonMainComponent
import com.valvorix.common.common_main.di.common_main_module.CommonMainDependencies
import com.valvorix.common.common_models.domain.app_initialize.AppInitialData
import com.valvorix.common.common_utils.di.AppComponent
import com.valvorix.common.common_utils.di.AppDependencies
import com.valvorix.common.common_utils.language.LanguageRepository
import com.valvorix.common_tool.di.CommonToolApi
import com.valvorix.common_tool.di.CommonToolDependencies
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsComponent
import com.valvorix.core.core_ads.di.AdsComponent
import com.valvorix.core.core_ads.di.AdsDependencies
import com.valvorix.core.core_auth.di.AuthApi
import com.valvorix.core.core_auth.di.AuthDependencies
import com.valvorix.core.core_content_subscriptions.di.ContentSubscriptionsApi
import com.valvorix.core.core_content_subscriptions.di.ContentSubscriptionsDependencies
import com.valvorix.core.core_database.di.DatabaseDependencies
import com.valvorix.core.core_database.di.DatabaseExposedApi
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_navigation_api.inner.NavigationInnerApi
import com.valvorix.core.core_network.di.NetworkComponent
import com.valvorix.core.core_network.di.NetworkDependencies
import com.valvorix.core.core_network.source.AppPushSubscriptionsSettings
import com.valvorix.core.core_remote_settings.di.RemoteSettingsDependencies
import com.valvorix.core.core_settings.di.SettingsComponent
import com.valvorix.core.core_settings.di.SettingsCoreDependencies
import com.valvorix.core.core_subscriptions.di.SubscriptionsApi as SubscriptionsCoreApi
import com.valvorix.core.core_subscriptions.di.SubscriptionsDependencies
import com.valvorix.feature.feature_profile.di.ProfileDependencies
import com.valvorix.feature_chat.di.FeatureChatDependencies
import com.valvorix.feature_chat_feed.di.FeatureChatFeedDependencies
import com.valvorix.feature_post_editor.di.PostEditorDependencies
import com.valvorix.features.clubs.club_app_team.di.ClubAppTeamComponent
import com.valvorix.features.clubs.club_feed.di.ClubFeedDependencies
import com.valvorix.features.clubs.club_matches.di.ClubMatchesDependencies
import com.valvorix.features.content.feature_content_core.di.ContentFeatureComponent
import com.valvorix.features.content.feature_content_core.di.ContentFeatureDependencies
import com.valvorix.features.content.feature_content_news.di.NewsDependencies as ContentNewsDependencies
import com.valvorix.features.content.feature_content_post.di.PostDependencies
import com.valvorix.features.feature_blog.di.BlogDependencies
import com.valvorix.features.feature_comments.di.FeatureCommentsComponentApi
import com.valvorix.features.feature_comments.di.FeatureCommentsDependencies
import com.valvorix.features.feature_rate_us.di.RateUsComponent
import com.valvorix.features.feature_rate_us.di.RateUsDependencies
import com.valvorix.features.feature_subscriptions.di.SubscriptionDependencies
import com.valvorix.features.feature_vote_core.di.FeatureVoteCoreComponent
import com.valvorix.features.feature_vote_core.di.VoteCoreComponent
import com.valvorix.features.feed.feature_feed_main.di.FeatureFeedMainDependencies
import com.valvorix.features.feed.feature_feed_news.di.FeedNewsDependencies
import com.valvorix.features.feed.feature_feed_post.di.FeedPostDeps
import com.valvorix.features.match.feature_match_broadcast.di.MatchBroadcastDependencies
import com.valvorix.features.match.feature_match_header.di.MatchHeaderDependencies
import com.valvorix.features.match.feature_match_home.di.MatchHomeDependencies
import com.valvorix.features.match.feature_match_main.di.MatchMainComponentDependencies
import com.valvorix.features.match.feature_match_squad.di.MatchSquadDependencies
import com.valvorix.features.match.feature_match_statistics.di.FeatureMatchStatisticsDependencies
import com.valvorix.features.match.feature_match_table.di.MatchTableDependencies
import com.valvorix.features.matches.feature_match_center.di.FeatureMatchCenterDependencies
import com.valvorix.features.onboarding.di.OnboardingDependencies

/**
 * Holds one factory method for each module. All dependencies come in as method parameters, not
 * constructor arguments. So the class is built with no arguments, and a single instance can serve
 * every call because no call changes its state.
 */
class ApplicationModule {

    /**
     * Wires the main feed from sixteen inputs. Each one is forwarded under its own name but in a
     * different order from the parameter list, which is harmless because every argument is named.
     * Two ad layers come in: adsCoreApi (AdsComponent) and adsApi (AdsBlApi). authCoreApi is typed
     * AuthDependencies, the type provideAuthCoreComponent returns, so that result can be passed in
     * directly. rateUsApi is a RateUsComponent, not the RateUsDependencies that
     * provideRateUsComponent returns.
     */
    fun provideFeedMainComponent(
        networkCoreApi: NetworkComponent,
        commonUtilsApi: AppComponent,
        settingsCoreApi: SettingsComponent,
        adsCoreApi: AdsComponent,
        analyticsCoreApi: AnalyticsApi,
        complaintsCoreApi: ComplaintsComponent,
        appNavigator: NavigationRouter,
        discussionsApi: DiscussionsBlComponent,
        bestPostsApi: BestPostsComponent,
        userApi: UserComponent,
        rateUsApi: RateUsComponent,
        adsApi: AdsBlApi,
        matchesApi: MatchesComponent,
        adminApi: AdminComponent,
        authCoreApi: AuthDependencies,
        subscriptionsApi: SubscriptionsApi,
    ): FeatureFeedMainDependencies = FeedMainComponentImpl(
        analyticsCoreApi = analyticsCoreApi,
        commonUtilsApi = commonUtilsApi,
        adsCoreApi = adsCoreApi,
        complaintsCoreApi = complaintsCoreApi,
        networkCoreApi = networkCoreApi,
        settingsCoreApi = settingsCoreApi,
        appNavigator = appNavigator,
        bestPostsApi = bestPostsApi,
        discussionsApi = discussionsApi,
        rateUsApi = rateUsApi,
        adsApi = adsApi,
        matchesApi = matchesApi,
        adminApi = adminApi,
        userApi = userApi,
        authCoreApi = authCoreApi,
        subscriptionsApi = subscriptionsApi,
    )

    /**
     * Wires the news feed from eleven inputs, each forwarded under the same name. Unlike
     * provideFeedMainComponent, it takes no complaints, admin, auth, rate-us or matches input, so
     * those modules need not exist before this call.
     */
    fun provideFeedNewsComponent(
        commonUtilsApi: AppComponent,
        networkCoreApi: NetworkComponent,
        settingsCoreApi: SettingsComponent,
        adsCoreApi: AdsComponent,
        analyticsCoreApi: AnalyticsApi,
        appNavigator: NavigationRouter,
        bestPostsApi: BestPostsComponent,
        userApi: UserComponent,
        subscriptionsApi: SubscriptionsApi,
        discussionsApi: DiscussionsBlComponent,
        adsApi: AdsBlApi,
    ): FeedNewsDependencies = FeedNewsComponentImpl(
        analyticsCoreApi = analyticsCoreApi,
        commonUtilsApi = commonUtilsApi,
        adsCoreApi = adsCoreApi,
        networkCoreApi = networkCoreApi,
        settingsCoreApi = settingsCoreApi,
        appNavigator = appNavigator,
        bestPostsApi = bestPostsApi,
        userApi = userApi,
        discussionsApi = discussionsApi,
        subscriptionsApi = subscriptionsApi,
        adsApi = adsApi,
    )

    /**
     * Wires the post feed from fourteen inputs, each forwarded under the same name. voteCoreApi is
     * typed VoteCoreComponent, while provideVoteCoreComponent returns FeatureVoteCoreComponent.
     * authCoreApi is AuthDependencies here, as in provideFeedMainComponent.
     */
    fun provideFeedPostComponent(
        commonUtilsApi: AppComponent,
        networkCoreApi: NetworkComponent,
        settingsCoreApi: SettingsComponent,
        adsCoreApi: AdsComponent,
        analyticsCoreApi: AnalyticsApi,
        complaintsCoreApi: ComplaintsComponent,
        appNavigator: NavigationRouter,
        discussionsApi: DiscussionsBlComponent,
        voteCoreApi: VoteCoreComponent,
        adminApi: AdminComponent,
        userApi: UserComponent,
        authCoreApi: AuthDependencies,
        subscriptionsApi: SubscriptionsApi,
        adsApi: AdsBlApi,
    ): FeedPostDeps = FeedPostComponentImpl(
        analyticsCoreApi = analyticsCoreApi,
        adsCoreApi = adsCoreApi,
        commonUtilsApi = commonUtilsApi,
        complaintsCoreApi = complaintsCoreApi,
        networkCoreApi = networkCoreApi,
        settingsCoreApi = settingsCoreApi,
        appNavigator = appNavigator,
        discussionsApi = discussionsApi,
        voteCoreApi = voteCoreApi,
        adminApi = adminApi,
        userApi = userApi,
        authCoreApi = authCoreApi,
        subscriptionsApi = subscriptionsApi,
        adsApi = adsApi,
    )

    /**
     * Wires the match center from thirteen inputs. The only rename is contentSubscriptionsCoreApi,
     * which is forwarded as contentSubscriptionsApi. Two subscription inputs of different types
     * come in: ContentSubscriptionsApi and the business-logic SubscriptionsApi. databaseCoreApi is
     * a DatabaseExposedApi, not the DatabaseDependencies that provideDatabaseCoreComponent
     * returns.
     */
    fun provideMatchCenterComponent(
        settingsCoreApi: SettingsComponent,
        networkCoreApi: NetworkComponent,
        commonUtilsApi: AppComponent,
        analyticsCoreApi: AnalyticsApi,
        appNavigator: NavigationRouter,
        discussionsApi: DiscussionsBlComponent,
        databaseCoreApi: DatabaseExposedApi,
        contentSubscriptionsCoreApi: ContentSubscriptionsApi,
        adsApi: AdsBlApi,
        matchesApi: MatchesComponent,
        countriesApi: CountriesApi,
        userApi: UserComponent,
        subscriptionsApi: SubscriptionsApi,
    ): FeatureMatchCenterDependencies = MatchCenterComponentImpl(
        analyticsCoreApi = analyticsCoreApi,
        commonUtilsApi = commonUtilsApi,
        settingsCoreApi = settingsCoreApi,
        networkCoreApi = networkCoreApi,
        appNavigator = appNavigator,
        discussionsApi = discussionsApi,
        adsApi = adsApi,
        databaseCoreApi = databaseCoreApi,
        contentSubscriptionsApi = contentSubscriptionsCoreApi,
        matchesApi = matchesApi,
        countriesApi = countriesApi,
        userApi = userApi,
        subscriptionsApi = subscriptionsApi,
    )

    /**
     * Wires the profile from twenty-three inputs, the most of any method here. Several names
     * change on the way. subscriptionsCoreApi (ContentSubscriptionsApi) becomes
     * userSubscriptionsApi. commentsApi (FeatureCommentsComponentApi) becomes featureCommentsApi,
     * while commentsModuleApi (CommentsApi) becomes commentsApi. voteCoreApi becomes
     * blogVoteCoreApi, and profileTabNavigation becomes profileNavigation. Because the comments
     * names cross over, check the types when changing these lines. It also takes NavigatorHolder
     * and CommonMainComponent, which no other method here needs.
     */
    fun provideProfileComponent(
        context: Context,
        networkCoreApi: NetworkComponent,
        settingsCoreApi: SettingsComponent,
        voteCoreApi: VoteCoreComponent,
        commonUtilsApi: AppComponent,
        commentsApi: FeatureCommentsComponentApi,
        commentsModuleApi: CommentsApi,
        authCoreApi: AuthApi,
        adsCoreApi: AdsComponent,
        analyticsCoreApi: AnalyticsApi,
        profileTabNavigation: NavigationInnerApi,
        navigatorHolder: NavigatorHolder,
        appNavigator: NavigationRouter,
        complaintsCoreApi: ComplaintsComponent,
        subscriptionsCoreApi: ContentSubscriptionsApi,
        languagesProvider: LanguageRepository,
        discussionsApi: DiscussionsBlComponent,
        countriesApi: CountriesApi,
        userApi: UserComponent,
        subscriptionsApi: SubscriptionsApi,
        adminApi: AdminComponent,
        settingsApi: SettingsApi,
        commonMainApi: CommonMainComponent,
    ): ProfileDependencies = ProfileComponentImpl(
        context = context,
        commonUtilsApi = commonUtilsApi,
        userSubscriptionsApi = subscriptionsCoreApi,
        analyticsCoreApi = analyticsCoreApi,
        adsCoreApi = adsCoreApi,
        networkCoreApi = networkCoreApi,
        settingsCoreApi = settingsCoreApi,
        complaintsCoreApi = complaintsCoreApi,
        authCoreApi = authCoreApi,
        featureCommentsApi = commentsApi,
        blogVoteCoreApi = voteCoreApi,
        profileNavigation = profileTabNavigation,
        navigatorHolder = navigatorHolder,
        appNavigator = appNavigator,
        languagesProvider = languagesProvider,
        discussionsApi = discussionsApi,
        countriesApi = countriesApi,
        commentsApi = commentsModuleApi,
        userApi = userApi,
        subscriptionsApi = subscriptionsApi,
        adminApi = adminApi,
        settingsApi = settingsApi,
        commonMainApi = commonMainApi,
    )

    /**
     * Needs only the utils, settings core and analytics inputs, with no network or navigation, so
     * it can be built early. Its RateUsDependencies result differs from the RateUsComponent that
     * the feed-main and club-feed methods take.
     */
    fun provideRateUsComponent(
        commonUtilsApi: AppComponent,
        settingsCoreApi: SettingsComponent,
        analyticsCoreApi: AnalyticsApi,
    ): RateUsDependencies = RateUsComponentImpl(
        commonUtilsApi = commonUtilsApi,
        settingsCoreApi = settingsCoreApi,
        analyticsCoreApi = analyticsCoreApi,
    )

    /**
     * Wires search from eight inputs, each forwarded under the same name. Only the business-logic
     * ad layer (adsApi) is passed in. The core AdsComponent is not a parameter.
     */
    fun provideSearchComponent(
        analyticsCoreApi: AnalyticsApi,
        networkCoreApi: NetworkComponent,
        settingsCoreApi: SettingsComponent,
        commonUtilsApi: AppComponent,
        appNavigator: NavigationRouter,
        discussionsApi: DiscussionsBlComponent,
        userApi: UserComponent,
        adsApi: AdsBlApi,
    ): SearchDependencies = SearchComponentImpl(
        analyticsCoreApi = analyticsCoreApi,
        settingsCoreApi = settingsCoreApi,
        commonUtilsApi = commonUtilsApi,
        networkCoreApi = networkCoreApi,
        appNavigator = appNavigator,
        adsApi = adsApi,
        discussionsApi = discussionsApi,
        userApi = userApi,
    )

    /**
     * Returns SubscriptionDependencies, a different type from the SubscriptionsDependencies of
     * provideCoreSubscriptionsComponent and from SubscriptionsBlComponent. Its subscriptionsApi is
     * the business-logic SubscriptionsApi, not the aliased SubscriptionsCoreApi.
     */
    fun provideSubscriptionsFeatureComponent(
        subscriptionsApi: SubscriptionsApi,
        commonUtilsApi: AppComponent,
        appNavigator: NavigationRouter,
        analyticsCoreApi: AnalyticsApi,
        userApi: UserComponent,
    ): SubscriptionDependencies = SubscriptionsFeatureComponentImpl(
        subscriptionsApi = subscriptionsApi,
        commonUtilsApi = commonUtilsApi,
        appNavigator = appNavigator,
        userApi = userApi,
        analyticsCoreApi = analyticsCoreApi,
    )

    /**
     * Builds the main-feed business logic from the three core inputs alone. The result is
     * MainFeedDependencies, while provideClubFeedComponent takes a MainFeedApi.
     */
    fun provideMainFeedComponent(
        commonUtilsApi: AppComponent,
        settingsCoreApi: SettingsComponent,
        networkCoreApi: NetworkComponent,
    ): MainFeedDependencies = MainFeedComponentImpl(
        commonUtilsApi = commonUtilsApi,
        networkCoreApi = networkCoreApi,
        settingsCoreApi = settingsCoreApi,
    )

    /**
     * Wires match home from fourteen inputs. authCoreApi (AuthDependencies) is forwarded under the
     * name authApi. pageApi is typed PageDependencies, while providePageComponent returns PageApi.
     * commonToolApi is a CommonToolApi, not the CommonToolDependencies that
     * provideCommonToolComponent returns.
     */
    fun provideMatchHomeComponent(
        commonUtilsApi: AppComponent,
        appNavigator: NavigationRouter,
        networkCoreApi: NetworkComponent,
        pageApi: PageDependencies,
        settingsCoreApi: SettingsComponent,
        contentSubscriptionsCoreApi: ContentSubscriptionsApi,
        adsApi: AdsBlApi,
        adminApi: AdminComponent,
        complaintsCoreApi: ComplaintsComponent,
        userApi: UserComponent,
        authCoreApi: AuthDependencies,
        analyticsCoreApi: AnalyticsApi,
        settingsApi: SettingsApi,
        commonToolApi: CommonToolApi,
    ): MatchHomeDependencies = MatchHomeComponentImpl(
        commonUtilsApi = commonUtilsApi,
        appNavigator = appNavigator,
        networkCoreApi = networkCoreApi,
        pageApi = pageApi,
        settingsCoreApi = settingsCoreApi,
        contentSubscriptionsCoreApi = contentSubscriptionsCoreApi,
        adsApi = adsApi,
        adminApi = adminApi,
        complaintsCoreApi = complaintsCoreApi,
        userApi = userApi,
        authApi = authCoreApi,
        analyticsCoreApi = analyticsCoreApi,
        settingsApi = settingsApi,
        commonToolApi = commonToolApi,
    )

    /**
     * The target's argument names follow types, not the Api suffix used here: commonUtilsApi
     * becomes appComponent, appNavigator becomes navigationRouter, networkCoreApi becomes
     * networkComponent, pageApi becomes pageDependencies, contentSubscriptionsCoreApi becomes
     * contentSubscriptionsApi, matchesApi becomes matchesComponent, and databaseCoreApi becomes
     * databaseExposedApi. Use the same mapping when adding an input.
     */
    fun provideMatchHeaderComponent(
        commonUtilsApi: AppComponent,
        appNavigator: NavigationRouter,
        networkCoreApi: NetworkComponent,
        commonToolApi: CommonToolApi,
        pageApi: PageDependencies,
        matchesApi: MatchesComponent,
        databaseCoreApi: DatabaseExposedApi,
        contentSubscriptionsCoreApi: ContentSubscriptionsApi,
    ): MatchHeaderDependencies = MatchHeaderDependenciesImpl(
        appComponent = commonUtilsApi,
        navigationRouter = appNavigator,
        networkComponent = networkCoreApi,
        pageDependencies = pageApi,
        contentSubscriptionsApi = contentSubscriptionsCoreApi,
        matchesComponent = matchesApi,
        databaseExposedApi = databaseCoreApi,
        commonToolApi = commonToolApi,
    )

    /**
     * Returns MatchMainComponentDependencies, built by MatchMainDependencies, a class without the
     * Impl suffix. Its six inputs are renamed to type-based names in the same way as
     * provideMatchHeaderComponent.
     */
    fun provideMatchMainComponent(
        discussionsApi: DiscussionsBlComponent,
        commonUtilsApi: AppComponent,
        appNavigator: NavigationRouter,
        userApi: UserComponent,
        matchesApi: MatchesComponent,
        commonToolApi: CommonToolApi,
    ): MatchMainComponentDependencies = MatchMainDependencies(
        navigationRouter = appNavigator,
        appComponent = commonUtilsApi,
        userComponent = userApi,
        discussionsBlComponent = discussionsApi,
        matchesComponent = matchesApi,
        commonToolApi = commonToolApi,
    )

    /**
     * Wires the match squad from nine inputs renamed to type-based names. For example, adsApi
     * becomes adsBlApi and analyticsCoreApi becomes analyticsApi. teamsApi is typed TeamsApi,
     * while provideTeamsComponent returns TeamsBlComponent.
     */
    fun provideMatchSquadComponent(
        commonUtilsApi: AppComponent,
        appNavigator: NavigationRouter,
        networkCoreApi: NetworkComponent,
        settingsCoreApi: SettingsComponent,
        adsApi: AdsBlApi,
        teamsApi: TeamsApi,
        settingsApi: SettingsApi,
        analyticsCoreApi: AnalyticsApi,
        commonToolApi: CommonToolApi,
    ): MatchSquadDependencies = MatchSquadDependenciesImpl(
        navigationRouter = appNavigator,
        appComponent = commonUtilsApi,
        settingsComponent = settingsCoreApi,
        networkComponent = networkCoreApi,
        adsBlApi = adsApi,
        teamsApi = teamsApi,
        settingsApi = settingsApi,
        analyticsApi = analyticsCoreApi,
        commonToolApi = commonToolApi,
    )

    /**
     * Wires match statistics from six inputs, without settings core or settings API. Names are
     * mapped to type-based names as in provideMatchSquadComponent.
     */
    fun provideMatchStatisticsComponent(
        commonUtilsApi: AppComponent,
        appNavigator: NavigationRouter,
        networkCoreApi: NetworkComponent,
        adsApi: AdsBlApi,
        analyticsCoreApi: AnalyticsApi,
        commonToolApi: CommonToolApi,
    ): FeatureMatchStatisticsDependencies = MatchStatisticsDependencies(
        navigationRouter = appNavigator,
        appComponent = commonUtilsApi,
        networkComponent = networkCoreApi,
        adsBlApi = adsApi,
        analyticsApi = analyticsCoreApi,
        commonToolApi = commonToolApi,
    )

    /**
     * Wires the match table from eleven inputs. tournamentsApi and tableApi are typed
     * TournamentsApi and TableApi, while provideTournamentsComponent and provideTableComponent
     * return TournamentsBlComponent and TableBlComponent.
     */
    fun provideMatchTableComponent(
        commonUtilsApi: AppComponent,
        appNavigator: NavigationRouter,
        networkCoreApi: NetworkComponent,
        settingsCoreApi: SettingsComponent,
        matchesApi: MatchesComponent,
        tournamentsApi: TournamentsApi,
        adsApi: AdsBlApi,
        settingsApi: SettingsApi,
        tableApi: TableApi,
        analyticsCoreApi: AnalyticsApi,
        commonToolApi: CommonToolApi,
    ): MatchTableDependencies = MatchTableDependenciesImpl(
        navigationRouter = appNavigator,
        appComponent = commonUtilsApi,
        networkComponent = networkCoreApi,
        settingsComponent = settingsCoreApi,
        matchesComponent = matchesApi,
        tournamentsApi = tournamentsApi,
        adsBlApi = adsApi,
        settingsApi = settingsApi,
        tableApi = tableApi,
        analyticsApi = analyticsCoreApi,
        commonToolApi = commonToolApi,
    )

    /**
     * Builds the matches business logic from four core inputs, one of them the DatabaseExposedApi.
     * The result is MatchesDependencies, while the feed, match and club methods take
     * MatchesComponent.
     */
    fun provideMatchesComponent(
        commonUtilsApi: AppComponent,
        settingsCoreApi: SettingsComponent,
        networkCoreApi: NetworkComponent,
        databaseCoreApi: DatabaseExposedApi,
    ): MatchesDependencies = MatchesDependenciesImpl(
        appComponent = commonUtilsApi,
        settingsComponent = settingsCoreApi,
        networkComponent = networkCoreApi,
        databaseExposedApi = databaseCoreApi,
    )

    /**
     * Despite the method name, the result is typed NetworkDependencies, and this is the only
     * method here that returns that type. The method needs no NetworkComponent itself, so it can
     * run before every method that does. Besides the utils component, it uses AppInitialData and
     * the push subscription settings.
     */
    fun provideAppPushSubscriptionsComponent(
        appPushSubscriptionsSettings: AppPushSubscriptionsSettings,
        context: Context,
        commonUtilsApi: AppComponent,
        appInitialData: AppInitialData,
    ): NetworkDependencies = AppPushSubscriptionsComponentImpl(
        appInitialData = appInitialData,
        appPushSubscriptionsSettings = appPushSubscriptionsSettings,
        commonUtilsApi = commonUtilsApi,
        context = context,
    )

    /**
     * Returns the business-logic NewsDependencies imported without an alias. The
     * feature_content_news type with the same simple name appears here only as
     * ContentNewsDependencies. provideClubFeedComponent takes a NewsApi instead.
     */
    fun provideNewsComponent(
        commonUtilsApi: AppComponent,
        settingsCoreApi: SettingsComponent,
        networkCoreApi: NetworkComponent,
    ): NewsDependencies = NewsDependenciesImpl(
        appComponent = commonUtilsApi,
        networkComponent = networkCoreApi,
        settingsComponent = settingsCoreApi,
    )

    /**
     * authCoreApi is typed AuthApi but forwarded as authDependencies. This is the reverse of
     * provideMatchHomeComponent, where an AuthDependencies value goes out as authApi. The other
     * six inputs map to type-based names.
     */
    fun provideOnboardingComponent(
        commonUtilsApi: AppComponent,
        appNavigator: NavigationRouter,
        userApi: UserComponent,
        analyticsCoreApi: AnalyticsApi,
        settingsApi: SettingsApi,
        subscriptionsApi: SubscriptionsApi,
        authCoreApi: AuthApi,
    ): OnboardingDependencies = OnboardingDependenciesImpl(
        appComponent = commonUtilsApi,
        analyticsApi = analyticsCoreApi,
        appNavigator = appNavigator,
        userComponent = userApi,
        settingsApi = settingsApi,
        subscriptionsApi = subscriptionsApi,
        authDependencies = authCoreApi,
    )

    /**
     * Returns PageApi through PageModuleDependencies. The match-home, match-header and
     * club-matches methods take PageDependencies, the opposite of most pairs here, where the
     * provider returns the Dependencies type.
     */
    fun providePageComponent(
        commonUtilsApi: AppComponent,
        settingsCoreApi: SettingsComponent,
        networkCoreApi: NetworkComponent,
    ): PageApi = PageModuleDependencies(
        appComponent = commonUtilsApi,
        settingsComponent = settingsCoreApi,
        networkComponent = networkCoreApi,
    )

    /**
     * Builds the players business logic from the three core inputs and maps them to type-based
     * names.
     */
    fun providePlayersComponent(
        commonUtilsApi: AppComponent,
        networkCoreApi: NetworkComponent,
        settingsCoreApi: SettingsComponent,
    ): PlayersDependencies = PlayersDependenciesImpl(
        appComponent = commonUtilsApi,
        networkComponent = networkCoreApi,
        settingsComponent = settingsCoreApi,
    )

    /**
     * Wires the post editor from six inputs, each forwarded under the same name, network core
     * included.
     */
    fun providePostEditorComponent(
        commonUtilsApi: AppComponent,
        settingsCoreApi: SettingsComponent,
        appNavigator: NavigationRouter,
        analyticsCoreApi: AnalyticsApi,
        userApi: UserComponent,
        networkCoreApi: NetworkComponent,
    ): PostEditorDependencies = PostEditorComponentImpl(
        analyticsCoreApi = analyticsCoreApi,
        appNavigator = appNavigator,
        commonUtilsApi = commonUtilsApi,
        userApi = userApi,
        settingsCoreApi = settingsCoreApi,
        networkCoreApi = networkCoreApi,
    )

    /**
     * Builds the posts business logic from the three core inputs. The result is PostsDependencies,
     * while provideClubFeedComponent takes a PostsComponent.
     */
    fun providePostsComponent(
        commonUtilsApi: AppComponent,
        settingsCoreApi: SettingsComponent,
        networkCoreApi: NetworkComponent,
    ): PostsDependencies = PostsComponentImpl(
        commonUtilsApi = commonUtilsApi,
        networkCoreApi = networkCoreApi,
        settingsCoreApi = settingsCoreApi,
    )

    /**
     * Needs no SettingsComponent or NetworkComponent, only Context, the LanguageRepository and the
     * utils component. So it can run before every method that takes settingsCoreApi. The same
     * LanguageRepository type also goes to provideProfileComponent.
     */
    fun provideSettingsCoreComponent(
        context: Context,
        languagesProvider: LanguageRepository,
        commonUtilsApi: AppComponent,
    ): SettingsCoreDependencies = SettingsCoreComponentImpl(
        context = context,
        commonUtilsApi = commonUtilsApi,
        languagesProvider = languagesProvider,
    )

    /**
     * Puts the business-logic settings on top of core settings and RemoteSettingsDependencies and
     * returns a SettingsSource. Methods that need settings at this level take SettingsApi.
     */
    fun provideSettingsComponent(
        commonUtilsApi: AppComponent,
        settingsCoreApi: SettingsComponent,
        remoteSettingsCoreApi: RemoteSettingsDependencies,
    ): SettingsSource = SettingsComponentImpl(
        commonUtilsApi = commonUtilsApi,
        settingsCoreApi = settingsCoreApi,
        remoteSettingsCoreApi = remoteSettingsCoreApi,
    )

    /**
     * Returns the core-layer SubscriptionsDependencies. It needs a UserComponent, so user wiring
     * must come first. provideSubscriptionsComponent then takes the core SubscriptionsApi,
     * imported as SubscriptionsCoreApi.
     */
    fun provideCoreSubscriptionsComponent(
        commonUtilsApi: AppComponent,
        remoteSettingsCoreApi: RemoteSettingsDependencies,
        settingsCoreApi: SettingsComponent,
        userApi: UserComponent,
    ): SubscriptionsDependencies = CoreSubscriptionsComponentImpl(
        commonUtilsApi = commonUtilsApi,
        remoteSettingsCoreApi = remoteSettingsCoreApi,
        settingsCoreApi = settingsCoreApi,
        userApi = userApi,
    )

    /**
     * Wires match broadcast from six inputs. networkCoreApi and settingsCoreApi are forwarded
     * under the shorter names networkCore and settingsCore, while the others keep their names.
     */
    fun provideMatchBroadcastComponent(
        commonUtilsApi: AppComponent,
        appNavigator: NavigationRouter,
        networkCoreApi: NetworkComponent,
        settingsCoreApi: SettingsComponent,
        adsApi: AdsBlApi,
        analyticsCoreApi: AnalyticsApi,
    ): MatchBroadcastDependencies = MatchBroadcastComponentImpl(
        appNavigator = appNavigator,
        commonUtilsApi = commonUtilsApi,
        networkCore = networkCoreApi,
        settingsCore = settingsCoreApi,
        adsApi = adsApi,
        analyticsCoreApi = analyticsCoreApi,
    )

    /**
     * Takes subscriptionsCoreApi, which is the core_subscriptions SubscriptionsApi under its
     * import alias, not the business-logic SubscriptionsApi that the feature methods take. This
     * gives a chain: core subscriptions, then this SubscriptionsBlComponent, then the features.
     */
    fun provideSubscriptionsComponent(
        subscriptionsCoreApi: SubscriptionsCoreApi,
        commonUtilsApi: AppComponent,
        userApi: UserComponent,
        settingsCoreApi: SettingsComponent,
        remoteSettingsCoreApi: RemoteSettingsDependencies,
        analyticsCoreApi: AnalyticsApi,
    ): SubscriptionsBlComponent = SubscriptionsComponentImpl(
        subscriptionsCoreApi = subscriptionsCoreApi,
        commonUtilsApi = commonUtilsApi,
        userApi = userApi,
        settingsCoreApi = settingsCoreApi,
        remoteSettingsCoreApi = remoteSettingsCoreApi,
        analyticsCoreApi = analyticsCoreApi,
    )

    /**
     * Builds admin from only the network core and utils. No settings input is needed, so this can
     * run once those two exist.
     */
    fun provideAdminComponent(
        networkCoreApi: NetworkComponent,
        commonUtilsApi: AppComponent,
    ): AdminApi = AdminComponentImpl(
        networkCoreApi = networkCoreApi,
        commonUtilsApi = commonUtilsApi,
    )

    /**
     * Builds the table business logic from the three core inputs. The result is TableBlComponent,
     * while the match-table and club-matches methods take TableApi.
     */
    fun provideTableComponent(
        commonUtilsApi: AppComponent,
        settingsCoreApi: SettingsComponent,
        networkCoreApi: NetworkComponent,
    ): TableBlComponent = TableComponentImpl(
        commonUtilsApi = commonUtilsApi,
        settingsCoreApi = settingsCoreApi,
        networkCoreApi = networkCoreApi,
    )

    /**
     * Returns AdsDependencies for the core ad layer from Context, AppInitialData, settings core,
     * remote settings and utils. The feature methods and provideAdsComponent take the core ad
     * layer as an AdsComponent.
     */
    fun provideCoreAdsComponent(
        context: Context,
        appInitialData: AppInitialData,
        settingsCoreApi: SettingsComponent,
        remoteSettingsCoreApi: RemoteSettingsDependencies,
        commonUtilsApi: AppComponent,
        subscriptionsApi: SubscriptionsApi,
    ): AdsDependencies = CoreAdsComponentImpl(
        context = context,
        appInitialData = appInitialData,
        remoteSettingsCoreApi = remoteSettingsCoreApi,
        settingsCoreApi = settingsCoreApi,
        commonUtilsApi = commonUtilsApi,
    )

    /**
     * Builds the teams business logic from the three core inputs. The result is TeamsBlComponent,
     * while the match-squad and club-matches methods take TeamsApi.
     */
    fun provideTeamsComponent(
        commonUtilsApi: AppComponent,
        settingsCoreApi: SettingsComponent,
        networkCoreApi: NetworkComponent,
    ): TeamsBlComponent = TeamsComponentImpl(
        networkCoreApi = networkCoreApi,
        settingsCoreApi = settingsCoreApi,
        commonUtilsApi = commonUtilsApi,
    )

    /**
     * Puts the business-logic ad layer on top of the core AdsComponent and returns AdsBlComponent.
     * The core ad wiring must therefore be available first, and features take the result as
     * AdsBlApi.
     */
    fun provideAdsComponent(
        commonUtilsApi: AppComponent,
        adsCoreApi: AdsComponent,
        settingsCoreApi: SettingsComponent,
        context: Context,
    ): AdsBlComponent = AdsComponentImpl(
        commonUtilsApi = commonUtilsApi,
        adsCoreApi = adsCoreApi,
        context = context,
    )

    /**
     * Builds the tournaments business logic from the three core inputs. The result is
     * TournamentsBlComponent, while provideMatchTableComponent takes TournamentsApi.
     */
    fun provideTournamentsComponent(
        commonUtilsApi: AppComponent,
        settingsCoreApi: SettingsComponent,
        networkCoreApi: NetworkComponent,
    ): TournamentsBlComponent = TournamentsComponentImpl(
        commonUtilsApi = commonUtilsApi,
        networkCoreApi = networkCoreApi,
        settingsCoreApi = settingsCoreApi,
    )

    /**
     * Needs no network or settings component, only utils, Context and AppInitialData, so analytics
     * can be built early. It returns AnalyticsComponent, while the other methods take
     * AnalyticsApi.
     */
    fun provideAnalyticsCoreComponent(
        commonUtilsApi: AppComponent,
        context: Context,
        appInitialData: AppInitialData,
    ): AnalyticsComponent = AnalyticsCoreComponentImpl(
        commonUtilsApi = commonUtilsApi,
        context = context,
        appInitialData = appInitialData,
    )

    /**
     * Builds the transfers business logic from the three core inputs and forwards them under the
     * same names.
     */
    fun provideTransfersComponent(
        commonUtilsApi: AppComponent,
        settingsCoreApi: SettingsComponent,
        networkCoreApi: NetworkComponent,
    ): TransfersDependencies = TransfersComponentImpl(
        commonUtilsApi = commonUtilsApi,
        networkCoreApi = networkCoreApi,
        settingsCoreApi = settingsCoreApi,
    )

    /**
     * Auth sits above user, business-logic subscriptions and business-logic settings, because it
     * needs userApi, subscriptionsApi and settingsApi. It also needs profileTabNavigation, so
     * those must exist before this call. The Context is forwarded as applicationContext. The
     * AuthDependencies result is the type that the feed-main, feed-post, match-home and club-feed
     * methods accept.
     */
    fun provideAuthCoreComponent(
        settingsCoreApi: SettingsComponent,
        networkCoreApi: NetworkComponent,
        commonUtilsApi: AppComponent,
        analyticsCoreApi: AnalyticsApi,
        profileTabNavigation: NavigationInnerApi,
        userApi: UserComponent,
        appNavigator: NavigationRouter,
        applicationContext: Context,
        subscriptionsApi: SubscriptionsApi,
        settingsApi: SettingsApi,
    ): AuthDependencies = AuthCoreComponentImpl(
        analyticsCoreApi = analyticsCoreApi,
        commonUtilsApi = commonUtilsApi,
        networkCoreApi = networkCoreApi,
        settingsCoreApi = settingsCoreApi,
        profileTabNavigation = profileTabNavigation,
        appNavigator = appNavigator,
        applicationContext = applicationContext,
        userApi = userApi,
        subscriptionsApi = subscriptionsApi,
        settingsApi = settingsApi,
    )

    /**
     * Builds the user business logic from the three core inputs. The result is UserDependencies,
     * while most other methods here take UserComponent, including auth and core subscriptions.
     */
    fun provideUserComponent(
        networkCoreApi: NetworkComponent,
        commonUtilsApi: AppComponent,
        settingsCoreApi: SettingsComponent,
    ): UserDependencies = UserComponentImpl(
        commonUtilsApi = commonUtilsApi,
        settingsCoreApi = settingsCoreApi,
        networkCoreApi = networkCoreApi,
    )

    /**
     * Builds the best-posts business logic from the three core inputs. The result is
     * BestPostsBlComponent, while the feed and content-post methods take BestPostsComponent.
     */
    fun provideBestPostsComponent(
        commonUtilsApi: AppComponent,
        settingsCoreApi: SettingsComponent,
        networkCoreApi: NetworkComponent,
    ): BestPostsBlComponent = BestPostsComponentImpl(
        networkCoreApi = networkCoreApi,
        commonUtilsApi = commonUtilsApi,
        settingsCoreApi = settingsCoreApi,
    )

    /**
     * The network core is named coreNetworkCoreApi here and in the target. The result is
     * FeatureVoteCoreComponent, while the feed, profile, blog and comments methods take
     * VoteCoreComponent.
     */
    fun provideVoteCoreComponent(
        commonUtilsApi: AppComponent,
        coreNetworkCoreApi: NetworkComponent,
        settingsCoreApi: SettingsComponent,
    ): FeatureVoteCoreComponent = VoteCoreComponentImpl(
        commonUtilsApi = commonUtilsApi,
        coreNetworkCoreApi = coreNetworkCoreApi,
        settingsCoreApi = settingsCoreApi,
    )

    /**
     * Returns ChatsBlComponent, while the chat and chat-feed methods take ChatsApi.
     */
    fun provideChatsComponent(
        commonUtilsApi: AppComponent,
        networkCoreApi: NetworkComponent,
        settingsCoreApi: SettingsComponent,
    ): ChatsBlComponent = ChatsComponentImpl(
        commonUtilsApi = commonUtilsApi,
        networkCoreApi = networkCoreApi,
    )

    /**
     * Returns ClubAppTeamComponent directly, unlike most feature methods here, which return a
     * Dependencies type. Its forwarded inputs keep their own names.
     */
    fun provideClubAppTeamComponent(
        commonUtilsApi: AppComponent,
        appNavigator: NavigationRouter,
        analyticsCoreApi: AnalyticsApi,
        userApi: UserComponent,
        adsApi: AdsBlApi,
        discussionsApi: DiscussionsBlComponent,
        subscriptionsApi: SubscriptionsApi,
    ): ClubAppTeamComponent = ClubAppTeamComponentImpl(
        analyticsCoreApi = analyticsCoreApi,
        appNavigator = appNavigator,
        commonUtilsApi = commonUtilsApi,
        discussionsApi = discussionsApi,
        userApi = userApi,
        subscriptionsApi = subscriptionsApi,
    )

    /**
     * Wires the club feed from seventeen parameters. It brings together four business-logic feeds:
     * postsApi, newsApi, mainFeedApi and matchesApi. So providePostsComponent,
     * provideNewsComponent, provideMainFeedComponent and provideMatchesComponent have to be wired
     * first.
     */
    fun provideClubFeedComponent(
        commonUtilsApi: AppComponent,
        postsApi: PostsComponent,
        settingsCoreApi: SettingsComponent,
        appNavigator: NavigationRouter,
        matchesApi: MatchesComponent,
        newsApi: NewsApi,
        mainFeedApi: MainFeedApi,
        discussionsApi: DiscussionsBlComponent,
        userApi: UserComponent,
        adsCoreApi: AdsComponent,
        adsApi: AdsBlApi,
        analyticsCoreApi: AnalyticsApi,
        complaintsCoreApi: ComplaintsComponent,
        rateUsApi: RateUsComponent,
        adminApi: AdminComponent,
        authCoreApi: AuthDependencies,
        subscriptionsApi: SubscriptionsApi,
    ): ClubFeedDependencies = ClubFeedComponentImpl(
        discussionsApi = discussionsApi,
        matchesApi = matchesApi,
        adsApi = adsApi,
        postsApi = postsApi,
        newsApi = newsApi,
        mainFeedApi = mainFeedApi,
        userApi = userApi,
        commonUtilsApi = commonUtilsApi,
        analyticsCoreApi = analyticsCoreApi,
        complaintsCoreApi = complaintsCoreApi,
        appNavigator = appNavigator,
        rateUsApi = rateUsApi,
        adsCoreApi = adsCoreApi,
        adminApi = adminApi,
        subscriptionsApi = subscriptionsApi,
    )

    /**
     * Wires club matches from fifteen inputs. Here subscriptionsCoreApi is a
     * ContentSubscriptionsApi, not the aliased SubscriptionsCoreApi, and it sits next to the
     * business-logic subscriptionsApi. Keep the two apart by type.
     */
    fun provideClubMatchesComponent(
        commonUtilsApi: AppComponent,
        appNavigator: NavigationRouter,
        analyticsCoreApi: AnalyticsApi,
        settingsCoreApi: SettingsComponent,
        adsCoreApi: AdsComponent,
        subscriptionsCoreApi: ContentSubscriptionsApi,
        pageApi: PageDependencies,
        matchesApi: MatchesComponent,
        tableApi: TableApi,
        discussionsApi: DiscussionsBlComponent,
        userApi: UserComponent,
        adsApi: AdsBlApi,
        teamsApi: TeamsApi,
        subscriptionsApi: SubscriptionsApi,
        settingsApi: SettingsApi,
    ): ClubMatchesDependencies = ClubMatchesComponentImpl(
        commonUtilsApi = commonUtilsApi,
        analyticsCoreApi = analyticsCoreApi,
        appNavigator = appNavigator,
        settingsCoreApi = settingsCoreApi,
        adsCoreApi = adsCoreApi,
        pageApi = pageApi,
        subscriptionsCoreApi = subscriptionsCoreApi,
        matchesApi = matchesApi,
        tableApi = tableApi,
        teamsApi = teamsApi,
        discussionsApi = discussionsApi,
        userApi = userApi,
        adsApi = adsApi,
        subscriptionsApi = subscriptionsApi,
        settingsApi = settingsApi,
    )

    /**
     * Returns CommentsDependencies, while the profile, feature-comments and content methods take
     * CommentsApi.
     */
    fun provideCommentsComponent(
        networkCoreApi: NetworkComponent,
        commonUtilsApi: AppComponent,
        settingsCoreApi: SettingsComponent,
    ): CommentsDependencies = CommentsComponentImpl(
        commonUtilsApi = commonUtilsApi,
        networkCoreApi = networkCoreApi,
    )

    /**
     * Needs only Context and utils. The result is CommonToolDependencies, while the match methods
     * take CommonToolApi.
     */
    fun provideCommonToolComponent(
        context: Context,
        commonUtilsApi: AppComponent,
    ): CommonToolDependencies = CommonToolComponentImpl(
        commonUtilsApi = commonUtilsApi,
        context = context,
    )

    /**
     * Takes no component, only Context and the app identity: appId, appName and appVersion as an
     * Int. The returned AppDependencies is the root that every other method except
     * provideDatabaseCoreComponent builds on through AppComponent.
     */
    fun provideCommonUtilsComponent(
        context: Context,
        appId: String,
        appName: String,
        appVersion: Int,
    ): AppDependencies = CommonUtilsComponentImpl(
        context = context,
        appId = appId,
        appName = appName,
        appVersion = appVersion,
    )

    /**
     * The network core is named coreNetworkCoreApi here, as in provideVoteCoreComponent. The
     * result is ComplaintsCoreDependencies, while the feature methods take ComplaintsComponent.
     */
    fun provideComplaintsCoreComponent(
        commonUtilsApi: AppComponent,
        coreNetworkCoreApi: NetworkComponent,
        settingsCoreApi: SettingsComponent,
    ): ComplaintsCoreDependencies = ComplaintsCoreComponentImpl(
        commonUtilsApi = commonUtilsApi,
        coreNetworkCoreApi = coreNetworkCoreApi,
        settingsCoreApi = settingsCoreApi,
    )

    /**
     * Takes CommonMainDependencies, not a component, along with utils, analytics and the
     * navigator. The result is ContentFeatureDependencies, while the content-news and content-post
     * methods take ContentFeatureComponent.
     */
    fun provideContentCoreComponent(
        commonUtilsApi: AppComponent,
        commonMainDependencies: CommonMainDependencies,
        analyticsCoreApi: AnalyticsApi,
        appNavigator: NavigationRouter,
    ): ContentFeatureDependencies = ContentCoreComponentImpl(
        commonUtilsApi = commonUtilsApi,
        commonMainDependencies = commonMainDependencies,
        analyticsCoreApi = analyticsCoreApi,
        appNavigator = appNavigator,
    )

    /**
     * Builds the countries business logic from the three core inputs. The result is
     * CountriesDependencies, while the match-center and profile methods take CountriesApi.
     */
    fun provideCountriesComponent(
        commonUtilsApi: AppComponent,
        settingsCoreApi: SettingsComponent,
        networkCoreApi: NetworkComponent,
    ): CountriesDependencies = CountriesComponentImpl(
        commonUtilsApi = commonUtilsApi,
        settingsCoreApi = settingsCoreApi,
        networkCoreApi = networkCoreApi,
    )

    /**
     * Needs only Context, so database wiring can be built before the utils component. The result
     * is DatabaseDependencies, while other methods take DatabaseExposedApi.
     */
    fun provideDatabaseCoreComponent(
        context: Context,
    ): DatabaseDependencies = DatabaseCoreComponentImpl(
        context = context,
    )

    /**
     * Returns DiscussionsDependencies, while the feed, search, match, profile, club and chat-feed
     * methods take DiscussionsBlComponent.
     */
    fun provideDiscussionsComponent(
        commonUtilsApi: AppComponent,
        networkCoreApi: NetworkComponent,
        settingsCoreApi: SettingsComponent,
    ): DiscussionsDependencies = DiscussionsComponentImpl(
        commonUtilsApi = commonUtilsApi,
        networkCoreApi = networkCoreApi,
    )

    /**
     * Wires the blog from ten inputs, each forwarded under the same name, including vote core,
     * complaints and admin.
     */
    fun provideBlogComponent(
        commonUtilsApi: AppComponent,
        appNavigator: NavigationRouter,
        networkCoreApi: NetworkComponent,
        settingsCoreApi: SettingsComponent,
        voteCoreApi: VoteCoreComponent,
        complaintsCoreApi: ComplaintsComponent,
        adsCoreApi: AdsComponent,
        analyticsCoreApi: AnalyticsApi,
        adminApi: AdminComponent,
        userApi: UserComponent,
    ): BlogDependencies = BlogComponentImpl(
        commonUtilsApi = commonUtilsApi,
        analyticsCoreApi = analyticsCoreApi,
        appNavigator = appNavigator,
        networkCoreApi = networkCoreApi,
        settingsCoreApi = settingsCoreApi,
        adsCoreApi = adsCoreApi,
        voteCoreApi = voteCoreApi,
        complaintsCoreApi = complaintsCoreApi,
        adminApi = adminApi,
        userApi = userApi,
    )

    /**
     * Wires a chat from eight inputs, each under the same name. Compared with
     * provideChatFeedComponent, it takes admin and complaints where that method takes discussions
     * and subscriptions.
     */
    fun provideChatComponent(
        analyticsCoreApi: AnalyticsApi,
        commonUtilsApi: AppComponent,
        appNavigator: NavigationRouter,
        chatsApi: ChatsApi,
        userApi: UserComponent,
        adsApi: AdsBlApi,
        adminApi: AdminComponent,
        complaintsCoreApi: ComplaintsComponent,
    ): FeatureChatDependencies = ChatComponentImpl(
        analyticsCoreApi = analyticsCoreApi,
        commonUtilsApi = commonUtilsApi,
        appNavigator = appNavigator,
        chatsApi = chatsApi,
        userApi = userApi,
        adsApi = adsApi,
        adminApi = adminApi,
        complaintsCoreApi = complaintsCoreApi,
    )

    /**
     * Wires the chat feed from eight inputs, each under the same name. Both this and
     * provideChatComponent take chatsApi as ChatsApi.
     */
    fun provideChatFeedComponent(
        analyticsCoreApi: AnalyticsApi,
        commonUtilsApi: AppComponent,
        appNavigator: NavigationRouter,
        chatsApi: ChatsApi,
        userApi: UserComponent,
        adsApi: AdsBlApi,
        discussionsApi: DiscussionsBlComponent,
        subscriptionsApi: SubscriptionsApi,
    ): FeatureChatFeedDependencies = ChatFeedComponentImpl(
        analyticsCoreApi = analyticsCoreApi,
        commonUtilsApi = commonUtilsApi,
        appNavigator = appNavigator,
        chatsApi = chatsApi,
        userApi = userApi,
        adsApi = adsApi,
        discussionsApi = discussionsApi,
        subscriptionsApi = subscriptionsApi,
    )

    /**
     * Wires feature comments from twelve inputs, each under the same name. commentsApi here is a
     * CommentsApi. The result is FeatureCommentsDependencies, while the profile and content
     * methods take FeatureCommentsComponentApi.
     */
    fun provideFeatureCommentsComponent(
        networkCoreApi: NetworkComponent,
        settingsCoreApi: SettingsComponent,
        voteCoreApi: VoteCoreComponent,
        complaintsCoreApi: ComplaintsComponent,
        commonUtilsApi: AppComponent,
        adsCoreApi: AdsComponent,
        analyticsCoreApi: AnalyticsApi,
        appNavigator: NavigationRouter,
        adsApi: AdsBlApi,
        userApi: UserComponent,
        adminApi: AdminComponent,
        commentsApi: CommentsApi,
    ): FeatureCommentsDependencies = FeatureCommentsComponentImpl(
        commonUtilsApi = commonUtilsApi,
        adsCoreApi = adsCoreApi,
        analyticsCoreApi = analyticsCoreApi,
        appNavigator = appNavigator,
        networkCoreApi = networkCoreApi,
        settingsCoreApi = settingsCoreApi,
        voteCoreApi = voteCoreApi,
        complaintsCoreApi = complaintsCoreApi,
        adsApi = adsApi,
        userApi = userApi,
        adminApi = adminApi,
        commentsApi = commentsApi,
    )

    /**
     * featureCommentsApi and commentsApi are both FeatureCommentsComponentApi and go to target
     * arguments of the same names. Because the types match, swapping the two would still compile
     * without warning. commentApi, a CommentsApi, is forwarded as commentViewModelApi. The
     * returned type is the aliased ContentNewsDependencies.
     */
    fun provideContentNewsComponent(
        featureContentCoreApi: ContentFeatureComponent,
        commonUtilsApi: AppComponent,
        networkCoreApi: NetworkComponent,
        settingsCoreApi: SettingsComponent,
        adsCoreApi: AdsComponent,
        analyticsCoreApi: AnalyticsApi,
        featureCommentsApi: FeatureCommentsComponentApi,
        commentsApi: FeatureCommentsComponentApi,
        voteCoreApi: VoteCoreComponent,
        complaintsCoreApi: ComplaintsComponent,
        appNavigator: NavigationRouter,
        adsApi: AdsBlApi,
        userApi: UserComponent,
        adminApi: AdminComponent,
        commentApi: CommentsApi,
    ): ContentNewsDependencies = ContentNewsComponentImpl(
        analyticsCoreApi = analyticsCoreApi,
        commonUtilsApi = commonUtilsApi,
        networkCoreApi = networkCoreApi,
        adsCoreApi = adsCoreApi,
        featureCommentsApi = featureCommentsApi,
        voteCoreApi = voteCoreApi,
        complaintsCoreApi = complaintsCoreApi,
        settingsCoreApi = settingsCoreApi,
        featureContentCoreApi = featureContentCoreApi,
        appNavigator = appNavigator,
        adsApi = adsApi,
        userApi = userApi,
        adminApi = adminApi,
        commentsApi = commentsApi,
        commentViewModelApi = commentApi,
    )

    /**
     * The same comments split as in provideContentNewsComponent applies here. featureCommentsApi
     * and commentsApi (forwarded as featureCommentsApi2) are both FeatureCommentsComponentApi, while
     * commentApi, a CommentsApi, is forwarded as commentsApi. featureSubscriptionsApi is a ContentSubscriptionsApi, not a
     * SubscriptionsApi.
     */
    fun provideContentPostComponent(
        voteCoreApi: VoteCoreComponent,
        featureContentCoreApi: ContentFeatureComponent,
        featureSubscriptionsApi: ContentSubscriptionsApi,
        commonUtilsApi: AppComponent,
        networkCoreApi: NetworkComponent,
        settingsCoreApi: SettingsComponent,
        complaintsCoreApi: ComplaintsComponent,
        featureCommentsApi: FeatureCommentsComponentApi,
        commentsApi: FeatureCommentsComponentApi,
        adsCoreApi: AdsComponent,
        analyticsCoreApi: AnalyticsApi,
        appNavigator: NavigationRouter,
        bestPostsApi: BestPostsComponent,
        adsApi: AdsBlApi,
        userApi: UserComponent,
        adminApi: AdminComponent,
        commentApi: CommentsApi,
    ): PostDependencies = FeaturePostDependencies(
        analyticsApi = analyticsCoreApi,
        appComponent = commonUtilsApi,
        adsComponent = adsCoreApi,
        voteCoreComponent = voteCoreApi,
        complaintsComponent = complaintsCoreApi,
        settingsComponent = settingsCoreApi,
        featureCommentsApi = featureCommentsApi,
        contentFeatureComponent = featureContentCoreApi,
        contentSubscriptionsApi = featureSubscriptionsApi,
        commentsApi = commentApi,
        navigationRouter = appNavigator,
        networkComponent = networkCoreApi,
        adsBlApi = adsApi,
        userComponent = userApi,
        bestPostsComponent = bestPostsApi,
        adminComponent = adminApi,
        featureCommentsApi2 = commentsApi,
    )

    /**
     * Builds content subscriptions from the three core inputs, mapped to type-based names. The
     * result is ContentSubscriptionsDependencies, while the match-center, match-home,
     * match-header, profile, club-matches and content-post methods take ContentSubscriptionsApi.
     */
    fun provideContentSubscriptionsCoreComponent(
        commonUtilsApi: AppComponent,
        networkCoreApi: NetworkComponent,
        settingsCoreApi: SettingsComponent,
    ): ContentSubscriptionsDependencies = ContentSubscriptionsDependenciesImpl(
        settingsComponent = settingsCoreApi,
        networkComponent = networkCoreApi,
        appComponent = commonUtilsApi,
    )
}
