/*
 * Builds the application's object graph using Dagger's runtime helpers: a builder takes the
 * Android Context, and a component turns eleven module objects into memoized providers, one per
 * binding. Each provider's lambda calls one module method and takes its arguments from other
 * providers, so asking for one object builds only the part of the graph beneath it. The Context is
 * the only outside input, and the modules are created fresh in build(). inject(App) hands App a
 * map from feature dependency classes to these providers, plus a lazy handle on the app
 * initializer.
 */
package ru.pelrorex.dinamokiev.di;

import android.content.Context;

import com.valvorix.common.common_main.di.application_modules.AppComponentsModule;
import com.valvorix.common.common_main.di.application_modules.AppInitialDataModule;
import com.valvorix.common.common_main.di.application_modules.ApplicationApisModule;
import com.valvorix.common.common_main.di.application_modules.ApplicationModule;
import com.valvorix.common.common_main.di.application_modules.CiceroneModule;
import com.valvorix.common.common_main.di.application_modules.NavigationModule;
import com.valvorix.common.common_main.di.application_modules.TagsModule;
import com.valvorix.common.common_main.di.application_modules.TournamentsModule;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

import ru.pelrorex.dinamokiev.App;
import ru.pelrorex.dinamokiev.App_MembersInjector;

/**
 * Dagger component that wires the application modules and exposes the feature dependency providers.
 * Each binding is the module method that returns its type; a parameter gets the binding of its type
 * (the profile tab's inner navigation and the profile graph take the CiceroneModule pair, everything
 * else the NavigationModule pair that the main navigator drives).
 */
public abstract class DaggerAppComponent {
  /**
   * Each call returns a new, empty builder that shares no state with other builders, so setContext
   * must be called on this one before build(); e.g. builder().setContext(ctx).build().
   */
  public static AppComponent.AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  /**
   * A builder may call build() more than once. All the components it returns share the stored
   * Context but no providers, so each component holds its own set of singletons.
   */
  private static final class AppComponentBuilder implements AppComponent.AppComponentBuilder {
    /**
     * Stays null until setContext succeeds. The check happens in build(), not here, so a builder
     * that never got a Context fails only when it is built.
     */
    private Context context;

    /**
     * Rejects a null Context at once with a NullPointerException from Preconditions.checkNotNull,
     * so the error points at the caller that passed it. A second call replaces the earlier
     * Context. Returns this so the calls can be chained.
     */
    @Override
    public AppComponentBuilder setContext(Context context) {
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    /**
     * Throws IllegalStateException if setContext was never called. Each call makes fresh module
     * objects and a new component.
     */
    @Override
    public AppComponent build() {
      // The error names Context.class, so a forgotten setContext fails here with a clear message
      // rather than deeper in the component's constructor.
      Preconditions.checkBuilderRequirement(context, Context.class);
      // The arguments must be in the same order as the AppComponentImpl constructor's parameters.
      // Every module is built with no arguments, so the Context is the only value that reaches the
      // graph from outside.
      return new AppComponentImpl(new AppModule(), new AppInitialDataModule(), new ApplicationApisModule(), new AppComponentsModule(), new ApplicationModule(), new TagsModule(), new TournamentsModule(), new NavigationModule(), new CiceroneModule(), new LanguageModule(), new FacebookDataModule(), context);
    }
  }

  /**
   * Holds one Provider field per binding. Every provider is memoized (DoubleCheck): it calls its
   * module method on the first get() and returns that same object for the life of this component,
   * so each component, core and feature dependency object exists once. A provider reads the
   * providers of its parameters only when it is first asked, so the order of the assignments in
   * the constructor does not matter.
   */
  private static final class AppComponentImpl extends AppComponent {
    /**
     * Kept for the component's lifetime. The provider lambdas use the constructor parameters of
     * the same names, which refer to these same objects, so each module method runs on the
     * instance created in build().
     */
    private final AppModule appModule;
    private final AppInitialDataModule appInitialDataModule;
    private final ApplicationApisModule applicationApisModule;
    private final AppComponentsModule appComponentsModule;
    private final ApplicationModule applicationModule;
    private final TagsModule tagsModule;
    private final TournamentsModule tournamentsModule;
    private final NavigationModule navigationModule;
    private final CiceroneModule ciceroneModule;
    private final LanguageModule languageModule;
    private final FacebookDataModule facebookDataModule;

    /**
     * Returns the builder's Context on every get(). It is not passed through memo because an
     * instance binding has nothing to build. Every binding that needs the Context reads it from
     * here.
     */
    private Provider contextProvider;

    /**
     * AppModule bindings: the app initializer, push-subscription settings, app id, name and icon
     * resource, the main fragment starter and the common-main dependencies. Because Provider is
     * raw, each consumer casts get() to the parameter type of the module method it feeds, and a
     * wrong cast shows up only as a ClassCastException at first use.
     */
    private Provider appInitializerAppProvider;
    private Provider appPushSubscriptionsSettingsAppProvider;
    private Provider appIdAppProvider;
    private Provider appNameAppProvider;
    private Provider mainFragmentStarterAppProvider;
    private Provider commonMainModuleAppProvider;
    private Provider iconResIdAppProvider;
    /**
     * The language repository and the Facebook data provider, each from its own small module. The
     * language repository is read by app initial data, settings core, common main and profile, and
     * memo makes them all share one repository.
     */
    private Provider languageLanguageProvider;
    private Provider facebookDataProviderFacebookDataProvider;
    private Provider appInitialDataAppInitialDataProvider;
    /**
     * Business-layer APIs from ApplicationApisModule. Each one takes exactly one object from the
     * ApplicationModule group further down; for example, the news API wraps the news component.
     */
    private Provider newsApiApplicationApisProvider;
    private Provider settingsApiApplicationApisProvider;
    private Provider userApiApplicationApisProvider;
    private Provider mainFeedApiApplicationApisProvider;
    private Provider subscriptionsApiApplicationApisProvider;
    private Provider pageApiApplicationApisProvider;
    private Provider tournamentsApiApplicationApisProvider;
    private Provider teamsApiApplicationApisProvider;
    private Provider tableApiApplicationApisProvider;
    private Provider transfersApiApplicationApisProvider;
    private Provider adminApiApplicationApisProvider;
    private Provider postsApiApplicationApisProvider;
    private Provider playersApiApplicationApisProvider;
    private Provider matchesApiApplicationApisProvider;
    private Provider commentsApiApplicationApisProvider;
    private Provider adsApiApplicationApisProvider;
    private Provider bestPostsApiApplicationApisProvider;
    private Provider chatsApiApplicationApisProvider;
    private Provider rateUsApiApplicationApisProvider;
    /**
     * Core components from AppComponentsModule. Remote settings takes no argument and common main
     * takes the AppModule common-main dependencies. Each of the others takes one dependency object
     * from the ApplicationModule group.
     */
    private Provider commonUtilsAppComponentsProvider;
    private Provider commonToolAppComponentsProvider;
    private Provider authCoreAppComponentsProvider;
    private Provider networkCoreAppComponentsProvider;
    private Provider analyticsCoreAppComponentsProvider;
    private Provider remoteSettingsAppComponentsProvider;
    private Provider settingsCoreAppComponentsProvider;
    private Provider databaseCoreAppComponentsProvider;
    private Provider subscriptionsCoreAppComponentsProvider;
    private Provider featureContentCoreAppComponentsProvider;
    private Provider complaintsCoreAppComponentsProvider;
    private Provider commonMainAppComponentsProvider;
    private Provider countriesAppComponentsProvider;
    private Provider discussionsAppComponentsProvider;
    private Provider adsCoreAppComponentsProvider;
    private Provider featureCommentsAppComponentsProvider;
    private Provider contentSubscriptionsAppComponentsProvider;
    private Provider featureVoteCoreAppComponentsProvider;
    /**
     * Dependency objects from ApplicationModule. Each one is either a value in the dependency map
     * or the single input of an API or core binding above, and some are both, such as auth core,
     * content core, database core and feature comments. Their arguments come mostly from the two
     * groups above.
     */
    private Provider feedMainComponentApplicationProvider;
    private Provider feedNewsComponentApplicationProvider;
    private Provider feedPostComponentApplicationProvider;
    private Provider matchCenterComponentApplicationProvider;
    private Provider profileComponentApplicationProvider;
    private Provider rateUsComponentApplicationProvider;
    private Provider searchComponentApplicationProvider;
    private Provider subscriptionsFeatureComponentApplicationProvider;
    private Provider mainFeedComponentApplicationProvider;
    private Provider matchHomeComponentApplicationProvider;
    private Provider matchHeaderComponentApplicationProvider;
    private Provider matchMainComponentApplicationProvider;
    private Provider matchSquadComponentApplicationProvider;
    private Provider matchStatisticsComponentApplicationProvider;
    private Provider matchTableComponentApplicationProvider;
    private Provider matchesComponentApplicationProvider;
    private Provider appPushSubscriptionsComponentApplicationProvider;
    private Provider newsComponentApplicationProvider;
    private Provider onboardingComponentApplicationProvider;
    private Provider pageComponentApplicationProvider;
    private Provider playersComponentApplicationProvider;
    private Provider postEditorComponentApplicationProvider;
    private Provider postsComponentApplicationProvider;
    private Provider settingsCoreComponentApplicationProvider;
    private Provider settingsComponentApplicationProvider;
    private Provider coreSubscriptionsComponentApplicationProvider;
    private Provider matchBroadcastComponentApplicationProvider;
    private Provider subscriptionsComponentApplicationProvider;
    private Provider adminComponentApplicationProvider;
    private Provider tableComponentApplicationProvider;
    private Provider coreAdsComponentApplicationProvider;
    private Provider teamsComponentApplicationProvider;
    private Provider adsComponentApplicationProvider;
    private Provider tournamentsComponentApplicationProvider;
    private Provider analyticsCoreComponentApplicationProvider;
    private Provider transfersComponentApplicationProvider;
    private Provider authCoreComponentApplicationProvider;
    private Provider userComponentApplicationProvider;
    private Provider bestPostsComponentApplicationProvider;
    private Provider voteCoreComponentApplicationProvider;
    private Provider chatsComponentApplicationProvider;
    private Provider clubAppTeamComponentApplicationProvider;
    private Provider clubFeedComponentApplicationProvider;
    private Provider clubMatchesComponentApplicationProvider;
    private Provider commentsComponentApplicationProvider;
    private Provider commonToolComponentApplicationProvider;
    private Provider commonUtilsComponentApplicationProvider;
    private Provider complaintsCoreComponentApplicationProvider;
    private Provider contentCoreComponentApplicationProvider;
    private Provider countriesComponentApplicationProvider;
    private Provider databaseCoreComponentApplicationProvider;
    private Provider discussionsComponentApplicationProvider;
    private Provider blogComponentApplicationProvider;
    private Provider chatComponentApplicationProvider;
    private Provider chatFeedComponentApplicationProvider;
    private Provider featureCommentsComponentApplicationProvider;
    private Provider contentNewsComponentApplicationProvider;
    private Provider contentPostComponentApplicationProvider;
    private Provider contentSubscriptionsCoreComponentApplicationProvider;
    /**
     * Tag screen dependencies from TagsModule and the tournaments feature from TournamentsModule.
     * All twelve are values in the dependency map, and no other binding reads them.
     */
    private Provider tagCareerApiTagsProvider;
    private Provider tagCostApiTagsProvider;
    private Provider tagCustomTabApiTagsProvider;
    private Provider tagMatchesApiTagsProvider;
    private Provider tagSquadApiTagsProvider;
    private Provider tagsMainFeedApiTagsProvider;
    private Provider tagStatisticsApiTagsProvider;
    private Provider tagTableApiTagsProvider;
    private Provider tagTransfersApiTagsProvider;
    private Provider tagsHeaderApiTagsProvider;
    private Provider tagsMainApiTagsProvider;
    private Provider tournamentsFeatureTournamentsProvider;
    /**
     * Main navigation: a holder and a router from NavigationModule, and the app-wide
     * NavigationRouter built from that router plus the main fragment starter.
     */
    private Provider navigatorHolderNavigationProvider;
    private Provider routerNavigationProvider;
    private Provider navigationNavigationProvider;
    /**
     * Second navigation pair: one Cicerone supplies its own navigator holder and router, and that
     * router is wrapped as the inner navigation API. Profile and auth core read the inner
     * navigation API, and profile also reads the holder.
     */
    private Provider ciceroneCiceroneProvider;
    private Provider navigatorHolderCiceroneProvider;
    private Provider routerCiceroneProvider;
    private Provider innerNavigationCiceroneProvider;

    /**
     * Only assigns fields and creates provider wrappers. No module method runs here, so building
     * the component cannot fail inside module code. The first module call happens on the first
     * get() of a provider, for example when App reads its injected Lazy or a map value.
     */
    private AppComponentImpl(AppModule appModule, AppInitialDataModule appInitialDataModule,
        ApplicationApisModule applicationApisModule, AppComponentsModule appComponentsModule,
        ApplicationModule applicationModule, TagsModule tagsModule, TournamentsModule tournamentsModule,
        NavigationModule navigationModule,
        CiceroneModule ciceroneModule, LanguageModule languageModule,
        FacebookDataModule facebookDataModule, Context context) {
      this.appModule = appModule;
      this.appInitialDataModule = appInitialDataModule;
      this.applicationApisModule = applicationApisModule;
      this.appComponentsModule = appComponentsModule;
      this.applicationModule = applicationModule;
      this.tagsModule = tagsModule;
      this.tournamentsModule = tournamentsModule;
      this.navigationModule = navigationModule;
      this.ciceroneModule = ciceroneModule;
      this.languageModule = languageModule;
      this.facebookDataModule = facebookDataModule;
      // Wrapping the Context in a provider lets it be read the same way as every other binding,
      // through get() and a cast.
      contextProvider = InstanceFactory.create(context);
      // Only the Lazy handed to App reaches this binding. Its first get() builds initial data,
      // common utils, network core, ads core, subscriptions core and common main, and through them
      // most of the core graph. For example, common main alone pulls in the common-main
      // dependencies, which read twenty-one other providers, auth core and the chats API among
      // them.
      appInitializerAppProvider = memo(() -> appModule.provideAppInitializer((com.valvorix.common.common_models.domain.app_initialize.AppInitialData) appInitialDataAppInitialDataProvider.get(), (com.valvorix.common.common_utils.di.AppComponent) commonUtilsAppComponentsProvider.get(), (com.valvorix.core.core_network.di.NetworkComponent) networkCoreAppComponentsProvider.get(), (com.valvorix.core.core_ads.di.AdsComponent) adsCoreAppComponentsProvider.get(), (com.valvorix.core.core_subscriptions.di.SubscriptionsApi) subscriptionsCoreAppComponentsProvider.get(), (com.valvorix.common.common_main.di.common_main_module.CommonMainComponent) commonMainAppComponentsProvider.get()));
      // Shared by the push-subscriptions component, which serves as network core's dependencies,
      // and by the common-main dependencies. Because of memo, both receive one settings object.
      appPushSubscriptionsSettingsAppProvider = memo(() -> appModule.provideAppPushSubscriptionsSettings());
      // Takes no argument. Its String result is one of the four inputs of the common utils
      // component.
      appIdAppProvider = memo(() -> appModule.provideAppId());
      // Needs only the Context. Together with the app id and the icon id, it is the only input
      // other than the Context to the common utils component.
      appNameAppProvider = memo(() -> appModule.provideAppName((Context) contextProvider.get()));
      // The main fragment starter feeds both the NavigationRouter and the common-main
      // dependencies, so both hold the same starter object.
      mainFragmentStarterAppProvider = memo(() -> appModule.provideMainFragmentStarter());
      // Takes the main NavigationModule holder and NavigationRouter, not the Cicerone pair. Common
      // main core and the content core component read this binding, and it is also the map value
      // for CommonMainDependencies, so all three share one object. It has twenty-one inputs, so
      // its first get() builds much of the core and API graph.
      commonMainModuleAppProvider = memo(() -> appModule.provideCommonMainModule((Context) contextProvider.get(), (com.valvorix.common.common_models.domain.app_initialize.AppInitialData) appInitialDataAppInitialDataProvider.get(), (com.valvorix.core.core_network.di.NetworkComponent) networkCoreAppComponentsProvider.get(), (com.valvorix.core.core_settings.di.SettingsComponent) settingsCoreAppComponentsProvider.get(), (com.valvorix.common.common_utils.di.AppComponent) commonUtilsAppComponentsProvider.get(), (com.valvorix.common_tool.di.CommonToolApi) commonToolAppComponentsProvider.get(), (com.valvorix.core.core_remote_settings.di.RemoteSettingsDependencies) remoteSettingsAppComponentsProvider.get(), (com.valvorix.core.core_ads.di.AdsComponent) adsCoreAppComponentsProvider.get(), (com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi) analyticsCoreAppComponentsProvider.get(), (com.github.terrakok.cicerone.NavigatorHolder) navigatorHolderNavigationProvider.get(), (com.valvorix.core.core_navigation_api.NavigationRouter) navigationNavigationProvider.get(), (com.valvorix.common.common_main.domain.models.MainFragmentStarter) mainFragmentStarterAppProvider.get(), (com.valvorix.core.core_network.source.AppPushSubscriptionsSettings) appPushSubscriptionsSettingsAppProvider.get(), (com.valvorix.features.content.feature_content_core.domain.interactor.facebook.FacebookDataProvider) facebookDataProviderFacebookDataProvider.get(), (com.valvorix.common.common_utils.language.LanguageRepository) languageLanguageProvider.get(), (com.valvorix.common.common_bl.ads.di.AdsBlApi) adsApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.subscriptions.di.SubscriptionsApi) subscriptionsApiApplicationApisProvider.get(), (com.valvorix.core.core_auth.di.AuthComponent) authCoreAppComponentsProvider.get(), (com.valvorix.common.common_bl.user.di.UserComponent) userApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.settings.di.SettingsApi) settingsApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.chats.di.ChatsApi) chatsApiApplicationApisProvider.get()));
      iconResIdAppProvider = memo(() -> appModule.provideIconResId());
      // Takes no arguments, so it can be built at any point without pulling in other bindings;
      // this is why it can sit at the bottom of the app initial data and settings chains.
      languageLanguageProvider = memo(() -> languageModule.provideLanguage());
      // Needs only the Context. The common-main dependencies are its only reader.
      facebookDataProviderFacebookDataProvider = memo(() -> facebookDataModule.provideFacebookDataProvider((Context) contextProvider.get()));
      // Built from the Context, the language repository and settings core. It feeds the app
      // initializer, common main, push subscriptions, core ads and analytics core. Its first get()
      // builds settings core first, and settings core in turn needs common utils.
      appInitialDataAppInitialDataProvider = memo(() -> appInitialDataModule.provideAppInitialData((Context) contextProvider.get(), (com.valvorix.common.common_utils.language.LanguageRepository) languageLanguageProvider.get(), (com.valvorix.core.core_settings.di.SettingsComponent) settingsCoreAppComponentsProvider.get()));
      // Shows the API pattern: the first get() builds the news component, which needs common
      // utils, settings core and network core, and then passes that component to provideNewsApi.
      // Later calls return the same API object.
      newsApiApplicationApisProvider = memo(() -> applicationApisModule.provideNewsApi((com.valvorix.common.common_bl.news.di.NewsDependencies) newsComponentApplicationProvider.get()));
      settingsApiApplicationApisProvider = memo(() -> applicationApisModule.provideSettingsApi((com.valvorix.common.common_bl.settings.di.SettingsSource) settingsComponentApplicationProvider.get()));
      userApiApplicationApisProvider = memo(() -> applicationApisModule.provideUserApi((com.valvorix.common.common_bl.user.di.UserDependencies) userComponentApplicationProvider.get()));
      mainFeedApiApplicationApisProvider = memo(() -> applicationApisModule.provideMainFeedApi((com.valvorix.common.common_bl.main_feed.di.MainFeedDependencies) mainFeedComponentApplicationProvider.get()));
      // Goes through two layers. The subscriptions component needs the core subscriptions API,
      // whose own dependencies need the user API, so the user graph is built before the
      // subscriptions API exists.
      subscriptionsApiApplicationApisProvider = memo(() -> applicationApisModule.provideSubscriptionsApi((com.valvorix.common.common_bl.subscriptions.di.SubscriptionsBlComponent) subscriptionsComponentApplicationProvider.get()));
      pageApiApplicationApisProvider = memo(() -> applicationApisModule.providePageApi((com.valvorix.common.common_bl.page.di.PageApi) pageComponentApplicationProvider.get()));
      tournamentsApiApplicationApisProvider = memo(() -> applicationApisModule.provideTournamentsApi((com.valvorix.common.common_bl.tournaments.di.TournamentsBlComponent) tournamentsComponentApplicationProvider.get()));
      teamsApiApplicationApisProvider = memo(() -> applicationApisModule.provideTeamsApi((com.valvorix.common.common_bl.teams.di.TeamsBlComponent) teamsComponentApplicationProvider.get()));
      tableApiApplicationApisProvider = memo(() -> applicationApisModule.provideTableApi((com.valvorix.common.common_bl.table.di.TableBlComponent) tableComponentApplicationProvider.get()));
      transfersApiApplicationApisProvider = memo(() -> applicationApisModule.provideTransfersApi((com.valvorix.common.common_bl.transfers.di.TransfersDependencies) transfersComponentApplicationProvider.get()));
      adminApiApplicationApisProvider = memo(() -> applicationApisModule.provideAdminApi((com.valvorix.common.common_bl.admin.di.AdminApi) adminComponentApplicationProvider.get()));
      postsApiApplicationApisProvider = memo(() -> applicationApisModule.providePostsApi((com.valvorix.common.common_bl.posts.di.PostsDependencies) postsComponentApplicationProvider.get()));
      playersApiApplicationApisProvider = memo(() -> applicationApisModule.providePlayersApi((com.valvorix.common.common_bl.players.di.PlayersDependencies) playersComponentApplicationProvider.get()));
      matchesApiApplicationApisProvider = memo(() -> applicationApisModule.provideMatchesApi((com.valvorix.common.common_bl.matches.di.MatchesDependencies) matchesComponentApplicationProvider.get()));
      commentsApiApplicationApisProvider = memo(() -> applicationApisModule.provideCommentsApi((com.valvorix.common.common_bl.comments.di.CommentsDependencies) commentsComponentApplicationProvider.get()));
      // The ads component needs ads core, and ads core's dependencies need the subscriptions API.
      // Asking for the ads API therefore also builds the whole user and subscriptions chain if it
      // does not exist yet.
      adsApiApplicationApisProvider = memo(() -> applicationApisModule.provideAdsApi((com.valvorix.common.common_bl.ads.di.AdsBlComponent) adsComponentApplicationProvider.get()));
      bestPostsApiApplicationApisProvider = memo(() -> applicationApisModule.provideBestPostsApi((com.valvorix.common.common_bl.best_posts.di.BestPostsBlComponent) bestPostsComponentApplicationProvider.get()));
      // The chats API is read by the common-main dependencies and by the chat and chat feed
      // graphs, so all three share one chats component.
      chatsApiApplicationApisProvider = memo(() -> applicationApisModule.provideChatsApi((com.valvorix.common.common_bl.chats.di.ChatsBlComponent) chatsComponentApplicationProvider.get()));
      rateUsApiApplicationApisProvider = memo(() -> applicationApisModule.provideRateUsApi((com.valvorix.features.feature_rate_us.di.RateUsDependencies) rateUsComponentApplicationProvider.get()));
      // Almost every other provider reads this binding. It depends only on the Context, the app
      // id, the name and the icon id, so building it never pulls in any other part of the graph.
      commonUtilsAppComponentsProvider = memo(() -> appComponentsModule.provideCommonUtils((com.valvorix.common.common_utils.di.AppDependencies) commonUtilsComponentApplicationProvider.get()));
      commonToolAppComponentsProvider = memo(() -> appComponentsModule.provideCommonTool((com.valvorix.common_tool.di.CommonToolDependencies) commonToolComponentApplicationProvider.get()));
      authCoreAppComponentsProvider = memo(() -> appComponentsModule.provideAuthCore((com.valvorix.core.core_auth.di.AuthDependencies) authCoreComponentApplicationProvider.get()));
      // Network core is built from the push-subscriptions component, which supplies the
      // NetworkDependencies. Network core therefore inherits that component's push settings,
      // Context, common utils and app initial data.
      networkCoreAppComponentsProvider = memo(() -> appComponentsModule.provideNetworkCore((com.valvorix.core.core_network.di.NetworkDependencies) appPushSubscriptionsComponentApplicationProvider.get()));
      analyticsCoreAppComponentsProvider = memo(() -> appComponentsModule.provideAnalyticsCore((com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsComponent) analyticsCoreComponentApplicationProvider.get()));
      // Takes no arguments. Common main, settings, core subscriptions, subscriptions, core ads and
      // the tag main feed all share one remote settings object, and building it touches no other
      // binding.
      remoteSettingsAppComponentsProvider = memo(() -> appComponentsModule.provideRemoteSettings());
      // Like common utils, most feature bindings read this one. Its dependencies need the Context,
      // the language repository and common utils, so those three are built first on its first
      // get().
      settingsCoreAppComponentsProvider = memo(() -> appComponentsModule.provideSettingsCore((com.valvorix.core.core_settings.di.SettingsCoreDependencies) settingsCoreComponentApplicationProvider.get()));
      databaseCoreAppComponentsProvider = memo(() -> appComponentsModule.provideDatabaseCore((com.valvorix.core.core_database.di.DatabaseDependencies) databaseCoreComponentApplicationProvider.get()));
      // The core subscriptions component is its only input. That component reads the user API, so
      // this core binding depends on the business-layer user graph, not only on core parts.
      subscriptionsCoreAppComponentsProvider = memo(() -> appComponentsModule.provideSubscriptionsCore((com.valvorix.core.core_subscriptions.di.SubscriptionsDependencies) coreSubscriptionsComponentApplicationProvider.get()));
      featureContentCoreAppComponentsProvider = memo(() -> appComponentsModule.provideFeatureContentCore((com.valvorix.features.content.feature_content_core.di.ContentFeatureDependencies) contentCoreComponentApplicationProvider.get()));
      complaintsCoreAppComponentsProvider = memo(() -> appComponentsModule.provideComplaintsCore((com.example.feature_complaints_core.di.ComplaintsCoreDependencies) complaintsCoreComponentApplicationProvider.get()));
      // Wraps the AppModule common-main dependencies. Its readers are the app initializer and the
      // profile graph.
      commonMainAppComponentsProvider = memo(() -> appComponentsModule.provideCommonMain((com.valvorix.common.common_main.di.common_main_module.CommonMainDependencies) commonMainModuleAppProvider.get()));
      countriesAppComponentsProvider = memo(() -> appComponentsModule.provideCountries((com.valvorix.common.common_bl.countries.di.CountriesDependencies) countriesComponentApplicationProvider.get()));
      discussionsAppComponentsProvider = memo(() -> appComponentsModule.provideDiscussions((com.valvorix.common.common_bl.discussions.di.DiscussionsDependencies) discussionsComponentApplicationProvider.get()));
      // Read by the initializer, common main, the ads component and many feature and tag graphs.
      // Its core-ads dependencies take the Context and app initial data directly, as well as the
      // subscriptions API.
      adsCoreAppComponentsProvider = memo(() -> appComponentsModule.provideAdsCore((com.valvorix.core.core_ads.di.AdsDependencies) coreAdsComponentApplicationProvider.get()));
      featureCommentsAppComponentsProvider = memo(() -> appComponentsModule.provideFeatureComments((com.valvorix.features.feature_comments.di.FeatureCommentsDependencies) featureCommentsComponentApplicationProvider.get()));
      contentSubscriptionsAppComponentsProvider = memo(() -> appComponentsModule.provideContentSubscriptions((com.valvorix.core.core_content_subscriptions.di.ContentSubscriptionsDependencies) contentSubscriptionsCoreComponentApplicationProvider.get()));
      // Passes the vote core component through to feature vote core. The feed post, profile, blog,
      // feature comments, content news, content post and tag main feed graphs read the result.
      featureVoteCoreAppComponentsProvider = memo(() -> appComponentsModule.provideFeatureVoteCore((com.valvorix.features.feature_vote_core.di.FeatureVoteCoreComponent) voteCoreComponentApplicationProvider.get()));
      // One of the widest graphs, with sixteen inputs drawn from core, API and navigation
      // bindings. It takes auth core's dependencies object, not the auth core component, so it
      // receives the same object the map registers under AuthDependencies.
      feedMainComponentApplicationProvider = memo(() -> applicationModule.provideFeedMainComponent((com.valvorix.core.core_network.di.NetworkComponent) networkCoreAppComponentsProvider.get(), (com.valvorix.common.common_utils.di.AppComponent) commonUtilsAppComponentsProvider.get(), (com.valvorix.core.core_settings.di.SettingsComponent) settingsCoreAppComponentsProvider.get(), (com.valvorix.core.core_ads.di.AdsComponent) adsCoreAppComponentsProvider.get(), (com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi) analyticsCoreAppComponentsProvider.get(), (com.example.feature_complaints_core.di.ComplaintsComponent) complaintsCoreAppComponentsProvider.get(), (com.valvorix.core.core_navigation_api.NavigationRouter) navigationNavigationProvider.get(), (com.valvorix.common.common_bl.discussions.di.DiscussionsBlComponent) discussionsAppComponentsProvider.get(), (com.valvorix.common.common_bl.best_posts.di.BestPostsComponent) bestPostsApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.user.di.UserComponent) userApiApplicationApisProvider.get(), (com.valvorix.features.feature_rate_us.di.RateUsComponent) rateUsApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.ads.di.AdsBlApi) adsApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.matches.di.MatchesComponent) matchesApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.admin.di.AdminComponent) adminApiApplicationApisProvider.get(), (com.valvorix.core.core_auth.di.AuthDependencies) authCoreComponentApplicationProvider.get(), (com.valvorix.common.common_bl.subscriptions.di.SubscriptionsApi) subscriptionsApiApplicationApisProvider.get()));
      feedNewsComponentApplicationProvider = memo(() -> applicationModule.provideFeedNewsComponent((com.valvorix.common.common_utils.di.AppComponent) commonUtilsAppComponentsProvider.get(), (com.valvorix.core.core_network.di.NetworkComponent) networkCoreAppComponentsProvider.get(), (com.valvorix.core.core_settings.di.SettingsComponent) settingsCoreAppComponentsProvider.get(), (com.valvorix.core.core_ads.di.AdsComponent) adsCoreAppComponentsProvider.get(), (com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi) analyticsCoreAppComponentsProvider.get(), (com.valvorix.core.core_navigation_api.NavigationRouter) navigationNavigationProvider.get(), (com.valvorix.common.common_bl.best_posts.di.BestPostsComponent) bestPostsApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.user.di.UserComponent) userApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.subscriptions.di.SubscriptionsApi) subscriptionsApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.discussions.di.DiscussionsBlComponent) discussionsAppComponentsProvider.get(), (com.valvorix.common.common_bl.ads.di.AdsBlApi) adsApiApplicationApisProvider.get()));
      feedPostComponentApplicationProvider = memo(() -> applicationModule.provideFeedPostComponent((com.valvorix.common.common_utils.di.AppComponent) commonUtilsAppComponentsProvider.get(), (com.valvorix.core.core_network.di.NetworkComponent) networkCoreAppComponentsProvider.get(), (com.valvorix.core.core_settings.di.SettingsComponent) settingsCoreAppComponentsProvider.get(), (com.valvorix.core.core_ads.di.AdsComponent) adsCoreAppComponentsProvider.get(), (com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi) analyticsCoreAppComponentsProvider.get(), (com.example.feature_complaints_core.di.ComplaintsComponent) complaintsCoreAppComponentsProvider.get(), (com.valvorix.core.core_navigation_api.NavigationRouter) navigationNavigationProvider.get(), (com.valvorix.common.common_bl.discussions.di.DiscussionsBlComponent) discussionsAppComponentsProvider.get(), (com.valvorix.features.feature_vote_core.di.VoteCoreComponent) featureVoteCoreAppComponentsProvider.get(), (com.valvorix.common.common_bl.admin.di.AdminComponent) adminApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.user.di.UserComponent) userApiApplicationApisProvider.get(), (com.valvorix.core.core_auth.di.AuthDependencies) authCoreComponentApplicationProvider.get(), (com.valvorix.common.common_bl.subscriptions.di.SubscriptionsApi) subscriptionsApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.ads.di.AdsBlApi) adsApiApplicationApisProvider.get()));
      // Reads database core, content subscriptions and countries. Among the feature graphs, only
      // match center and match header read database core; the matches component is its other
      // reader.
      matchCenterComponentApplicationProvider = memo(() -> applicationModule.provideMatchCenterComponent((com.valvorix.core.core_settings.di.SettingsComponent) settingsCoreAppComponentsProvider.get(), (com.valvorix.core.core_network.di.NetworkComponent) networkCoreAppComponentsProvider.get(), (com.valvorix.common.common_utils.di.AppComponent) commonUtilsAppComponentsProvider.get(), (com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi) analyticsCoreAppComponentsProvider.get(), (com.valvorix.core.core_navigation_api.NavigationRouter) navigationNavigationProvider.get(), (com.valvorix.common.common_bl.discussions.di.DiscussionsBlComponent) discussionsAppComponentsProvider.get(), (com.valvorix.core.core_database.di.DatabaseExposedApi) databaseCoreAppComponentsProvider.get(), (com.valvorix.core.core_content_subscriptions.di.ContentSubscriptionsApi) contentSubscriptionsAppComponentsProvider.get(), (com.valvorix.common.common_bl.ads.di.AdsBlApi) adsApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.matches.di.MatchesComponent) matchesApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.countries.di.CountriesApi) countriesAppComponentsProvider.get(), (com.valvorix.common.common_bl.user.di.UserComponent) userApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.subscriptions.di.SubscriptionsApi) subscriptionsApiApplicationApisProvider.get()));
      // Profile takes both navigation pairs: the inner navigation API and the Cicerone navigator
      // holder, and also the main NavigationRouter. With twenty-three inputs, including common
      // main, its first get() builds a large part of the graph at once.
      profileComponentApplicationProvider = memo(() -> applicationModule.provideProfileComponent((Context) contextProvider.get(), (com.valvorix.core.core_network.di.NetworkComponent) networkCoreAppComponentsProvider.get(), (com.valvorix.core.core_settings.di.SettingsComponent) settingsCoreAppComponentsProvider.get(), (com.valvorix.features.feature_vote_core.di.VoteCoreComponent) featureVoteCoreAppComponentsProvider.get(), (com.valvorix.common.common_utils.di.AppComponent) commonUtilsAppComponentsProvider.get(), (com.valvorix.features.feature_comments.di.FeatureCommentsComponentApi) featureCommentsAppComponentsProvider.get(), (com.valvorix.common.common_bl.comments.di.CommentsApi) commentsApiApplicationApisProvider.get(), (com.valvorix.core.core_auth.di.AuthApi) authCoreAppComponentsProvider.get(), (com.valvorix.core.core_ads.di.AdsComponent) adsCoreAppComponentsProvider.get(), (com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi) analyticsCoreAppComponentsProvider.get(), (com.valvorix.core.core_navigation_api.inner.NavigationInnerApi) innerNavigationCiceroneProvider.get(), (com.github.terrakok.cicerone.NavigatorHolder) navigatorHolderCiceroneProvider.get(), (com.valvorix.core.core_navigation_api.NavigationRouter) navigationNavigationProvider.get(), (com.example.feature_complaints_core.di.ComplaintsComponent) complaintsCoreAppComponentsProvider.get(), (com.valvorix.core.core_content_subscriptions.di.ContentSubscriptionsApi) contentSubscriptionsAppComponentsProvider.get(), (com.valvorix.common.common_utils.language.LanguageRepository) languageLanguageProvider.get(), (com.valvorix.common.common_bl.discussions.di.DiscussionsBlComponent) discussionsAppComponentsProvider.get(), (com.valvorix.common.common_bl.countries.di.CountriesApi) countriesAppComponentsProvider.get(), (com.valvorix.common.common_bl.user.di.UserComponent) userApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.subscriptions.di.SubscriptionsApi) subscriptionsApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.admin.di.AdminComponent) adminApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.settings.di.SettingsApi) settingsApiApplicationApisProvider.get(), (com.valvorix.common.common_main.di.common_main_module.CommonMainComponent) commonMainAppComponentsProvider.get()));
      rateUsComponentApplicationProvider = memo(() -> applicationModule.provideRateUsComponent((com.valvorix.common.common_utils.di.AppComponent) commonUtilsAppComponentsProvider.get(), (com.valvorix.core.core_settings.di.SettingsComponent) settingsCoreAppComponentsProvider.get(), (com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi) analyticsCoreAppComponentsProvider.get()));
      searchComponentApplicationProvider = memo(() -> applicationModule.provideSearchComponent((com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi) analyticsCoreAppComponentsProvider.get(), (com.valvorix.core.core_network.di.NetworkComponent) networkCoreAppComponentsProvider.get(), (com.valvorix.core.core_settings.di.SettingsComponent) settingsCoreAppComponentsProvider.get(), (com.valvorix.common.common_utils.di.AppComponent) commonUtilsAppComponentsProvider.get(), (com.valvorix.core.core_navigation_api.NavigationRouter) navigationNavigationProvider.get(), (com.valvorix.common.common_bl.discussions.di.DiscussionsBlComponent) discussionsAppComponentsProvider.get(), (com.valvorix.common.common_bl.user.di.UserComponent) userApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.ads.di.AdsBlApi) adsApiApplicationApisProvider.get()));
      subscriptionsFeatureComponentApplicationProvider = memo(() -> applicationModule.provideSubscriptionsFeatureComponent((com.valvorix.common.common_bl.subscriptions.di.SubscriptionsApi) subscriptionsApiApplicationApisProvider.get(), (com.valvorix.common.common_utils.di.AppComponent) commonUtilsAppComponentsProvider.get(), (com.valvorix.core.core_navigation_api.NavigationRouter) navigationNavigationProvider.get(), (com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi) analyticsCoreAppComponentsProvider.get(), (com.valvorix.common.common_bl.user.di.UserComponent) userApiApplicationApisProvider.get()));
      mainFeedComponentApplicationProvider = memo(() -> applicationModule.provideMainFeedComponent((com.valvorix.common.common_utils.di.AppComponent) commonUtilsAppComponentsProvider.get(), (com.valvorix.core.core_settings.di.SettingsComponent) settingsCoreAppComponentsProvider.get(), (com.valvorix.core.core_network.di.NetworkComponent) networkCoreAppComponentsProvider.get()));
      // Takes the auth core dependencies object directly, as feed main, feed post and club feed
      // do, and takes the page API through its PageDependencies type.
      matchHomeComponentApplicationProvider = memo(() -> applicationModule.provideMatchHomeComponent((com.valvorix.common.common_utils.di.AppComponent) commonUtilsAppComponentsProvider.get(), (com.valvorix.core.core_navigation_api.NavigationRouter) navigationNavigationProvider.get(), (com.valvorix.core.core_network.di.NetworkComponent) networkCoreAppComponentsProvider.get(), (com.valvorix.common.common_bl.page.di.PageDependencies) pageApiApplicationApisProvider.get(), (com.valvorix.core.core_settings.di.SettingsComponent) settingsCoreAppComponentsProvider.get(), (com.valvorix.core.core_content_subscriptions.di.ContentSubscriptionsApi) contentSubscriptionsAppComponentsProvider.get(), (com.valvorix.common.common_bl.ads.di.AdsBlApi) adsApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.admin.di.AdminComponent) adminApiApplicationApisProvider.get(), (com.example.feature_complaints_core.di.ComplaintsComponent) complaintsCoreAppComponentsProvider.get(), (com.valvorix.common.common_bl.user.di.UserComponent) userApiApplicationApisProvider.get(), (com.valvorix.core.core_auth.di.AuthDependencies) authCoreComponentApplicationProvider.get(), (com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi) analyticsCoreAppComponentsProvider.get(), (com.valvorix.common.common_bl.settings.di.SettingsApi) settingsApiApplicationApisProvider.get(), (com.valvorix.common_tool.di.CommonToolApi) commonToolAppComponentsProvider.get()));
      matchHeaderComponentApplicationProvider = memo(() -> applicationModule.provideMatchHeaderComponent((com.valvorix.common.common_utils.di.AppComponent) commonUtilsAppComponentsProvider.get(), (com.valvorix.core.core_navigation_api.NavigationRouter) navigationNavigationProvider.get(), (com.valvorix.core.core_network.di.NetworkComponent) networkCoreAppComponentsProvider.get(), (com.valvorix.common_tool.di.CommonToolApi) commonToolAppComponentsProvider.get(), (com.valvorix.common.common_bl.page.di.PageDependencies) pageApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.matches.di.MatchesComponent) matchesApiApplicationApisProvider.get(), (com.valvorix.core.core_database.di.DatabaseExposedApi) databaseCoreAppComponentsProvider.get(), (com.valvorix.core.core_content_subscriptions.di.ContentSubscriptionsApi) contentSubscriptionsAppComponentsProvider.get()));
      matchMainComponentApplicationProvider = memo(() -> applicationModule.provideMatchMainComponent((com.valvorix.common.common_bl.discussions.di.DiscussionsBlComponent) discussionsAppComponentsProvider.get(), (com.valvorix.common.common_utils.di.AppComponent) commonUtilsAppComponentsProvider.get(), (com.valvorix.core.core_navigation_api.NavigationRouter) navigationNavigationProvider.get(), (com.valvorix.common.common_bl.user.di.UserComponent) userApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.matches.di.MatchesComponent) matchesApiApplicationApisProvider.get(), (com.valvorix.common_tool.di.CommonToolApi) commonToolAppComponentsProvider.get()));
      matchSquadComponentApplicationProvider = memo(() -> applicationModule.provideMatchSquadComponent((com.valvorix.common.common_utils.di.AppComponent) commonUtilsAppComponentsProvider.get(), (com.valvorix.core.core_navigation_api.NavigationRouter) navigationNavigationProvider.get(), (com.valvorix.core.core_network.di.NetworkComponent) networkCoreAppComponentsProvider.get(), (com.valvorix.core.core_settings.di.SettingsComponent) settingsCoreAppComponentsProvider.get(), (com.valvorix.common.common_bl.ads.di.AdsBlApi) adsApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.teams.di.TeamsApi) teamsApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.settings.di.SettingsApi) settingsApiApplicationApisProvider.get(), (com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi) analyticsCoreAppComponentsProvider.get(), (com.valvorix.common_tool.di.CommonToolApi) commonToolAppComponentsProvider.get()));
      matchStatisticsComponentApplicationProvider = memo(() -> applicationModule.provideMatchStatisticsComponent((com.valvorix.common.common_utils.di.AppComponent) commonUtilsAppComponentsProvider.get(), (com.valvorix.core.core_navigation_api.NavigationRouter) navigationNavigationProvider.get(), (com.valvorix.core.core_network.di.NetworkComponent) networkCoreAppComponentsProvider.get(), (com.valvorix.common.common_bl.ads.di.AdsBlApi) adsApiApplicationApisProvider.get(), (com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi) analyticsCoreAppComponentsProvider.get(), (com.valvorix.common_tool.di.CommonToolApi) commonToolAppComponentsProvider.get()));
      matchTableComponentApplicationProvider = memo(() -> applicationModule.provideMatchTableComponent((com.valvorix.common.common_utils.di.AppComponent) commonUtilsAppComponentsProvider.get(), (com.valvorix.core.core_navigation_api.NavigationRouter) navigationNavigationProvider.get(), (com.valvorix.core.core_network.di.NetworkComponent) networkCoreAppComponentsProvider.get(), (com.valvorix.core.core_settings.di.SettingsComponent) settingsCoreAppComponentsProvider.get(), (com.valvorix.common.common_bl.matches.di.MatchesComponent) matchesApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.tournaments.di.TournamentsApi) tournamentsApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.ads.di.AdsBlApi) adsApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.settings.di.SettingsApi) settingsApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.table.di.TableApi) tableApiApplicationApisProvider.get(), (com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi) analyticsCoreAppComponentsProvider.get(), (com.valvorix.common_tool.di.CommonToolApi) commonToolAppComponentsProvider.get()));
      // The matches component reads database core. Because the matches API wraps this component,
      // every graph that reads the matches API indirectly builds the database core.
      matchesComponentApplicationProvider = memo(() -> applicationModule.provideMatchesComponent((com.valvorix.common.common_utils.di.AppComponent) commonUtilsAppComponentsProvider.get(), (com.valvorix.core.core_settings.di.SettingsComponent) settingsCoreAppComponentsProvider.get(), (com.valvorix.core.core_network.di.NetworkComponent) networkCoreAppComponentsProvider.get(), (com.valvorix.core.core_database.di.DatabaseExposedApi) databaseCoreAppComponentsProvider.get()));
      // Its result serves as network core's dependencies, so it must not read network core itself.
      // If it did, its first get() would call back into this provider through network core and
      // recurse until the stack overflows. Its four inputs do not lead back to network core.
      appPushSubscriptionsComponentApplicationProvider = memo(() -> applicationModule.provideAppPushSubscriptionsComponent((com.valvorix.core.core_network.source.AppPushSubscriptionsSettings) appPushSubscriptionsSettingsAppProvider.get(), (Context) contextProvider.get(), (com.valvorix.common.common_utils.di.AppComponent) commonUtilsAppComponentsProvider.get(), (com.valvorix.common.common_models.domain.app_initialize.AppInitialData) appInitialDataAppInitialDataProvider.get()));
      newsComponentApplicationProvider = memo(() -> applicationModule.provideNewsComponent((com.valvorix.common.common_utils.di.AppComponent) commonUtilsAppComponentsProvider.get(), (com.valvorix.core.core_settings.di.SettingsComponent) settingsCoreAppComponentsProvider.get(), (com.valvorix.core.core_network.di.NetworkComponent) networkCoreAppComponentsProvider.get()));
      onboardingComponentApplicationProvider = memo(() -> applicationModule.provideOnboardingComponent((com.valvorix.common.common_utils.di.AppComponent) commonUtilsAppComponentsProvider.get(), (com.valvorix.core.core_navigation_api.NavigationRouter) navigationNavigationProvider.get(), (com.valvorix.common.common_bl.user.di.UserComponent) userApiApplicationApisProvider.get(), (com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi) analyticsCoreAppComponentsProvider.get(), (com.valvorix.common.common_bl.settings.di.SettingsApi) settingsApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.subscriptions.di.SubscriptionsApi) subscriptionsApiApplicationApisProvider.get(), (com.valvorix.core.core_auth.di.AuthComponent) authCoreAppComponentsProvider.get()));
      pageComponentApplicationProvider = memo(() -> applicationModule.providePageComponent((com.valvorix.common.common_utils.di.AppComponent) commonUtilsAppComponentsProvider.get(), (com.valvorix.core.core_settings.di.SettingsComponent) settingsCoreAppComponentsProvider.get(), (com.valvorix.core.core_network.di.NetworkComponent) networkCoreAppComponentsProvider.get()));
      playersComponentApplicationProvider = memo(() -> applicationModule.providePlayersComponent((com.valvorix.common.common_utils.di.AppComponent) commonUtilsAppComponentsProvider.get(), (com.valvorix.core.core_network.di.NetworkComponent) networkCoreAppComponentsProvider.get(), (com.valvorix.core.core_settings.di.SettingsComponent) settingsCoreAppComponentsProvider.get()));
      postEditorComponentApplicationProvider = memo(() -> applicationModule.providePostEditorComponent((com.valvorix.common.common_utils.di.AppComponent) commonUtilsAppComponentsProvider.get(), (com.valvorix.core.core_settings.di.SettingsComponent) settingsCoreAppComponentsProvider.get(), (com.valvorix.core.core_navigation_api.NavigationRouter) navigationNavigationProvider.get(), (com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi) analyticsCoreAppComponentsProvider.get(), (com.valvorix.common.common_bl.user.di.UserComponent) userApiApplicationApisProvider.get(), (com.valvorix.core.core_network.di.NetworkComponent) networkCoreAppComponentsProvider.get()));
      postsComponentApplicationProvider = memo(() -> applicationModule.providePostsComponent((com.valvorix.common.common_utils.di.AppComponent) commonUtilsAppComponentsProvider.get(), (com.valvorix.core.core_settings.di.SettingsComponent) settingsCoreAppComponentsProvider.get(), (com.valvorix.core.core_network.di.NetworkComponent) networkCoreAppComponentsProvider.get()));
      // Reads no settings binding because settings core is built from this result. It needs only
      // the Context, the language repository and common utils.
      settingsCoreComponentApplicationProvider = memo(() -> applicationModule.provideSettingsCoreComponent((Context) contextProvider.get(), (com.valvorix.common.common_utils.language.LanguageRepository) languageLanguageProvider.get(), (com.valvorix.common.common_utils.di.AppComponent) commonUtilsAppComponentsProvider.get()));
      settingsComponentApplicationProvider = memo(() -> applicationModule.provideSettingsComponent((com.valvorix.common.common_utils.di.AppComponent) commonUtilsAppComponentsProvider.get(), (com.valvorix.core.core_settings.di.SettingsComponent) settingsCoreAppComponentsProvider.get(), (com.valvorix.core.core_remote_settings.di.RemoteSettingsDependencies) remoteSettingsAppComponentsProvider.get()));
      // Reads the user API, and through it network core and settings core. The subscriptions core
      // binding built from this result therefore comes after the user graph.
      coreSubscriptionsComponentApplicationProvider = memo(() -> applicationModule.provideCoreSubscriptionsComponent((com.valvorix.common.common_utils.di.AppComponent) commonUtilsAppComponentsProvider.get(), (com.valvorix.core.core_remote_settings.di.RemoteSettingsDependencies) remoteSettingsAppComponentsProvider.get(), (com.valvorix.core.core_settings.di.SettingsComponent) settingsCoreAppComponentsProvider.get(), (com.valvorix.common.common_bl.user.di.UserComponent) userApiApplicationApisProvider.get()));
      matchBroadcastComponentApplicationProvider = memo(() -> applicationModule.provideMatchBroadcastComponent((com.valvorix.common.common_utils.di.AppComponent) commonUtilsAppComponentsProvider.get(), (com.valvorix.core.core_navigation_api.NavigationRouter) navigationNavigationProvider.get(), (com.valvorix.core.core_network.di.NetworkComponent) networkCoreAppComponentsProvider.get(), (com.valvorix.core.core_settings.di.SettingsComponent) settingsCoreAppComponentsProvider.get(), (com.valvorix.common.common_bl.ads.di.AdsBlApi) adsApiApplicationApisProvider.get(), (com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi) analyticsCoreAppComponentsProvider.get()));
      subscriptionsComponentApplicationProvider = memo(() -> applicationModule.provideSubscriptionsComponent((com.valvorix.core.core_subscriptions.di.SubscriptionsApi) subscriptionsCoreAppComponentsProvider.get(), (com.valvorix.common.common_utils.di.AppComponent) commonUtilsAppComponentsProvider.get(), (com.valvorix.common.common_bl.user.di.UserComponent) userApiApplicationApisProvider.get(), (com.valvorix.core.core_settings.di.SettingsComponent) settingsCoreAppComponentsProvider.get(), (com.valvorix.core.core_remote_settings.di.RemoteSettingsDependencies) remoteSettingsAppComponentsProvider.get(), (com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi) analyticsCoreAppComponentsProvider.get()));
      // Needs only network core and common utils. The admin API wraps it and is read by many
      // feature graphs.
      adminComponentApplicationProvider = memo(() -> applicationModule.provideAdminComponent((com.valvorix.core.core_network.di.NetworkComponent) networkCoreAppComponentsProvider.get(), (com.valvorix.common.common_utils.di.AppComponent) commonUtilsAppComponentsProvider.get()));
      tableComponentApplicationProvider = memo(() -> applicationModule.provideTableComponent((com.valvorix.common.common_utils.di.AppComponent) commonUtilsAppComponentsProvider.get(), (com.valvorix.core.core_settings.di.SettingsComponent) settingsCoreAppComponentsProvider.get(), (com.valvorix.core.core_network.di.NetworkComponent) networkCoreAppComponentsProvider.get()));
      // Needs the subscriptions API, so on first use the user and subscriptions graphs are built
      // before provideCoreAdsComponent runs. A subscriptions binding that asked for ads core would
      // close a loop and recurse without end.
      coreAdsComponentApplicationProvider = memo(() -> applicationModule.provideCoreAdsComponent((Context) contextProvider.get(), (com.valvorix.common.common_models.domain.app_initialize.AppInitialData) appInitialDataAppInitialDataProvider.get(), (com.valvorix.core.core_settings.di.SettingsComponent) settingsCoreAppComponentsProvider.get(), (com.valvorix.core.core_remote_settings.di.RemoteSettingsDependencies) remoteSettingsAppComponentsProvider.get(), (com.valvorix.common.common_utils.di.AppComponent) commonUtilsAppComponentsProvider.get(), (com.valvorix.common.common_bl.subscriptions.di.SubscriptionsApi) subscriptionsApiApplicationApisProvider.get()));
      teamsComponentApplicationProvider = memo(() -> applicationModule.provideTeamsComponent((com.valvorix.common.common_utils.di.AppComponent) commonUtilsAppComponentsProvider.get(), (com.valvorix.core.core_settings.di.SettingsComponent) settingsCoreAppComponentsProvider.get(), (com.valvorix.core.core_network.di.NetworkComponent) networkCoreAppComponentsProvider.get()));
      // The ads component reads ads core, so the ads API built from it sits above both the core
      // ads and subscriptions chains.
      adsComponentApplicationProvider = memo(() -> applicationModule.provideAdsComponent((com.valvorix.common.common_utils.di.AppComponent) commonUtilsAppComponentsProvider.get(), (com.valvorix.core.core_ads.di.AdsComponent) adsCoreAppComponentsProvider.get(), (com.valvorix.core.core_settings.di.SettingsComponent) settingsCoreAppComponentsProvider.get(), (Context) contextProvider.get()));
      tournamentsComponentApplicationProvider = memo(() -> applicationModule.provideTournamentsComponent((com.valvorix.common.common_utils.di.AppComponent) commonUtilsAppComponentsProvider.get(), (com.valvorix.core.core_settings.di.SettingsComponent) settingsCoreAppComponentsProvider.get(), (com.valvorix.core.core_network.di.NetworkComponent) networkCoreAppComponentsProvider.get()));
      // Reads no analytics binding. Analytics core, used by nearly every feature, depends through
      // this result only on common utils, the Context and app initial data.
      analyticsCoreComponentApplicationProvider = memo(() -> applicationModule.provideAnalyticsCoreComponent((com.valvorix.common.common_utils.di.AppComponent) commonUtilsAppComponentsProvider.get(), (Context) contextProvider.get(), (com.valvorix.common.common_models.domain.app_initialize.AppInitialData) appInitialDataAppInitialDataProvider.get()));
      transfersComponentApplicationProvider = memo(() -> applicationModule.provideTransfersComponent((com.valvorix.common.common_utils.di.AppComponent) commonUtilsAppComponentsProvider.get(), (com.valvorix.core.core_settings.di.SettingsComponent) settingsCoreAppComponentsProvider.get(), (com.valvorix.core.core_network.di.NetworkComponent) networkCoreAppComponentsProvider.get()));
      // Takes the inner navigation API from the Cicerone pair together with the main
      // NavigationRouter. The same memoized object serves as auth core's dependencies, as a direct
      // input to the feed main, feed post, match home and club feed graphs, and as the map value
      // for AuthDependencies.
      authCoreComponentApplicationProvider = memo(() -> applicationModule.provideAuthCoreComponent((com.valvorix.core.core_settings.di.SettingsComponent) settingsCoreAppComponentsProvider.get(), (com.valvorix.core.core_network.di.NetworkComponent) networkCoreAppComponentsProvider.get(), (com.valvorix.common.common_utils.di.AppComponent) commonUtilsAppComponentsProvider.get(), (com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi) analyticsCoreAppComponentsProvider.get(), (com.valvorix.core.core_navigation_api.inner.NavigationInnerApi) innerNavigationCiceroneProvider.get(), (com.valvorix.common.common_bl.user.di.UserComponent) userApiApplicationApisProvider.get(), (com.valvorix.core.core_navigation_api.NavigationRouter) navigationNavigationProvider.get(), (Context) contextProvider.get(), (com.valvorix.common.common_bl.subscriptions.di.SubscriptionsApi) subscriptionsApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.settings.di.SettingsApi) settingsApiApplicationApisProvider.get()));
      userComponentApplicationProvider = memo(() -> applicationModule.provideUserComponent((com.valvorix.core.core_network.di.NetworkComponent) networkCoreAppComponentsProvider.get(), (com.valvorix.common.common_utils.di.AppComponent) commonUtilsAppComponentsProvider.get(), (com.valvorix.core.core_settings.di.SettingsComponent) settingsCoreAppComponentsProvider.get()));
      bestPostsComponentApplicationProvider = memo(() -> applicationModule.provideBestPostsComponent((com.valvorix.common.common_utils.di.AppComponent) commonUtilsAppComponentsProvider.get(), (com.valvorix.core.core_settings.di.SettingsComponent) settingsCoreAppComponentsProvider.get(), (com.valvorix.core.core_network.di.NetworkComponent) networkCoreAppComponentsProvider.get()));
      voteCoreComponentApplicationProvider = memo(() -> applicationModule.provideVoteCoreComponent((com.valvorix.common.common_utils.di.AppComponent) commonUtilsAppComponentsProvider.get(), (com.valvorix.core.core_network.di.NetworkComponent) networkCoreAppComponentsProvider.get(), (com.valvorix.core.core_settings.di.SettingsComponent) settingsCoreAppComponentsProvider.get()));
      chatsComponentApplicationProvider = memo(() -> applicationModule.provideChatsComponent((com.valvorix.common.common_utils.di.AppComponent) commonUtilsAppComponentsProvider.get(), (com.valvorix.core.core_network.di.NetworkComponent) networkCoreAppComponentsProvider.get(), (com.valvorix.core.core_settings.di.SettingsComponent) settingsCoreAppComponentsProvider.get()));
      // Seven inputs, all shared core, API and navigation bindings. Its map key is
      // ClubAppTeamComponent, as written in the dependency map below.
      clubAppTeamComponentApplicationProvider = memo(() -> applicationModule.provideClubAppTeamComponent((com.valvorix.common.common_utils.di.AppComponent) commonUtilsAppComponentsProvider.get(), (com.valvorix.core.core_navigation_api.NavigationRouter) navigationNavigationProvider.get(), (com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi) analyticsCoreAppComponentsProvider.get(), (com.valvorix.common.common_bl.user.di.UserComponent) userApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.ads.di.AdsBlApi) adsApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.discussions.di.DiscussionsBlComponent) discussionsAppComponentsProvider.get(), (com.valvorix.common.common_bl.subscriptions.di.SubscriptionsApi) subscriptionsApiApplicationApisProvider.get()));
      // Seventeen inputs. It is the only binding that reads the main feed and posts APIs, and one
      // of two, with tag transfers, that read the news API.
      clubFeedComponentApplicationProvider = memo(() -> applicationModule.provideClubFeedComponent((com.valvorix.common.common_utils.di.AppComponent) commonUtilsAppComponentsProvider.get(), (com.valvorix.common.common_bl.posts.di.PostsComponent) postsApiApplicationApisProvider.get(), (com.valvorix.core.core_settings.di.SettingsComponent) settingsCoreAppComponentsProvider.get(), (com.valvorix.core.core_navigation_api.NavigationRouter) navigationNavigationProvider.get(), (com.valvorix.common.common_bl.matches.di.MatchesComponent) matchesApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.news.di.NewsComponent) newsApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.main_feed.di.MainFeedComponent) mainFeedApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.discussions.di.DiscussionsBlComponent) discussionsAppComponentsProvider.get(), (com.valvorix.common.common_bl.user.di.UserComponent) userApiApplicationApisProvider.get(), (com.valvorix.core.core_ads.di.AdsComponent) adsCoreAppComponentsProvider.get(), (com.valvorix.common.common_bl.ads.di.AdsBlApi) adsApiApplicationApisProvider.get(), (com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi) analyticsCoreAppComponentsProvider.get(), (com.example.feature_complaints_core.di.ComplaintsComponent) complaintsCoreAppComponentsProvider.get(), (com.valvorix.features.feature_rate_us.di.RateUsComponent) rateUsApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.admin.di.AdminComponent) adminApiApplicationApisProvider.get(), (com.valvorix.core.core_auth.di.AuthDependencies) authCoreComponentApplicationProvider.get(), (com.valvorix.common.common_bl.subscriptions.di.SubscriptionsApi) subscriptionsApiApplicationApisProvider.get()));
      // Fifteen inputs, including the page, table, teams and matches APIs plus content
      // subscriptions.
      clubMatchesComponentApplicationProvider = memo(() -> applicationModule.provideClubMatchesComponent((com.valvorix.common.common_utils.di.AppComponent) commonUtilsAppComponentsProvider.get(), (com.valvorix.core.core_navigation_api.NavigationRouter) navigationNavigationProvider.get(), (com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi) analyticsCoreAppComponentsProvider.get(), (com.valvorix.core.core_settings.di.SettingsComponent) settingsCoreAppComponentsProvider.get(), (com.valvorix.core.core_ads.di.AdsComponent) adsCoreAppComponentsProvider.get(), (com.valvorix.core.core_content_subscriptions.di.ContentSubscriptionsApi) contentSubscriptionsAppComponentsProvider.get(), (com.valvorix.common.common_bl.page.di.PageDependencies) pageApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.matches.di.MatchesComponent) matchesApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.table.di.TableApi) tableApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.discussions.di.DiscussionsBlComponent) discussionsAppComponentsProvider.get(), (com.valvorix.common.common_bl.user.di.UserComponent) userApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.ads.di.AdsBlApi) adsApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.teams.di.TeamsApi) teamsApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.subscriptions.di.SubscriptionsApi) subscriptionsApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.settings.di.SettingsApi) settingsApiApplicationApisProvider.get()));
      commentsComponentApplicationProvider = memo(() -> applicationModule.provideCommentsComponent((com.valvorix.core.core_network.di.NetworkComponent) networkCoreAppComponentsProvider.get(), (com.valvorix.common.common_utils.di.AppComponent) commonUtilsAppComponentsProvider.get(), (com.valvorix.core.core_settings.di.SettingsComponent) settingsCoreAppComponentsProvider.get()));
      commonToolComponentApplicationProvider = memo(() -> applicationModule.provideCommonToolComponent((Context) contextProvider.get(), (com.valvorix.common.common_utils.di.AppComponent) commonUtilsAppComponentsProvider.get()));
      // The root of most chains. It reads only the Context and three AppModule values: a String
      // id, a String name and an Integer icon resource. Of these, only the name depends on another
      // binding, the Context.
      commonUtilsComponentApplicationProvider = memo(() -> applicationModule.provideCommonUtilsComponent((Context) contextProvider.get(), (java.lang.String) appIdAppProvider.get(), (java.lang.String) appNameAppProvider.get(), (Integer) iconResIdAppProvider.get()));
      complaintsCoreComponentApplicationProvider = memo(() -> applicationModule.provideComplaintsCoreComponent((com.valvorix.common.common_utils.di.AppComponent) commonUtilsAppComponentsProvider.get(), (com.valvorix.core.core_network.di.NetworkComponent) networkCoreAppComponentsProvider.get(), (com.valvorix.core.core_settings.di.SettingsComponent) settingsCoreAppComponentsProvider.get()));
      // Reads the common-main dependencies directly, so content core and common main share them.
      // Its result is both the map value for ContentFeatureDependencies and the input to feature
      // content core, and memo makes the two the same object.
      contentCoreComponentApplicationProvider = memo(() -> applicationModule.provideContentCoreComponent((com.valvorix.common.common_utils.di.AppComponent) commonUtilsAppComponentsProvider.get(), (com.valvorix.common.common_main.di.common_main_module.CommonMainDependencies) commonMainModuleAppProvider.get(), (com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi) analyticsCoreAppComponentsProvider.get(), (com.valvorix.core.core_navigation_api.NavigationRouter) navigationNavigationProvider.get()));
      countriesComponentApplicationProvider = memo(() -> applicationModule.provideCountriesComponent((com.valvorix.common.common_utils.di.AppComponent) commonUtilsAppComponentsProvider.get(), (com.valvorix.core.core_settings.di.SettingsComponent) settingsCoreAppComponentsProvider.get(), (com.valvorix.core.core_network.di.NetworkComponent) networkCoreAppComponentsProvider.get()));
      // Needs only the Context. Database core, built from it, is read by match center, match
      // header and the matches component.
      databaseCoreComponentApplicationProvider = memo(() -> applicationModule.provideDatabaseCoreComponent((Context) contextProvider.get()));
      discussionsComponentApplicationProvider = memo(() -> applicationModule.provideDiscussionsComponent((com.valvorix.common.common_utils.di.AppComponent) commonUtilsAppComponentsProvider.get(), (com.valvorix.core.core_network.di.NetworkComponent) networkCoreAppComponentsProvider.get(), (com.valvorix.core.core_settings.di.SettingsComponent) settingsCoreAppComponentsProvider.get()));
      // The blog graph reads vote core, complaints, ads core and the admin API along with the
      // common core bindings.
      blogComponentApplicationProvider = memo(() -> applicationModule.provideBlogComponent((com.valvorix.common.common_utils.di.AppComponent) commonUtilsAppComponentsProvider.get(), (com.valvorix.core.core_navigation_api.NavigationRouter) navigationNavigationProvider.get(), (com.valvorix.core.core_network.di.NetworkComponent) networkCoreAppComponentsProvider.get(), (com.valvorix.core.core_settings.di.SettingsComponent) settingsCoreAppComponentsProvider.get(), (com.valvorix.features.feature_vote_core.di.VoteCoreComponent) featureVoteCoreAppComponentsProvider.get(), (com.example.feature_complaints_core.di.ComplaintsComponent) complaintsCoreAppComponentsProvider.get(), (com.valvorix.core.core_ads.di.AdsComponent) adsCoreAppComponentsProvider.get(), (com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi) analyticsCoreAppComponentsProvider.get(), (com.valvorix.common.common_bl.admin.di.AdminComponent) adminApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.user.di.UserComponent) userApiApplicationApisProvider.get()));
      // The chat and chat feed graphs both read the chats API, the user API and the ads API, so
      // they share those objects.
      chatComponentApplicationProvider = memo(() -> applicationModule.provideChatComponent((com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi) analyticsCoreAppComponentsProvider.get(), (com.valvorix.common.common_utils.di.AppComponent) commonUtilsAppComponentsProvider.get(), (com.valvorix.core.core_navigation_api.NavigationRouter) navigationNavigationProvider.get(), (com.valvorix.common.common_bl.chats.di.ChatsApi) chatsApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.user.di.UserComponent) userApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.ads.di.AdsBlApi) adsApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.admin.di.AdminComponent) adminApiApplicationApisProvider.get(), (com.example.feature_complaints_core.di.ComplaintsComponent) complaintsCoreAppComponentsProvider.get()));
      chatFeedComponentApplicationProvider = memo(() -> applicationModule.provideChatFeedComponent((com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi) analyticsCoreAppComponentsProvider.get(), (com.valvorix.common.common_utils.di.AppComponent) commonUtilsAppComponentsProvider.get(), (com.valvorix.core.core_navigation_api.NavigationRouter) navigationNavigationProvider.get(), (com.valvorix.common.common_bl.chats.di.ChatsApi) chatsApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.user.di.UserComponent) userApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.ads.di.AdsBlApi) adsApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.discussions.di.DiscussionsBlComponent) discussionsAppComponentsProvider.get(), (com.valvorix.common.common_bl.subscriptions.di.SubscriptionsApi) subscriptionsApiApplicationApisProvider.get()));
      featureCommentsComponentApplicationProvider = memo(() -> applicationModule.provideFeatureCommentsComponent((com.valvorix.core.core_network.di.NetworkComponent) networkCoreAppComponentsProvider.get(), (com.valvorix.core.core_settings.di.SettingsComponent) settingsCoreAppComponentsProvider.get(), (com.valvorix.features.feature_vote_core.di.VoteCoreComponent) featureVoteCoreAppComponentsProvider.get(), (com.example.feature_complaints_core.di.ComplaintsComponent) complaintsCoreAppComponentsProvider.get(), (com.valvorix.common.common_utils.di.AppComponent) commonUtilsAppComponentsProvider.get(), (com.valvorix.core.core_ads.di.AdsComponent) adsCoreAppComponentsProvider.get(), (com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi) analyticsCoreAppComponentsProvider.get(), (com.valvorix.core.core_navigation_api.NavigationRouter) navigationNavigationProvider.get(), (com.valvorix.common.common_bl.ads.di.AdsBlApi) adsApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.user.di.UserComponent) userApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.admin.di.AdminComponent) adminApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.comments.di.CommentsApi) commentsApiApplicationApisProvider.get()));
      // The feature comments core binding fills two argument slots. Because it is memoized, both
      // slots receive the same object.
      contentNewsComponentApplicationProvider = memo(() -> applicationModule.provideContentNewsComponent((com.valvorix.features.content.feature_content_core.di.ContentFeatureComponent) featureContentCoreAppComponentsProvider.get(), (com.valvorix.common.common_utils.di.AppComponent) commonUtilsAppComponentsProvider.get(), (com.valvorix.core.core_network.di.NetworkComponent) networkCoreAppComponentsProvider.get(), (com.valvorix.core.core_settings.di.SettingsComponent) settingsCoreAppComponentsProvider.get(), (com.valvorix.core.core_ads.di.AdsComponent) adsCoreAppComponentsProvider.get(), (com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi) analyticsCoreAppComponentsProvider.get(), (com.valvorix.features.feature_comments.di.FeatureCommentsComponentApi) featureCommentsAppComponentsProvider.get(), (com.valvorix.features.feature_comments.di.FeatureCommentsComponentApi) featureCommentsAppComponentsProvider.get(), (com.valvorix.features.feature_vote_core.di.VoteCoreComponent) featureVoteCoreAppComponentsProvider.get(), (com.example.feature_complaints_core.di.ComplaintsComponent) complaintsCoreAppComponentsProvider.get(), (com.valvorix.core.core_navigation_api.NavigationRouter) navigationNavigationProvider.get(), (com.valvorix.common.common_bl.ads.di.AdsBlApi) adsApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.user.di.UserComponent) userApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.admin.di.AdminComponent) adminApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.comments.di.CommentsApi) commentsApiApplicationApisProvider.get()));
      // As with content news, feature comments fills two slots with one object. This graph also
      // reads content subscriptions and the best posts API.
      contentPostComponentApplicationProvider = memo(() -> applicationModule.provideContentPostComponent((com.valvorix.features.feature_vote_core.di.VoteCoreComponent) featureVoteCoreAppComponentsProvider.get(), (com.valvorix.features.content.feature_content_core.di.ContentFeatureComponent) featureContentCoreAppComponentsProvider.get(), (com.valvorix.core.core_content_subscriptions.di.ContentSubscriptionsApi) contentSubscriptionsAppComponentsProvider.get(), (com.valvorix.common.common_utils.di.AppComponent) commonUtilsAppComponentsProvider.get(), (com.valvorix.core.core_network.di.NetworkComponent) networkCoreAppComponentsProvider.get(), (com.valvorix.core.core_settings.di.SettingsComponent) settingsCoreAppComponentsProvider.get(), (com.example.feature_complaints_core.di.ComplaintsComponent) complaintsCoreAppComponentsProvider.get(), (com.valvorix.features.feature_comments.di.FeatureCommentsComponentApi) featureCommentsAppComponentsProvider.get(), (com.valvorix.features.feature_comments.di.FeatureCommentsComponentApi) featureCommentsAppComponentsProvider.get(), (com.valvorix.core.core_ads.di.AdsComponent) adsCoreAppComponentsProvider.get(), (com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi) analyticsCoreAppComponentsProvider.get(), (com.valvorix.core.core_navigation_api.NavigationRouter) navigationNavigationProvider.get(), (com.valvorix.common.common_bl.best_posts.di.BestPostsComponent) bestPostsApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.ads.di.AdsBlApi) adsApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.user.di.UserComponent) userApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.admin.di.AdminComponent) adminApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.comments.di.CommentsApi) commentsApiApplicationApisProvider.get()));
      contentSubscriptionsCoreComponentApplicationProvider = memo(() -> applicationModule.provideContentSubscriptionsCoreComponent((com.valvorix.common.common_utils.di.AppComponent) commonUtilsAppComponentsProvider.get(), (com.valvorix.core.core_network.di.NetworkComponent) networkCoreAppComponentsProvider.get(), (com.valvorix.core.core_settings.di.SettingsComponent) settingsCoreAppComponentsProvider.get()));
      // Tag bindings follow one pattern: a TagsModule factory method receives core components,
      // APIs, the main NavigationRouter and usually the common tool API. Each result is read only
      // through the dependency map.
      tagCareerApiTagsProvider = memo(() -> tagsModule.createTagCareerApi((com.valvorix.common.common_utils.di.AppComponent) commonUtilsAppComponentsProvider.get(), (com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi) analyticsCoreAppComponentsProvider.get(), (com.valvorix.core.core_network.di.NetworkComponent) networkCoreAppComponentsProvider.get(), (com.valvorix.core.core_settings.di.SettingsComponent) settingsCoreAppComponentsProvider.get(), (com.valvorix.core.core_ads.di.AdsComponent) adsCoreAppComponentsProvider.get(), (com.valvorix.common.common_bl.ads.di.AdsBlApi) adsApiApplicationApisProvider.get(), (com.valvorix.core.core_navigation_api.NavigationRouter) navigationNavigationProvider.get(), (com.valvorix.common_tool.di.CommonToolApi) commonToolAppComponentsProvider.get()));
      tagCostApiTagsProvider = memo(() -> tagsModule.createTagCostApi((com.valvorix.common.common_utils.di.AppComponent) commonUtilsAppComponentsProvider.get(), (com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi) analyticsCoreAppComponentsProvider.get(), (com.valvorix.core.core_network.di.NetworkComponent) networkCoreAppComponentsProvider.get(), (com.valvorix.core.core_settings.di.SettingsComponent) settingsCoreAppComponentsProvider.get(), (com.valvorix.core.core_ads.di.AdsComponent) adsCoreAppComponentsProvider.get(), (com.valvorix.common.common_bl.ads.di.AdsBlApi) adsApiApplicationApisProvider.get(), (com.valvorix.core.core_navigation_api.NavigationRouter) navigationNavigationProvider.get(), (com.valvorix.common.common_bl.subscriptions.di.SubscriptionsApi) subscriptionsApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.user.di.UserComponent) userApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.discussions.di.DiscussionsBlComponent) discussionsAppComponentsProvider.get()));
      // The smallest tag graph: common utils, network core, settings core and the main router.
      tagCustomTabApiTagsProvider = memo(() -> tagsModule.createTagCustomTabApi((com.valvorix.common.common_utils.di.AppComponent) commonUtilsAppComponentsProvider.get(), (com.valvorix.core.core_network.di.NetworkComponent) networkCoreAppComponentsProvider.get(), (com.valvorix.core.core_settings.di.SettingsComponent) settingsCoreAppComponentsProvider.get(), (com.valvorix.core.core_navigation_api.NavigationRouter) navigationNavigationProvider.get()));
      tagMatchesApiTagsProvider = memo(() -> tagsModule.createTagMatchesApi((com.valvorix.common.common_utils.di.AppComponent) commonUtilsAppComponentsProvider.get(), (com.valvorix.core.core_navigation_api.NavigationRouter) navigationNavigationProvider.get(), (com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi) analyticsCoreAppComponentsProvider.get(), (com.valvorix.core.core_settings.di.SettingsComponent) settingsCoreAppComponentsProvider.get(), (com.valvorix.core.core_ads.di.AdsComponent) adsCoreAppComponentsProvider.get(), (com.valvorix.common.common_bl.ads.di.AdsBlApi) adsApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.page.di.PageDependencies) pageApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.matches.di.MatchesComponent) matchesApiApplicationApisProvider.get(), (com.valvorix.common_tool.di.CommonToolApi) commonToolAppComponentsProvider.get()));
      tagSquadApiTagsProvider = memo(() -> tagsModule.createTagSquadApi((com.valvorix.common.common_utils.di.AppComponent) commonUtilsAppComponentsProvider.get(), (com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi) analyticsCoreAppComponentsProvider.get(), (com.valvorix.core.core_network.di.NetworkComponent) networkCoreAppComponentsProvider.get(), (com.valvorix.core.core_settings.di.SettingsComponent) settingsCoreAppComponentsProvider.get(), (com.valvorix.common.common_bl.ads.di.AdsBlApi) adsApiApplicationApisProvider.get(), (com.valvorix.core.core_navigation_api.NavigationRouter) navigationNavigationProvider.get(), (com.valvorix.common.common_bl.teams.di.TeamsApi) teamsApiApplicationApisProvider.get(), (com.valvorix.common_tool.di.CommonToolApi) commonToolAppComponentsProvider.get()));
      // The widest tag graph, with eighteen inputs. It is the only tag binding that reads remote
      // settings, complaints, vote core or the admin API.
      tagsMainFeedApiTagsProvider = memo(() -> tagsModule.createTagsMainFeedApi((com.valvorix.features.feature_vote_core.di.VoteCoreComponent) featureVoteCoreAppComponentsProvider.get(), (com.valvorix.common.common_utils.di.AppComponent) commonUtilsAppComponentsProvider.get(), (com.valvorix.core.core_network.di.NetworkComponent) networkCoreAppComponentsProvider.get(), (com.valvorix.core.core_settings.di.SettingsComponent) settingsCoreAppComponentsProvider.get(), (com.valvorix.core.core_remote_settings.di.RemoteSettingsDependencies) remoteSettingsAppComponentsProvider.get(), (com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi) analyticsCoreAppComponentsProvider.get(), (com.valvorix.core.core_ads.di.AdsComponent) adsCoreAppComponentsProvider.get(), (com.example.feature_complaints_core.di.ComplaintsComponent) complaintsCoreAppComponentsProvider.get(), (com.valvorix.core.core_navigation_api.NavigationRouter) navigationNavigationProvider.get(), (com.valvorix.common.common_bl.transfers.di.TransfersApi) transfersApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.tournaments.di.TournamentsApi) tournamentsApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.matches.di.MatchesComponent) matchesApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.ads.di.AdsBlApi) adsApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.teams.di.TeamsApi) teamsApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.admin.di.AdminComponent) adminApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.user.di.UserComponent) userApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.players.di.PlayersApi) playersApiApplicationApisProvider.get(), (com.valvorix.common_tool.di.CommonToolApi) commonToolAppComponentsProvider.get()));
      tagStatisticsApiTagsProvider = memo(() -> tagsModule.createTagStatisticsApi((com.valvorix.common.common_utils.di.AppComponent) commonUtilsAppComponentsProvider.get(), (com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi) analyticsCoreAppComponentsProvider.get(), (com.valvorix.core.core_settings.di.SettingsComponent) settingsCoreAppComponentsProvider.get(), (com.valvorix.core.core_network.di.NetworkComponent) networkCoreAppComponentsProvider.get(), (com.valvorix.core.core_ads.di.AdsComponent) adsCoreAppComponentsProvider.get(), (com.valvorix.core.core_navigation_api.NavigationRouter) navigationNavigationProvider.get(), (com.valvorix.common.common_bl.teams.di.TeamsApi) teamsApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.tournaments.di.TournamentsApi) tournamentsApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.players.di.PlayersApi) playersApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.ads.di.AdsBlApi) adsApiApplicationApisProvider.get(), (com.valvorix.common_tool.di.CommonToolApi) commonToolAppComponentsProvider.get()));
      tagTableApiTagsProvider = memo(() -> tagsModule.createTagTableApi((com.valvorix.common.common_utils.di.AppComponent) commonUtilsAppComponentsProvider.get(), (com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi) analyticsCoreAppComponentsProvider.get(), (com.valvorix.core.core_network.di.NetworkComponent) networkCoreAppComponentsProvider.get(), (com.valvorix.core.core_settings.di.SettingsComponent) settingsCoreAppComponentsProvider.get(), (com.valvorix.core.core_navigation_api.NavigationRouter) navigationNavigationProvider.get(), (com.valvorix.common.common_bl.ads.di.AdsBlApi) adsApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.table.di.TableApi) tableApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.teams.di.TeamsApi) teamsApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.matches.di.MatchesComponent) matchesApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.tournaments.di.TournamentsApi) tournamentsApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.settings.di.SettingsApi) settingsApiApplicationApisProvider.get(), (com.valvorix.common_tool.di.CommonToolApi) commonToolAppComponentsProvider.get()));
      tagTransfersApiTagsProvider = memo(() -> tagsModule.createTagTransfersApi((com.valvorix.common.common_utils.di.AppComponent) commonUtilsAppComponentsProvider.get(), (com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi) analyticsCoreAppComponentsProvider.get(), (com.valvorix.core.core_settings.di.SettingsComponent) settingsCoreAppComponentsProvider.get(), (com.valvorix.common.common_bl.transfers.di.TransfersApi) transfersApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.tournaments.di.TournamentsApi) tournamentsApiApplicationApisProvider.get(), (com.valvorix.core.core_ads.di.AdsComponent) adsCoreAppComponentsProvider.get(), (com.valvorix.common.common_bl.news.di.NewsComponent) newsApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.ads.di.AdsBlApi) adsApiApplicationApisProvider.get(), (com.valvorix.core.core_navigation_api.NavigationRouter) navigationNavigationProvider.get(), (com.valvorix.common_tool.di.CommonToolApi) commonToolAppComponentsProvider.get()));
      tagsHeaderApiTagsProvider = memo(() -> tagsModule.createTagsHeaderApi((com.valvorix.common.common_utils.di.AppComponent) commonUtilsAppComponentsProvider.get(), (com.valvorix.core.core_navigation_api.NavigationRouter) navigationNavigationProvider.get(), (com.valvorix.core.core_network.di.NetworkComponent) networkCoreAppComponentsProvider.get(), (com.valvorix.core.core_settings.di.SettingsComponent) settingsCoreAppComponentsProvider.get(), (com.valvorix.common_tool.di.CommonToolApi) commonToolAppComponentsProvider.get(), (com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi) analyticsCoreAppComponentsProvider.get()));
      tagsMainApiTagsProvider = memo(() -> tagsModule.createTagsMainApi((com.valvorix.common.common_utils.di.AppComponent) commonUtilsAppComponentsProvider.get(), (com.valvorix.core.core_network.di.NetworkComponent) networkCoreAppComponentsProvider.get(), (com.valvorix.core.core_settings.di.SettingsComponent) settingsCoreAppComponentsProvider.get(), (com.valvorix.common.common_bl.page.di.PageDependencies) pageApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.user.di.UserComponent) userApiApplicationApisProvider.get(), (com.valvorix.common_tool.di.CommonToolApi) commonToolAppComponentsProvider.get(), (com.valvorix.core.core_navigation_api.NavigationRouter) navigationNavigationProvider.get()));
      // Eleven inputs, including countries core. Apart from profile and match center, it is the
      // only reader of countries.
      tournamentsFeatureTournamentsProvider = memo(() -> tournamentsModule.createTournamentsFeature((com.valvorix.common.common_utils.di.AppComponent) commonUtilsAppComponentsProvider.get(), (com.valvorix.core.core_network.di.NetworkComponent) networkCoreAppComponentsProvider.get(), (com.valvorix.core.core_settings.di.SettingsComponent) settingsCoreAppComponentsProvider.get(), (com.valvorix.core.core_navigation_api.NavigationRouter) navigationNavigationProvider.get(), (com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi) analyticsCoreAppComponentsProvider.get(), (com.valvorix.common.common_bl.countries.di.CountriesApi) countriesAppComponentsProvider.get(), (com.valvorix.common.common_bl.discussions.di.DiscussionsBlComponent) discussionsAppComponentsProvider.get(), (com.valvorix.common.common_bl.user.di.UserComponent) userApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.ads.di.AdsBlApi) adsApiApplicationApisProvider.get(), (com.valvorix.common.common_bl.subscriptions.di.SubscriptionsApi) subscriptionsApiApplicationApisProvider.get(), (com.valvorix.core.core_ads.di.AdsComponent) adsCoreAppComponentsProvider.get()));
      // Holder for the main navigation; only the common-main dependencies read it. The router from
      // the same module goes into the NavigationRouter.
      navigatorHolderNavigationProvider = memo(() -> navigationModule.provideNavigatorHolder());
      // Its only reader is the NavigationRouter below, so feature graphs reach this router only
      // through that wrapper.
      routerNavigationProvider = memo(() -> navigationModule.provideRouter());
      // The NavigationRouter read by nearly all feature graphs. Because of memo, each of them
      // navigates through one router object and one main fragment starter.
      navigationNavigationProvider = memo(() -> navigationModule.provideNavigation((com.github.terrakok.cicerone.Router) routerNavigationProvider.get(), (com.valvorix.common.common_main.domain.models.MainFragmentStarter) mainFragmentStarterAppProvider.get()));
      // One Cicerone per component. The holder and router below are both taken from it, and memo
      // ensures they come from the same Cicerone.
      ciceroneCiceroneProvider = memo(() -> ciceroneModule.provideCicerone());
      navigatorHolderCiceroneProvider = memo(() -> ciceroneModule.provideNavigatorHolder((com.github.terrakok.cicerone.Cicerone) ciceroneCiceroneProvider.get()));
      routerCiceroneProvider = memo(() -> ciceroneModule.provideRouter((com.github.terrakok.cicerone.Cicerone) ciceroneCiceroneProvider.get()));
      // Wraps the Cicerone router; profile and auth core read it.
      innerNavigationCiceroneProvider = memo(() -> ciceroneModule.provideInnerNavigation((com.github.terrakok.cicerone.Router) routerCiceroneProvider.get()));
    }

    /** Memoizes one binding: the first get() calls the module method, later ones return its result. */
    private static Provider memo(Provider binding) {
      // DoubleCheck locks on first use, so concurrent first calls still run the module method
      // once. If the module method throws, nothing is stored and the next get() tries again.
      return DoubleCheck.provider(binding);
    }

    /**
     * Sets App's two injected members and returns the same App it received. Neither call builds a
     * module object, so their order does not matter.
     */
    private App injectApp(App app) {
      // A new map is built on each injection, but its values are the component's memoized
      // providers, so repeated injections from one component share every feature graph.
      App_MembersInjector.injectProviderRegistry(app, dependencyProviders());
      // DoubleCheck.lazy over an already memoized provider gives App the same single initializer.
      // Nothing is built until App calls get() on it.
      App_MembersInjector.injectInjectorProvider(app, DoubleCheck.lazy(appInitializerAppProvider));
      return app;
    }

    // Feature dependency class -> provider of its implementation; the features look their graph up
    // by these keys.
    private Map dependencyProviders() {
      // The size hint 41 equals the number of put calls; if a key were repeated, only the later
      // provider would remain. The values are providers, not objects, so a feature graph is built
      // only when get() is first called on its entry.
      return MapBuilder.newMapBuilder(41)
          .put(com.valvorix.common.common_main.di.common_main_module.CommonMainDependencies.class, commonMainModuleAppProvider)
          .put(com.valvorix.features.feed.feature_feed_main.di.FeatureFeedMainDependencies.class, feedMainComponentApplicationProvider)
          .put(com.valvorix.features.feed.feature_feed_news.di.FeedNewsDependencies.class, feedNewsComponentApplicationProvider)
          .put(com.valvorix.features.feed.feature_feed_post.di.FeedPostDeps.class, feedPostComponentApplicationProvider)
          .put(com.valvorix.features.matches.feature_match_center.di.FeatureMatchCenterDependencies.class, matchCenterComponentApplicationProvider)
          .put(com.valvorix.feature.feature_profile.di.ProfileDependencies.class, profileComponentApplicationProvider)
          .put(com.example.feature_search.di.SearchDependencies.class, searchComponentApplicationProvider)
          .put(com.valvorix.features.feature_subscriptions.di.SubscriptionDependencies.class, subscriptionsFeatureComponentApplicationProvider)
          .put(com.valvorix.features.match.feature_match_home.di.MatchHomeDependencies.class, matchHomeComponentApplicationProvider)
          .put(com.valvorix.features.match.feature_match_header.di.MatchHeaderDependencies.class, matchHeaderComponentApplicationProvider)
          .put(com.valvorix.features.match.feature_match_main.di.MatchMainComponentDependencies.class, matchMainComponentApplicationProvider)
          .put(com.valvorix.features.match.feature_match_squad.di.MatchSquadDependencies.class, matchSquadComponentApplicationProvider)
          .put(com.valvorix.features.match.feature_match_statistics.di.FeatureMatchStatisticsDependencies.class, matchStatisticsComponentApplicationProvider)
          .put(com.valvorix.features.match.feature_match_table.di.MatchTableDependencies.class, matchTableComponentApplicationProvider)
          .put(com.valvorix.features.onboarding.di.OnboardingDependencies.class, onboardingComponentApplicationProvider)
          .put(com.valvorix.feature_post_editor.di.PostEditorDependencies.class, postEditorComponentApplicationProvider)
          .put(com.valvorix.features.match.feature_match_broadcast.di.MatchBroadcastDependencies.class, matchBroadcastComponentApplicationProvider)
          .put(com.valvorix.core.core_auth.di.AuthDependencies.class, authCoreComponentApplicationProvider)
          .put(com.valvorix.features.clubs.club_app_team.di.ClubAppTeamComponent.class, clubAppTeamComponentApplicationProvider)
          .put(com.valvorix.features.clubs.club_feed.di.ClubFeedDependencies.class, clubFeedComponentApplicationProvider)
          .put(com.valvorix.features.clubs.club_matches.di.ClubMatchesDependencies.class, clubMatchesComponentApplicationProvider)
          .put(com.valvorix.features.content.feature_content_core.di.ContentFeatureDependencies.class, contentCoreComponentApplicationProvider)
          .put(com.valvorix.core.core_database.di.DatabaseDependencies.class, databaseCoreComponentApplicationProvider)
          .put(com.valvorix.features.feature_blog.di.BlogDependencies.class, blogComponentApplicationProvider)
          .put(com.valvorix.feature_chat.di.FeatureChatDependencies.class, chatComponentApplicationProvider)
          .put(com.valvorix.feature_chat_feed.di.FeatureChatFeedDependencies.class, chatFeedComponentApplicationProvider)
          .put(com.valvorix.features.feature_comments.di.FeatureCommentsDependencies.class, featureCommentsComponentApplicationProvider)
          .put(com.valvorix.features.content.feature_content_news.di.NewsDependencies.class, contentNewsComponentApplicationProvider)
          .put(com.valvorix.features.content.feature_content_post.di.PostDependencies.class, contentPostComponentApplicationProvider)
          .put(com.valvorix.features.tags.feature_tag_career.di.TagCareerDependencies.class, tagCareerApiTagsProvider)
          .put(com.valvorix.features.tags.feature_tag_cost.di.TagCostDependencies.class, tagCostApiTagsProvider)
          .put(com.valvorix.feature_tag_custom_tab.di.TagCustomTabDependencies.class, tagCustomTabApiTagsProvider)
          .put(com.valvorix.features.tags.feature_tag_matches.di.TagMatchesDependencies.class, tagMatchesApiTagsProvider)
          .put(com.valvorix.features.tags.feature_tag_squad.di.SquadDependencies.class, tagSquadApiTagsProvider)
          .put(com.valvorix.feature_tags_main_feed.di.FeatureTagMainFeedDependencies.class, tagsMainFeedApiTagsProvider)
          .put(com.valvorix.features.tags.feature_tag_statistics.di.TagStatisticsDependencies.class, tagStatisticsApiTagsProvider)
          .put(com.valvorix.features.tags.feature_tag_table.di.TableDependencies.class, tagTableApiTagsProvider)
          .put(com.valvorix.features.tags.feature_tag_transfers.di.TagTransfersComponent.class, tagTransfersApiTagsProvider)
          .put(com.valvorix.features.tags.feature_tags_header.di.TagsHeaderDependencies.class, tagsHeaderApiTagsProvider)
          .put(com.valvorix.features.tags.feature_tags_main.di.FeatureTagsMainDependencies.class, tagsMainApiTagsProvider)
          .put(com.valvorix.features.feature_tournaments.di.TournamentsMainDependencies.class, tournamentsFeatureTournamentsProvider)
          .build();
    }

    /**
     * The only public entry point after build(). App's injected members are assigned only by this
     * call.
     */
    @Override
    public void inject(App app) {
      injectApp(app);
    }
  }
}
