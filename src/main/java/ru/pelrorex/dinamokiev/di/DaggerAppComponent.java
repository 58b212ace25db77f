package ru.pelrorex.dinamokiev.di;

import android.content.Context;

import com.example.feature_search.di.SearchDependencies;
import com.valvorix.common.common_main.di.application_modules.AdsApiFactory;
import com.valvorix.common.common_main.di.application_modules.AdsManagerBindingFactory;
import com.valvorix.common.common_main.di.application_modules.AdsManagerImplFactory;
import com.valvorix.common.common_main.di.application_modules.AdsRepositoryFactory;
import com.valvorix.common.common_main.di.application_modules.AnalyticsBindingFactory;
import com.valvorix.common.common_main.di.application_modules.AnalyticsImplFactory;
import com.valvorix.common.common_main.di.application_modules.AppComponentsModule;
import com.valvorix.common.common_main.di.application_modules.AppInitialDataFactory;
import com.valvorix.common.common_main.di.application_modules.AppInitialDataModule;
import com.valvorix.common.common_main.di.application_modules.ApplicationApisModule;
import com.valvorix.common.common_main.di.application_modules.ApplicationModule;
import com.valvorix.common.common_main.di.application_modules.AuthBindingFactory;
import com.valvorix.common.common_main.di.application_modules.AuthComponentFactory;
import com.valvorix.common.common_main.di.application_modules.BaseRouterFactory;
import com.valvorix.common.common_main.di.application_modules.BlogDependenciesFactory;
import com.valvorix.common.common_main.di.application_modules.ChatApiFactory;
import com.valvorix.common.common_main.di.application_modules.ChatDependenciesFactory;
import com.valvorix.common.common_main.di.application_modules.ChatFeedDependenciesFactory;
import com.valvorix.common.common_main.di.application_modules.ChatRepositoryFactory;
import com.valvorix.common.common_main.di.application_modules.CiceroneFactory;
import com.valvorix.common.common_main.di.application_modules.CiceroneModule;
import com.valvorix.common.common_main.di.application_modules.CiceroneNavigatorHolderFactory;
import com.valvorix.common.common_main.di.application_modules.CiceroneRouterFactory;
import com.valvorix.common.common_main.di.application_modules.ClientBindingFactory;
import com.valvorix.common.common_main.di.application_modules.ClientImplFactory;
import com.valvorix.common.common_main.di.application_modules.ClubApiFactory;
import com.valvorix.common.common_main.di.application_modules.ClubAppTeamDependenciesFactory;
import com.valvorix.common.common_main.di.application_modules.ClubFeedApiFactory;
import com.valvorix.common.common_main.di.application_modules.ClubFeedDependenciesFactory;
import com.valvorix.common.common_main.di.application_modules.ClubFeedRepositoryFactory;
import com.valvorix.common.common_main.di.application_modules.ClubInfoApiFactory;
import com.valvorix.common.common_main.di.application_modules.ClubInfoRepositoryFactory;
import com.valvorix.common.common_main.di.application_modules.ClubMatchesDependenciesFactory;
import com.valvorix.common.common_main.di.application_modules.ClubRepositoryFactory;
import com.valvorix.common.common_main.di.application_modules.CommentsFeatureBindingFactory;
import com.valvorix.common.common_main.di.application_modules.CommonMainBindingFactory;
import com.valvorix.common.common_main.di.application_modules.ComplaintsApiFactory;
import com.valvorix.common.common_main.di.application_modules.ComplaintsRepositoryFactory;
import com.valvorix.common.common_main.di.application_modules.ContentFeatureBindingFactory;
import com.valvorix.common.common_main.di.application_modules.ContentFeatureDependenciesFactory;
import com.valvorix.common.common_main.di.application_modules.ContentListRepositoryBindingFactory;
import com.valvorix.common.common_main.di.application_modules.ContentListRepositoryImplFactory;
import com.valvorix.common.common_main.di.application_modules.ContentRepositoryBindingFactory;
import com.valvorix.common.common_main.di.application_modules.ContentRepositoryImplFactory;
import com.valvorix.common.common_main.di.application_modules.DatabaseBindingFactory;
import com.valvorix.common.common_main.di.application_modules.DatabaseDependenciesFactory;
import com.valvorix.common.common_main.di.application_modules.DispatchersFactory;
import com.valvorix.common.common_main.di.application_modules.EventsRepositoryBindingFactory;
import com.valvorix.common.common_main.di.application_modules.EventsRepositoryImplFactory;
import com.valvorix.common.common_main.di.application_modules.FavoritesApiFactory;
import com.valvorix.common.common_main.di.application_modules.FavoritesRepositoryFactory;
import com.valvorix.common.common_main.di.application_modules.FeatureCommentsDependenciesFactory;
import com.valvorix.common.common_main.di.application_modules.FeedMainDependenciesFactory;
import com.valvorix.common.common_main.di.application_modules.FeedNewsDependenciesFactory;
import com.valvorix.common.common_main.di.application_modules.FeedPostDependenciesFactory;
import com.valvorix.common.common_main.di.application_modules.LocaleBindingFactory;
import com.valvorix.common.common_main.di.application_modules.LocaleImplFactory;
import com.valvorix.common.common_main.di.application_modules.MatchBroadcastDependenciesFactory;
import com.valvorix.common.common_main.di.application_modules.MatchCenterDependenciesFactory;
import com.valvorix.common.common_main.di.application_modules.MatchHeaderDependenciesFactory;
import com.valvorix.common.common_main.di.application_modules.MatchHomeDependenciesFactory;
import com.valvorix.common.common_main.di.application_modules.MatchMainDependenciesFactory;
import com.valvorix.common.common_main.di.application_modules.MatchSquadDependenciesFactory;
import com.valvorix.common.common_main.di.application_modules.MatchStatisticsDependenciesFactory;
import com.valvorix.common.common_main.di.application_modules.MatchTableDependenciesFactory;
import com.valvorix.common.common_main.di.application_modules.MatchesApiFactory;
import com.valvorix.common.common_main.di.application_modules.MatchesRepositoryFactory;
import com.valvorix.common.common_main.di.application_modules.NavigationHolderFactory;
import com.valvorix.common.common_main.di.application_modules.NavigationModule;
import com.valvorix.common.common_main.di.application_modules.NewsDependenciesFactory;
import com.valvorix.common.common_main.di.application_modules.NotificationsRepositoryBindingFactory;
import com.valvorix.common.common_main.di.application_modules.NotificationsRepositoryImplFactory;
import com.valvorix.common.common_main.di.application_modules.OnboardingDependenciesFactory;
import com.valvorix.common.common_main.di.application_modules.PlayersApiFactory;
import com.valvorix.common.common_main.di.application_modules.PlayersRepositoryFactory;
import com.valvorix.common.common_main.di.application_modules.PostDependenciesFactory;
import com.valvorix.common.common_main.di.application_modules.PostEditorDependenciesFactory;
import com.valvorix.common.common_main.di.application_modules.PostsApiFactory;
import com.valvorix.common.common_main.di.application_modules.PostsRepositoryFactory;
import com.valvorix.common.common_main.di.application_modules.ProfileApiFactory;
import com.valvorix.common.common_main.di.application_modules.ProfileDependenciesFactory;
import com.valvorix.common.common_main.di.application_modules.ProfileRepositoryFactory;
import com.valvorix.common.common_main.di.application_modules.RatingApiFactory;
import com.valvorix.common.common_main.di.application_modules.RatingRepositoryFactory;
import com.valvorix.common.common_main.di.application_modules.ResourceManagerBindingFactory;
import com.valvorix.common.common_main.di.application_modules.ResourceManagerImplFactory;
import com.valvorix.common.common_main.di.application_modules.RouterFactory;
import com.valvorix.common.common_main.di.application_modules.SearchDependenciesFactory;
import com.valvorix.common.common_main.di.application_modules.SecondaryRouterFactory;
import com.valvorix.common.common_main.di.application_modules.SettingsBindingFactory;
import com.valvorix.common.common_main.di.application_modules.SettingsImplFactory;
import com.valvorix.common.common_main.di.application_modules.StandingsApiFactory;
import com.valvorix.common.common_main.di.application_modules.StandingsRepositoryFactory;
import com.valvorix.common.common_main.di.application_modules.StatisticsApiFactory;
import com.valvorix.common.common_main.di.application_modules.StatisticsRepositoryFactory;
import com.valvorix.common.common_main.di.application_modules.SubscriptionDependenciesFactory;
import com.valvorix.common.common_main.di.application_modules.SyncManagerBindingFactory;
import com.valvorix.common.common_main.di.application_modules.SyncManagerImplFactory;
import com.valvorix.common.common_main.di.application_modules.TagCareerDependenciesFactory;
import com.valvorix.common.common_main.di.application_modules.TagCostDependenciesFactory;
import com.valvorix.common.common_main.di.application_modules.TagCustomTabDependenciesFactory;
import com.valvorix.common.common_main.di.application_modules.TagMainFeedDependenciesFactory;
import com.valvorix.common.common_main.di.application_modules.TagMatchesDependenciesFactory;
import com.valvorix.common.common_main.di.application_modules.TagSquadDependenciesFactory;
import com.valvorix.common.common_main.di.application_modules.TagStatisticsDependenciesFactory;
import com.valvorix.common.common_main.di.application_modules.TagTableDependenciesFactory;
import com.valvorix.common.common_main.di.application_modules.TagTransfersDependenciesFactory;
import com.valvorix.common.common_main.di.application_modules.TagsHeaderDependenciesFactory;
import com.valvorix.common.common_main.di.application_modules.TagsMainDependenciesFactory;
import com.valvorix.common.common_main.di.application_modules.TagsModule;
import com.valvorix.common.common_main.di.application_modules.TagsRepositoryBindingFactory;
import com.valvorix.common.common_main.di.application_modules.TagsRepositoryImplFactory;
import com.valvorix.common.common_main.di.application_modules.TeamsApiFactory;
import com.valvorix.common.common_main.di.application_modules.TeamsRepositoryFactory;
import com.valvorix.common.common_main.di.application_modules.TournamentsApiFactory;
import com.valvorix.common.common_main.di.application_modules.TournamentsMainDependenciesFactory;
import com.valvorix.common.common_main.di.application_modules.TournamentsModule;
import com.valvorix.common.common_main.di.application_modules.TournamentsRepositoryFactory;
import com.valvorix.common.common_main.di.application_modules.TransfersApiFactory;
import com.valvorix.common.common_main.di.application_modules.TransfersRepositoryFactory;
import com.valvorix.common.common_main.di.application_modules.UserApiFactory;
import com.valvorix.common.common_main.di.application_modules.UserRepositoryFactory;
import com.valvorix.common.common_main.di.application_modules.VotesApiFactory;
import com.valvorix.common.common_main.di.application_modules.VotesRepositoryFactory;
import com.valvorix.features.content.feature_content_core.di.ContentFeatureDependencies;
import com.valvorix.features.content.feature_content_news.di.NewsDependencies;
import com.valvorix.features.content.feature_content_post.di.PostDependencies;
import com.valvorix.features.feature_comments.di.FeatureCommentsDependencies;
import com.valvorix.features.feed.feature_feed_main.di.FeatureFeedMainDependencies;
import com.valvorix.features.feed.feature_feed_news.di.FeedNewsDependencies;
import com.valvorix.features.feed.feature_feed_post.di.FeedPostDeps;
import com.valvorix.features.tags.feature_tags_main.di.FeatureTagsMainDependencies;
import com.valvorix.feature_tags_main_feed.di.FeatureTagMainFeedDependencies;
import com.valvorix.features.tags.feature_tag_table.di.TableDependencies;
import com.valvorix.features.tags.feature_tag_statistics.di.TagStatisticsDependencies;
import com.valvorix.features.tags.feature_tag_career.di.TagCareerDependencies;
import com.valvorix.features.tags.feature_tag_cost.di.TagCostDependencies;
import com.valvorix.features.tags.feature_tag_squad.di.TagSquadDependencies;
import com.valvorix.features.tags.feature_tag_matches.di.TagMatchesDependencies;
import com.valvorix.features.matches.feature_match_center.di.FeatureMatchCenterDependencies;
import com.valvorix.feature.feature_profile.di.ProfileDependencies;
import com.valvorix.core.core_auth.di.AuthComponent;
import com.valvorix.features.tags.feature_tags_header.di.TagsHeaderDependencies;
import com.valvorix.features.feature_tournaments.di.TournamentsMainDependencies;
import com.valvorix.features.tags.feature_tag_transfers.di.TagTransfersDependencies;
import com.valvorix.features.clubs.club_app_team.di.ClubAppTeamComponent;
import com.valvorix.features.clubs.club_matches.di.ClubMatchesComponent;
import com.valvorix.features.clubs.club_feed.di.ClubFeedComponent;
import com.valvorix.feature_chat.di.FeatureChatDependencies;
import com.valvorix.feature_chat_feed.di.FeatureChatFeedDependencies;
import com.valvorix.features.feature_blog.di.BlogDependencies;
import com.valvorix.features.feature_subscriptions.di.SubscriptionDependencies;
import com.valvorix.feature_post_editor.di.PostEditorDependencies;
import com.valvorix.features.match.feature_match_main.di.MatchMainComponentDependencies;
import com.valvorix.features.match.feature_match_header.di.MatchHeaderDependencies;
import com.valvorix.features.match.feature_match_home.di.MatchHomeDependencies;
import com.valvorix.features.match.feature_match_statistics.di.FeatureMatchStatisticsDependencies;
import com.valvorix.features.match.feature_match_table.di.MatchTableDependencies;
import com.valvorix.features.match.feature_match_broadcast.di.MatchBroadcastDependencies;
import com.valvorix.features.match.feature_match_squad.di.MatchSquadDependencies;
import com.valvorix.core.core_database.di.DatabaseDependencies;
import com.valvorix.features.onboarding.di.OnboardingDependencies;
import com.valvorix.feature_tag_custom_tab.di.TagCustomTabDependencies;
import com.valvorix.common.common_main.di.common_main_module.CommonMainDependencies;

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
 */
public abstract class DaggerAppComponent {
  /**
   * Each call returns a new builder, so every component built from it gets its own set of memoized
   * instances; nothing is shared between two components built this way.
   */
  public static AppComponent.AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  /**
   * Collects the one runtime input the component needs, the Android Context. Every module is
   * created inside build(), so callers cannot pass a module of their own.
   */
  private static final class AppComponentBuilder implements AppComponent.AppComponentBuilder {
    /**
     * Stays null until setContext is called; build() rejects that state.
     */
    private Context context;

    /**
     * Fails at once with a NullPointerException on a null context, so a missing context surfaces
     * here rather than later inside some factory. Returns this so calls can be chained.
     */
    @Override
    public AppComponentBuilder setContext(Context context) {
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    /**
     * Throws IllegalStateException if setContext was never called. Each call makes fresh module
     * objects and a new component, so calling build() twice gives two independent graphs with
     * separate singletons.
     */
    @Override
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(context, Context.class);
      // Modules are built with their no-argument constructors, so any state they hold starts at
      // its defaults. The argument order must match the AppComponentImpl constructor exactly,
      // since several parameters could be mixed up only by position.
      return new AppComponentImpl(new AppModule(), new AppInitialDataModule(), new ApplicationApisModule(), new AppComponentsModule(), new ApplicationModule(), new TournamentsModule(), new TagsModule(), new NavigationModule(), new CiceroneModule(), new LanguageModule(), new FacebookDataModule(), context);
    }
  }

  /**
   * Holds one Provider field per binding and wires them together once, in the constructor. A
   * provider wrapped in DoubleCheck creates its value on the first get() and then returns that
   * same object for the life of this component. An unwrapped factory provider runs its factory
   * again on every get().
   */
  private static final class AppComponentImpl extends AppComponent {
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Every field below is assigned exactly once, during construction, and is not reassigned
     * afterwards. A field read before its assignment is still null.
     */
    private Provider contextProvider;

    private Provider appConfigProvider;

    private Provider deviceConfigProvider;

    private Provider buildConfigProvider;

    private Provider clientImplProvider;

    private Provider clientProvider;

    private Provider languageProvider;

    private Provider localeImplProvider;

    private Provider localeProvider;

    private Provider appInitialDataProvider;

    private Provider appInfoProvider;

    private Provider settingsImplProvider;

    private Provider settingsProvider;

    private Provider resourceManagerImplProvider;

    private Provider resourceManagerProvider;

    private Provider dispatchersProvider;

    private Provider userRepositoryProvider;

    private Provider userApiProvider;

    private Provider syncManagerImplProvider;

    private Provider syncManagerProvider;

    private Provider analyticsImplProvider;

    private Provider analyticsProvider;

    private Provider profileRepositoryProvider;

    private Provider profileApiProvider;

    private Provider adsManagerImplProvider;

    private Provider adsManagerProvider;

    private Provider navigationHolderProvider;

    private Provider baseRouterProvider;

    private Provider screensProvider;

    private Provider routerProvider;

    private Provider facebookDataProvider;

    private Provider adsRepositoryProvider;

    private Provider adsApiProvider;

    private Provider ciceroneProvider;

    private Provider ciceroneRouterProvider;

    private Provider ciceroneNavigatorHolderProvider;

    private Provider favoritesRepositoryProvider;

    private Provider favoritesApiProvider;

    private Provider authComponentProvider;

    private Provider authProvider;

    private Provider chatRepositoryProvider;

    private Provider chatApiProvider;

    private Provider commonMainComponentProvider;

    private Provider contentFeatureDependenciesProvider;

    private Provider contentFeatureProvider;

    private Provider contentRepositoryImplProvider;

    private Provider contentRepositoryProvider;

    private Provider tagsRepositoryImplProvider;

    private Provider tagsRepositoryProvider;

    private Provider complaintsRepositoryProvider;

    private Provider complaintsApiProvider;

    private Provider votesRepositoryProvider;

    private Provider votesApiProvider;

    private Provider featureCommentsDependenciesProvider;

    private Provider commentsFeatureProvider;

    private Provider newsDependenciesProvider;

    private Provider contentListRepositoryImplProvider;

    private Provider contentListRepositoryProvider;

    private Provider postsRepositoryProvider;

    private Provider postsApiProvider;

    private Provider postDependenciesProvider;

    private Provider notificationsRepositoryImplProvider;

    private Provider notificationsRepositoryProvider;

    private Provider ratingRepositoryProvider;

    private Provider ratingApiProvider;

    private Provider databaseDependenciesProvider;

    private Provider databaseProvider;

    private Provider teamsRepositoryProvider;

    private Provider teamsApiProvider;

    private Provider featureFeedMainDependenciesProvider;

    private Provider feedNewsDependenciesProvider;

    private Provider feedPostDependenciesProvider;

    private Provider matchesRepositoryProvider;

    private Provider matchesApiProvider;

    private Provider tagsMainDependenciesProvider;

    private Provider transfersRepositoryProvider;

    private Provider transfersApiProvider;

    private Provider tournamentsRepositoryProvider;

    private Provider tournamentsApiProvider;

    private Provider statisticsRepositoryProvider;

    private Provider statisticsApiProvider;

    private Provider playersRepositoryProvider;

    private Provider playersApiProvider;

    private Provider tagMainFeedDependenciesProvider;

    private Provider standingsRepositoryProvider;

    private Provider standingsApiProvider;

    private Provider tableDependenciesProvider;

    private Provider tagStatisticsDependenciesProvider;

    private Provider tagCareerDependenciesProvider;

    private Provider tagCostDependenciesProvider;

    private Provider tagSquadDependenciesProvider;

    private Provider tagMatchesDependenciesProvider;

    private Provider eventsRepositoryImplProvider;

    private Provider eventsRepositoryProvider;

    private Provider matchCenterDependenciesProvider;

    private Provider secondaryRouterProvider;

    private Provider commonMainProvider;

    private Provider profileDependenciesProvider;

    private Provider searchDependenciesProvider;

    private Provider tagsHeaderDependenciesProvider;

    private Provider tournamentsMainDependenciesProvider;

    private Provider clubRepositoryProvider;

    private Provider clubApiProvider;

    private Provider tagTransfersDependenciesProvider;

    private Provider clubAppTeamDependenciesProvider;

    private Provider clubMatchesDependenciesProvider;

    private Provider clubFeedRepositoryProvider;

    private Provider clubFeedApiProvider;

    private Provider clubInfoRepositoryProvider;

    private Provider clubInfoApiProvider;

    private Provider clubFeedDependenciesProvider;

    private Provider chatDependenciesProvider;

    private Provider chatFeedDependenciesProvider;

    private Provider blogDependenciesProvider;

    private Provider subscriptionDependenciesProvider;

    private Provider postEditorDependenciesProvider;

    private Provider matchMainDependenciesProvider;

    private Provider matchHeaderDependenciesProvider;

    private Provider matchHomeDependenciesProvider;

    private Provider matchStatisticsDependenciesProvider;

    private Provider matchTableDependenciesProvider;

    private Provider matchBroadcastDependenciesProvider;

    private Provider matchSquadDependenciesProvider;

    private Provider onboardingDependenciesProvider;

    private Provider tagCustomTabDependenciesProvider;

    private Provider appInitializerProvider;

    /**
     * All eleven modules and the context are passed to every initialize step, even though each
     * step uses only some of them.
     */
    private AppComponentImpl(AppModule appModule, AppInitialDataModule appInitialDataModule,
        ApplicationApisModule applicationApisModule, AppComponentsModule appComponentsModule,
        ApplicationModule applicationModule, TournamentsModule tournamentsModule,
        TagsModule tagsModule, NavigationModule navigationModule, CiceroneModule ciceroneModule,
        LanguageModule languageModule, FacebookDataModule facebookDataModule, Context context) {

      // The order of these calls matters. Each factory's create() receives the current value of
      // the provider fields it is given, because Java passes references by value. If a step ran
      // before the step that assigns a field it reads, the factory would hold null and fail only
      // later, on get(). Cross-step examples: adsManagerImplProvider is set at the end of
      // initializeCore and read in initializeCommon. complaintsRepositoryProvider is set at the
      // end of initializeCommon and read in initializeContentAndFeed. commonMainProvider is set in
      // initializeTags and read in initializeAppInitializer.
      initializeCore(appModule, appInitialDataModule, applicationApisModule, appComponentsModule, applicationModule, tournamentsModule, tagsModule, navigationModule, ciceroneModule, languageModule, facebookDataModule, context);
      initializeCommon(appModule, appInitialDataModule, applicationApisModule, appComponentsModule, applicationModule, tournamentsModule, tagsModule, navigationModule, ciceroneModule, languageModule, facebookDataModule, context);
      initializeContentAndFeed(appModule, appInitialDataModule, applicationApisModule, appComponentsModule, applicationModule, tournamentsModule, tagsModule, navigationModule, ciceroneModule, languageModule, facebookDataModule, context);
      initializeTags(appModule, appInitialDataModule, applicationApisModule, appComponentsModule, applicationModule, tournamentsModule, tagsModule, navigationModule, ciceroneModule, languageModule, facebookDataModule, context);
      initializeClubsAndMatches(appModule, appInitialDataModule, applicationApisModule, appComponentsModule, applicationModule, tournamentsModule, tagsModule, navigationModule, ciceroneModule, languageModule, facebookDataModule, context);
      initializeAppInitializer(appModule, appInitialDataModule, applicationApisModule, appComponentsModule, applicationModule, tournamentsModule, tagsModule, navigationModule, ciceroneModule, languageModule, facebookDataModule, context);

    }

    /**
     * Builds the base of the graph: context, configs, client, locale, settings, resources,
     * dispatchers, user, sync, analytics, profile and the ads manager implementation. Later steps
     * depend on these fields, so this step must run first.
     */
    private void initializeCore(AppModule appModule, AppInitialDataModule appInitialDataModule,
        ApplicationApisModule applicationApisModule, AppComponentsModule appComponentsModule,
        ApplicationModule applicationModule, TournamentsModule tournamentsModule,
        TagsModule tagsModule, NavigationModule navigationModule, CiceroneModule ciceroneModule,
        LanguageModule languageModule, FacebookDataModule facebookDataModule, Context context) {
      // Always returns the same Context instance that was passed to the builder.
      contextProvider = InstanceFactory.create(context);
      appConfigProvider = AppConfigFactory.create(appModule);
      deviceConfigProvider = DeviceConfigFactory.create(appModule, contextProvider);
      buildConfigProvider = BuildConfigFactory.create(appModule);
      clientImplProvider = ClientImplFactory.create(applicationModule, contextProvider, appConfigProvider, deviceConfigProvider, buildConfigProvider);
      // The client implementation factory is unscoped. Downstream code is given only this memoized
      // binding, so one client object is shared by every consumer in this component.
      clientProvider = DoubleCheck.provider(ClientBindingFactory.create(appComponentsModule, clientImplProvider));
      // Language is memoized, so locale, initial data, common main and profile all see the same
      // instance.
      languageProvider = DoubleCheck.provider(LanguageFactory.create(languageModule));
      // Reads the memoized client and language. They must be assigned before this line, and they
      // are.
      localeImplProvider = LocaleImplFactory.create(applicationModule, contextProvider, languageProvider, clientProvider);
      // Same pattern as the client: an unscoped implementation behind a memoized binding, so one
      // locale object is shared by every consumer.
      localeProvider = DoubleCheck.provider(LocaleBindingFactory.create(appComponentsModule, localeImplProvider));
      // Memoized. Settings, analytics, ads manager, common main and the app initializer all
      // receive this same initial-data object.
      appInitialDataProvider = DoubleCheck.provider(AppInitialDataFactory.create(appInitialDataModule, contextProvider, languageProvider, localeProvider));
      appInfoProvider = AppInfoFactory.create(appModule);
      // Here both the implementation and the binding below are memoized, so there is exactly one
      // settings object.
      settingsImplProvider = DoubleCheck.provider(SettingsImplFactory.create(applicationModule, appInfoProvider, contextProvider, clientProvider, appInitialDataProvider));
      settingsProvider = DoubleCheck.provider(SettingsBindingFactory.create(appComponentsModule, settingsImplProvider));
      resourceManagerImplProvider = ResourceManagerImplFactory.create(applicationModule, contextProvider, clientProvider);
      resourceManagerProvider = DoubleCheck.provider(ResourceManagerBindingFactory.create(appComponentsModule, resourceManagerImplProvider));
      // Unscoped: every get() calls the module's factory method again.
      dispatchersProvider = DispatchersFactory.create(appComponentsModule);
      // The user repository is unscoped, and userApiProvider wraps this provider, so each get() on
      // the user API goes through the repository factory again.
      userRepositoryProvider = UserRepositoryFactory.create(applicationModule, settingsProvider, clientProvider, localeProvider);
      userApiProvider = UserApiFactory.create(applicationApisModule, userRepositoryProvider);
      syncManagerImplProvider = SyncManagerImplFactory.create(applicationModule, clientProvider, dispatchersProvider, localeProvider, userApiProvider);
      // Neither the sync manager implementation nor its binding is wrapped in DoubleCheck, so each
      // get() runs the factory chain again. The app initializer and the profile repository each
      // receive the result of their own get().
      syncManagerProvider = SyncManagerBindingFactory.create(appComponentsModule, syncManagerImplProvider);
      // Memoization sits on the implementation here, not on the binding, so every get() on
      // analyticsProvider is built over the same analytics implementation object.
      analyticsImplProvider = DoubleCheck.provider(AnalyticsImplFactory.create(applicationModule, clientProvider, contextProvider, appInitialDataProvider));
      analyticsProvider = AnalyticsBindingFactory.create(appComponentsModule, analyticsImplProvider);
      // Reads syncManagerProvider and analyticsProvider. Both must be assigned above this line.
      profileRepositoryProvider = ProfileRepositoryFactory.create(applicationModule, syncManagerProvider, clientProvider, userApiProvider, localeProvider, dispatchersProvider, analyticsProvider);
      profileApiProvider = ProfileApiFactory.create(applicationApisModule, profileRepositoryProvider);
      // The ads manager implementation is the last core field. Its binding is created at the start
      // of the next step, so initializeCore must run before initializeCommon.
      adsManagerImplProvider = AdsManagerImplFactory.create(applicationModule, contextProvider, appInitialDataProvider, localeProvider, dispatchersProvider, clientProvider, profileApiProvider);
    }

    /**
     * Builds navigation, ads access, favorites, auth, chat, the common main component and the
     * shared content and tags repositories. It relies on every field assigned in initializeCore.
     */
    private void initializeCommon(AppModule appModule, AppInitialDataModule appInitialDataModule,
        ApplicationApisModule applicationApisModule, AppComponentsModule appComponentsModule,
        ApplicationModule applicationModule, TournamentsModule tournamentsModule,
        TagsModule tagsModule, NavigationModule navigationModule, CiceroneModule ciceroneModule,
        LanguageModule languageModule, FacebookDataModule facebookDataModule, Context context) {
      // Like its implementation, the ads manager binding is unscoped, so each get() runs both
      // factories again.
      adsManagerProvider = AdsManagerBindingFactory.create(appComponentsModule, adsManagerImplProvider);
      navigationHolderProvider = DoubleCheck.provider(NavigationHolderFactory.create(navigationModule));
      // The router at the next line-but-one is built from this memoized base router and the
      // memoized screens, and it is memoized itself. Every feature that receives routerProvider
      // therefore shares one router object.
      baseRouterProvider = DoubleCheck.provider(BaseRouterFactory.create(navigationModule));
      screensProvider = DoubleCheck.provider(ScreensFactory.create(appModule));
      routerProvider = DoubleCheck.provider(RouterFactory.create(navigationModule, baseRouterProvider, screensProvider));
      facebookDataProvider = DoubleCheck.provider(FacebookDataFactory.create(facebookDataModule, contextProvider));
      adsRepositoryProvider = AdsRepositoryFactory.create(applicationModule, clientProvider, adsManagerProvider, localeProvider, contextProvider);
      adsApiProvider = AdsApiFactory.create(applicationApisModule, adsRepositoryProvider);
      // The cicerone, its router and its navigator holder are all memoized and form a chain. The
      // router is built from the cicerone, and the holder is built from that router, so all three
      // stay tied to one cicerone instance.
      ciceroneProvider = DoubleCheck.provider(CiceroneFactory.create(ciceroneModule));
      ciceroneRouterProvider = DoubleCheck.provider(CiceroneRouterFactory.create(ciceroneModule, ciceroneProvider));
      // Auth and profile dependencies both use this holder, so they see the same navigator holder
      // object.
      ciceroneNavigatorHolderProvider = DoubleCheck.provider(CiceroneNavigatorHolderFactory.create(ciceroneModule, ciceroneRouterProvider));
      favoritesRepositoryProvider = FavoritesRepositoryFactory.create(applicationModule, clientProvider, localeProvider, dispatchersProvider);
      favoritesApiProvider = FavoritesApiFactory.create(applicationApisModule, favoritesRepositoryProvider);
      // Memoized. The AuthComponent entry in the dependency map hands out this provider directly.
      // authProvider is an unscoped binding over it, so each get() on authProvider is built from
      // the same auth component object.
      authComponentProvider = DoubleCheck.provider(AuthComponentFactory.create(applicationModule, localeProvider, settingsProvider, clientProvider, analyticsProvider, ciceroneNavigatorHolderProvider, userApiProvider, routerProvider, contextProvider, profileApiProvider, favoritesApiProvider));
      authProvider = AuthBindingFactory.create(appComponentsModule, authComponentProvider);
      chatRepositoryProvider = ChatRepositoryFactory.create(applicationModule, clientProvider, settingsProvider, localeProvider);
      chatApiProvider = ChatApiFactory.create(applicationApisModule, chatRepositoryProvider);
      // Memoized. The component depends on twenty-one other bindings, all of which must be
      // assigned above this line. Its binding, commonMainProvider, is created in initializeTags,
      // and the dependency map also exposes this provider directly.
      commonMainComponentProvider = DoubleCheck.provider(CommonMainComponentFactory.create(appModule, contextProvider, appInitialDataProvider, settingsProvider, localeProvider, clientProvider, resourceManagerProvider, dispatchersProvider, adsManagerProvider, analyticsProvider, navigationHolderProvider, routerProvider, screensProvider, appInfoProvider, facebookDataProvider, languageProvider, adsApiProvider, profileApiProvider, authProvider, userApiProvider, favoritesApiProvider, chatApiProvider));
      // Unscoped: each get() builds new content-feature dependencies. Those dependencies are built
      // over the shared client, common main component, analytics and router.
      contentFeatureDependenciesProvider = ContentFeatureDependenciesFactory.create(applicationModule, clientProvider, commonMainComponentProvider, analyticsProvider, routerProvider);
      contentFeatureProvider = ContentFeatureBindingFactory.create(appComponentsModule, contentFeatureDependenciesProvider);
      contentRepositoryImplProvider = ContentRepositoryImplFactory.create(applicationModule, clientProvider, settingsProvider, localeProvider);
      // This repository binding is memoized, so comments, news, posts, profile, tag feed, blog and
      // feed-post dependencies all share one content repository.
      contentRepositoryProvider = DoubleCheck.provider(ContentRepositoryBindingFactory.create(appComponentsModule, contentRepositoryImplProvider));
      tagsRepositoryImplProvider = TagsRepositoryImplFactory.create(applicationModule, clientProvider, settingsProvider, localeProvider);
      // Same as the content repository: one memoized tags repository shared by every feature that
      // receives it.
      tagsRepositoryProvider = DoubleCheck.provider(TagsRepositoryBindingFactory.create(appComponentsModule, tagsRepositoryImplProvider));
      // Assigned last in this step. Its API wrapper is created at the start of
      // initializeContentAndFeed, so this step must finish first.
      complaintsRepositoryProvider = ComplaintsRepositoryFactory.create(applicationModule, settingsProvider, clientProvider);
    }

    /**
     * Builds the comments, votes, news, posts, notifications, rating, database, teams, feed and
     * matches bindings. It reads complaintsRepositoryProvider, contentFeatureProvider and
     * authProvider from the earlier steps.
     */
    private void initializeContentAndFeed(AppModule appModule,
        AppInitialDataModule appInitialDataModule, ApplicationApisModule applicationApisModule,
        AppComponentsModule appComponentsModule, ApplicationModule applicationModule,
        TournamentsModule tournamentsModule, TagsModule tagsModule,
        NavigationModule navigationModule, CiceroneModule ciceroneModule,
        LanguageModule languageModule, FacebookDataModule facebookDataModule, Context context) {
      // Wraps the complaints repository created at the end of the previous step. Comments, news,
      // post, feed, tag feed, club feed, chat, blog, match home and profile dependencies all
      // receive this API.
      complaintsApiProvider = ComplaintsApiFactory.create(applicationApisModule, complaintsRepositoryProvider);
      votesRepositoryProvider = VotesRepositoryFactory.create(applicationModule, settingsProvider, clientProvider, localeProvider);
      votesApiProvider = VotesApiFactory.create(applicationApisModule, votesRepositoryProvider);
      featureCommentsDependenciesProvider = FeatureCommentsDependenciesFactory.create(applicationModule, settingsProvider, localeProvider, contentRepositoryProvider, tagsRepositoryProvider, clientProvider, adsManagerProvider, analyticsProvider, routerProvider, adsApiProvider, userApiProvider, complaintsApiProvider, votesApiProvider);
      // Unscoped binding over unscoped dependencies: each get() builds a new comments-feature
      // object. News, post and profile dependencies take this provider, not a finished instance.
      commentsFeatureProvider = CommentsFeatureBindingFactory.create(appComponentsModule, featureCommentsDependenciesProvider);
      newsDependenciesProvider = NewsDependenciesFactory.create(applicationModule, contentFeatureProvider, clientProvider, settingsProvider, localeProvider, adsManagerProvider, analyticsProvider, commentsFeatureProvider, commentsFeatureProvider, contentRepositoryProvider, tagsRepositoryProvider, routerProvider, adsApiProvider, userApiProvider, complaintsApiProvider, votesApiProvider);
      contentListRepositoryImplProvider = ContentListRepositoryImplFactory.create(applicationModule, clientProvider, settingsProvider, localeProvider);
      contentListRepositoryProvider = ContentListRepositoryBindingFactory.create(appComponentsModule, contentListRepositoryImplProvider);
      postsRepositoryProvider = PostsRepositoryFactory.create(applicationModule, clientProvider, localeProvider, settingsProvider);
      postsApiProvider = PostsApiFactory.create(applicationApisModule, postsRepositoryProvider);
      postDependenciesProvider = PostDependenciesFactory.create(applicationModule, contentRepositoryProvider, contentFeatureProvider, contentListRepositoryProvider, clientProvider, settingsProvider, localeProvider, tagsRepositoryProvider, commentsFeatureProvider, commentsFeatureProvider, adsManagerProvider, analyticsProvider, routerProvider, postsApiProvider, adsApiProvider, userApiProvider, complaintsApiProvider, votesApiProvider);
      notificationsRepositoryImplProvider = NotificationsRepositoryImplFactory.create(applicationModule, clientProvider, settingsProvider, localeProvider);
      notificationsRepositoryProvider = NotificationsRepositoryBindingFactory.create(appComponentsModule, notificationsRepositoryImplProvider);
      ratingRepositoryProvider = RatingRepositoryFactory.create(applicationModule, clientProvider, localeProvider, analyticsProvider);
      ratingApiProvider = RatingApiFactory.create(applicationApisModule, ratingRepositoryProvider);
      // The database dependencies themselves are unscoped. The DatabaseDependencies entry in the
      // dependency map uses this provider, so each get() through that entry builds a new
      // dependencies object.
      databaseDependenciesProvider = DatabaseDependenciesFactory.create(applicationModule, contextProvider);
      // The database binding is memoized. Teams, match center, match header and any other holder
      // of databaseProvider share the one database built from the first database-dependencies
      // object.
      databaseProvider = DoubleCheck.provider(DatabaseBindingFactory.create(appComponentsModule, databaseDependenciesProvider));
      // Needs databaseProvider, which is assigned on the previous line.
      teamsRepositoryProvider = TeamsRepositoryFactory.create(applicationModule, clientProvider, localeProvider, settingsProvider, databaseProvider);
      teamsApiProvider = TeamsApiFactory.create(applicationApisModule, teamsRepositoryProvider);
      featureFeedMainDependenciesProvider = FeedMainDependenciesFactory.create(applicationModule, settingsProvider, clientProvider, localeProvider, adsManagerProvider, analyticsProvider, tagsRepositoryProvider, routerProvider, notificationsRepositoryProvider, postsApiProvider, userApiProvider, ratingApiProvider, adsApiProvider, teamsApiProvider, complaintsApiProvider, authProvider, profileApiProvider);
      feedNewsDependenciesProvider = FeedNewsDependenciesFactory.create(applicationModule, clientProvider, settingsProvider, localeProvider, adsManagerProvider, analyticsProvider, routerProvider, postsApiProvider, userApiProvider, profileApiProvider, notificationsRepositoryProvider, adsApiProvider);
      feedPostDependenciesProvider = FeedPostDependenciesFactory.create(applicationModule, clientProvider, settingsProvider, localeProvider, adsManagerProvider, analyticsProvider, tagsRepositoryProvider, routerProvider, notificationsRepositoryProvider, contentRepositoryProvider, complaintsApiProvider, userApiProvider, authProvider, profileApiProvider, adsApiProvider);
      matchesRepositoryProvider = MatchesRepositoryFactory.create(applicationModule, clientProvider, localeProvider, settingsProvider);
      // The matches API is read here by tags-main dependencies, and later by tag matches, club
      // matches, match header and match home.
      matchesApiProvider = MatchesApiFactory.create(applicationApisModule, matchesRepositoryProvider);
      tagsMainDependenciesProvider = TagsMainDependenciesFactory.create(tagsModule, clientProvider, settingsProvider, localeProvider, matchesApiProvider, userApiProvider, resourceManagerProvider, routerProvider);
    }

    /**
     * Builds the transfers, tournaments, statistics, players and standings APIs and the tag-screen
     * dependencies. It also builds the events repository, match center, secondary router,
     * commonMainProvider, profile, search and tags-header bindings.
     */
    private void initializeTags(AppModule appModule, AppInitialDataModule appInitialDataModule,
        ApplicationApisModule applicationApisModule, AppComponentsModule appComponentsModule,
        ApplicationModule applicationModule, TournamentsModule tournamentsModule,
        TagsModule tagsModule, NavigationModule navigationModule, CiceroneModule ciceroneModule,
        LanguageModule languageModule, FacebookDataModule facebookDataModule, Context context) {
      transfersRepositoryProvider = TransfersRepositoryFactory.create(applicationModule, clientProvider, localeProvider, settingsProvider);
      transfersApiProvider = TransfersApiFactory.create(applicationApisModule, transfersRepositoryProvider);
      tournamentsRepositoryProvider = TournamentsRepositoryFactory.create(applicationModule, clientProvider, localeProvider, settingsProvider);
      tournamentsApiProvider = TournamentsApiFactory.create(applicationApisModule, tournamentsRepositoryProvider);
      statisticsRepositoryProvider = StatisticsRepositoryFactory.create(applicationModule, clientProvider, localeProvider, settingsProvider);
      statisticsApiProvider = StatisticsApiFactory.create(applicationApisModule, statisticsRepositoryProvider);
      playersRepositoryProvider = PlayersRepositoryFactory.create(applicationModule, clientProvider, settingsProvider, localeProvider);
      playersApiProvider = PlayersApiFactory.create(applicationApisModule, playersRepositoryProvider);
      // Tag main feed dependencies need APIs from this step (transfers, tournaments, statistics,
      // players) as well as from earlier steps. That is why this line comes after the players API.
      tagMainFeedDependenciesProvider = TagMainFeedDependenciesFactory.create(tagsModule, contentRepositoryProvider, clientProvider, settingsProvider, localeProvider, dispatchersProvider, analyticsProvider, adsManagerProvider, tagsRepositoryProvider, routerProvider, transfersApiProvider, tournamentsApiProvider, teamsApiProvider, adsApiProvider, statisticsApiProvider, complaintsApiProvider, userApiProvider, playersApiProvider, resourceManagerProvider);
      standingsRepositoryProvider = StandingsRepositoryFactory.create(applicationModule, clientProvider, localeProvider, settingsProvider);
      standingsApiProvider = StandingsApiFactory.create(applicationApisModule, standingsRepositoryProvider);
      tableDependenciesProvider = TagTableDependenciesFactory.create(tagsModule, clientProvider, analyticsProvider, settingsProvider, localeProvider, routerProvider, adsApiProvider, standingsApiProvider, statisticsApiProvider, teamsApiProvider, tournamentsApiProvider, favoritesApiProvider, resourceManagerProvider);
      tagStatisticsDependenciesProvider = TagStatisticsDependenciesFactory.create(tagsModule, clientProvider, analyticsProvider, localeProvider, settingsProvider, adsManagerProvider, routerProvider, statisticsApiProvider, tournamentsApiProvider, playersApiProvider, adsApiProvider, resourceManagerProvider);
      tagCareerDependenciesProvider = TagCareerDependenciesFactory.create(tagsModule, clientProvider, analyticsProvider, settingsProvider, localeProvider, adsManagerProvider, adsApiProvider, routerProvider, resourceManagerProvider);
      tagCostDependenciesProvider = TagCostDependenciesFactory.create(tagsModule, clientProvider, analyticsProvider, settingsProvider, localeProvider, adsManagerProvider, adsApiProvider, routerProvider, profileApiProvider, userApiProvider, notificationsRepositoryProvider);
      tagSquadDependenciesProvider = TagSquadDependenciesFactory.create(tagsModule, clientProvider, analyticsProvider, settingsProvider, localeProvider, adsApiProvider, routerProvider, statisticsApiProvider, resourceManagerProvider);
      tagMatchesDependenciesProvider = TagMatchesDependenciesFactory.create(tagsModule, clientProvider, routerProvider, analyticsProvider, localeProvider, adsManagerProvider, adsApiProvider, matchesApiProvider, teamsApiProvider, resourceManagerProvider);
      eventsRepositoryImplProvider = EventsRepositoryImplFactory.create(applicationModule, clientProvider, localeProvider, settingsProvider);
      // The events repository is read by match center and profile below, and by tournaments-main
      // in initializeClubsAndMatches.
      eventsRepositoryProvider = EventsRepositoryBindingFactory.create(appComponentsModule, eventsRepositoryImplProvider);
      matchCenterDependenciesProvider = MatchCenterDependenciesFactory.create(applicationModule, localeProvider, settingsProvider, clientProvider, analyticsProvider, routerProvider, notificationsRepositoryProvider, databaseProvider, contentListRepositoryProvider, adsApiProvider, teamsApiProvider, eventsRepositoryProvider, userApiProvider, profileApiProvider);
      // Memoized, and built from the memoized cicerone rather than from ciceroneRouterProvider.
      // Only profile dependencies receive it.
      secondaryRouterProvider = DoubleCheck.provider(SecondaryRouterFactory.create(ciceroneModule, ciceroneProvider));
      // An unscoped binding over the memoized common main component. It must be assigned before
      // profile dependencies (next line) and before the app initializer in the last step.
      commonMainProvider = CommonMainBindingFactory.create(appComponentsModule, commonMainComponentProvider);
      // Profile dependencies read twenty-four providers. Every one of them must already be
      // assigned at this point, including secondaryRouterProvider and commonMainProvider from the
      // two lines above.
      profileDependenciesProvider = ProfileDependenciesFactory.create(applicationModule, contextProvider, settingsProvider, localeProvider, contentRepositoryProvider, clientProvider, commentsFeatureProvider, votesApiProvider, authProvider, adsManagerProvider, analyticsProvider, ciceroneNavigatorHolderProvider, secondaryRouterProvider, routerProvider, tagsRepositoryProvider, contentListRepositoryProvider, languageProvider, notificationsRepositoryProvider, eventsRepositoryProvider, userApiProvider, profileApiProvider, complaintsApiProvider, favoritesApiProvider, commonMainProvider);
      searchDependenciesProvider = SearchDependenciesFactory.create(applicationModule, analyticsProvider, settingsProvider, localeProvider, clientProvider, routerProvider, notificationsRepositoryProvider, userApiProvider, adsApiProvider);
      tagsHeaderDependenciesProvider = TagsHeaderDependenciesFactory.create(tagsModule, clientProvider, routerProvider, settingsProvider, localeProvider, resourceManagerProvider, analyticsProvider);
    }

    /**
     * Builds tournaments-main, club, chat, blog, subscription, post-editor, match-screen,
     * onboarding and custom-tab dependencies. It reads fields from every earlier step: for example
     * eventsRepositoryProvider, transfersApiProvider and standingsApiProvider.
     */
    private void initializeClubsAndMatches(AppModule appModule,
        AppInitialDataModule appInitialDataModule, ApplicationApisModule applicationApisModule,
        AppComponentsModule appComponentsModule, ApplicationModule applicationModule,
        TournamentsModule tournamentsModule, TagsModule tagsModule,
        NavigationModule navigationModule, CiceroneModule ciceroneModule,
        LanguageModule languageModule, FacebookDataModule facebookDataModule, Context context) {
      // Reads eventsRepositoryProvider, which is set in initializeTags. This step must therefore
      // run after that one.
      tournamentsMainDependenciesProvider = TournamentsMainDependenciesFactory.create(tournamentsModule, clientProvider, settingsProvider, localeProvider, routerProvider, analyticsProvider, eventsRepositoryProvider, notificationsRepositoryProvider, userApiProvider, adsApiProvider, profileApiProvider, adsManagerProvider);
      clubRepositoryProvider = ClubRepositoryFactory.create(applicationModule, clientProvider, localeProvider, settingsProvider);
      clubApiProvider = ClubApiFactory.create(applicationApisModule, clubRepositoryProvider);
      // Tag transfers need the club API from the previous line and the transfers and tournaments
      // APIs from initializeTags.
      tagTransfersDependenciesProvider = TagTransfersDependenciesFactory.create(tagsModule, clientProvider, analyticsProvider, localeProvider, transfersApiProvider, tournamentsApiProvider, adsManagerProvider, clubApiProvider, adsApiProvider, routerProvider, resourceManagerProvider);
      clubAppTeamDependenciesProvider = ClubAppTeamDependenciesFactory.create(applicationModule, clientProvider, routerProvider, analyticsProvider, userApiProvider, adsApiProvider, notificationsRepositoryProvider, profileApiProvider);
      clubMatchesDependenciesProvider = ClubMatchesDependenciesFactory.create(applicationModule, clientProvider, routerProvider, analyticsProvider, localeProvider, adsManagerProvider, contentListRepositoryProvider, matchesApiProvider, teamsApiProvider, standingsApiProvider, notificationsRepositoryProvider, userApiProvider, adsApiProvider, statisticsApiProvider, profileApiProvider, favoritesApiProvider);
      clubFeedRepositoryProvider = ClubFeedRepositoryFactory.create(applicationModule, clientProvider, localeProvider, settingsProvider);
      clubFeedApiProvider = ClubFeedApiFactory.create(applicationApisModule, clubFeedRepositoryProvider);
      clubInfoRepositoryProvider = ClubInfoRepositoryFactory.create(applicationModule, clientProvider, localeProvider, settingsProvider);
      clubInfoApiProvider = ClubInfoApiFactory.create(applicationApisModule, clubInfoRepositoryProvider);
      // Needs both the club feed API and the club info API, which are assigned just above.
      clubFeedDependenciesProvider = ClubFeedDependenciesFactory.create(applicationModule, clientProvider, clubFeedApiProvider, localeProvider, routerProvider, teamsApiProvider, clubApiProvider, clubInfoApiProvider, notificationsRepositoryProvider, userApiProvider, adsManagerProvider, adsApiProvider, analyticsProvider, tagsRepositoryProvider, ratingApiProvider, complaintsApiProvider, authProvider, profileApiProvider);
      chatDependenciesProvider = ChatDependenciesFactory.create(applicationModule, analyticsProvider, clientProvider, routerProvider, chatApiProvider, userApiProvider, adsApiProvider, complaintsApiProvider, tagsRepositoryProvider);
      chatFeedDependenciesProvider = ChatFeedDependenciesFactory.create(applicationModule, analyticsProvider, clientProvider, routerProvider, chatApiProvider, userApiProvider, adsApiProvider, notificationsRepositoryProvider, profileApiProvider);
      blogDependenciesProvider = BlogDependenciesFactory.create(applicationModule, clientProvider, routerProvider, settingsProvider, localeProvider, contentRepositoryProvider, tagsRepositoryProvider, adsManagerProvider, analyticsProvider, complaintsApiProvider, userApiProvider);
      subscriptionDependenciesProvider = SubscriptionDependenciesFactory.create(applicationModule, profileApiProvider, clientProvider, routerProvider, analyticsProvider, userApiProvider);
      postEditorDependenciesProvider = PostEditorDependenciesFactory.create(applicationModule, clientProvider, localeProvider, routerProvider, analyticsProvider, userApiProvider, settingsProvider);
      matchMainDependenciesProvider = MatchMainDependenciesFactory.create(applicationModule, notificationsRepositoryProvider, clientProvider, routerProvider, userApiProvider, teamsApiProvider, resourceManagerProvider);
      matchHeaderDependenciesProvider = MatchHeaderDependenciesFactory.create(applicationModule, clientProvider, routerProvider, settingsProvider, resourceManagerProvider, matchesApiProvider, teamsApiProvider, databaseProvider, contentListRepositoryProvider);
      matchHomeDependenciesProvider = MatchHomeDependenciesFactory.create(applicationModule, clientProvider, routerProvider, settingsProvider, matchesApiProvider, localeProvider, contentListRepositoryProvider, adsApiProvider, complaintsApiProvider, tagsRepositoryProvider, userApiProvider, authProvider, analyticsProvider, favoritesApiProvider, resourceManagerProvider);
      matchStatisticsDependenciesProvider = MatchStatisticsDependenciesFactory.create(applicationModule, clientProvider, routerProvider, settingsProvider, adsApiProvider, analyticsProvider, resourceManagerProvider);
      matchTableDependenciesProvider = MatchTableDependenciesFactory.create(applicationModule, clientProvider, routerProvider, settingsProvider, localeProvider, teamsApiProvider, tournamentsApiProvider, adsApiProvider, favoritesApiProvider, standingsApiProvider, analyticsProvider, resourceManagerProvider);
      matchBroadcastDependenciesProvider = MatchBroadcastDependenciesFactory.create(applicationModule, clientProvider, routerProvider, settingsProvider, localeProvider, adsApiProvider, analyticsProvider);
      matchSquadDependenciesProvider = MatchSquadDependenciesFactory.create(applicationModule, clientProvider, routerProvider, settingsProvider, localeProvider, adsApiProvider, statisticsApiProvider, favoritesApiProvider, analyticsProvider, resourceManagerProvider);
      onboardingDependenciesProvider = OnboardingDependenciesFactory.create(applicationModule, clientProvider, routerProvider, userApiProvider, analyticsProvider, favoritesApiProvider, profileApiProvider, authProvider);
      tagCustomTabDependenciesProvider = TagCustomTabDependenciesFactory.create(tagsModule, clientProvider, settingsProvider, localeProvider, routerProvider);
    }

    /**
     * Runs last because the initializer reads commonMainProvider, syncManagerProvider and
     * adsManagerProvider, which are assigned in earlier steps.
     */
    private void initializeAppInitializer(AppModule appModule,
        AppInitialDataModule appInitialDataModule, ApplicationApisModule applicationApisModule,
        AppComponentsModule appComponentsModule, ApplicationModule applicationModule,
        TournamentsModule tournamentsModule, TagsModule tagsModule,
        NavigationModule navigationModule, CiceroneModule ciceroneModule,
        LanguageModule languageModule, FacebookDataModule facebookDataModule, Context context) {
      // Memoized, so the Lazy injected into App and any other get() return the same initializer
      // object.
      appInitializerProvider = DoubleCheck.provider(AppInitializerFactory.create(appModule, appInitialDataProvider, clientProvider, settingsProvider, adsManagerProvider, syncManagerProvider, commonMainProvider));
    }

    /**
     * Fills App's two injected members and returns the same App object it was given.
     */
    private App injectApp(App app) {
      // The map is rebuilt on each call, but its values are the component's existing provider
      // fields. Two injections of App therefore share the same memoized objects.
      App_MembersInjector.injectProviderRegistry(app, dependencyProviders());
      // Lazy defers creating the initializer until App first calls get(). Because the provider
      // underneath is memoized, that get() and any later one return the same initializer.
      App_MembersInjector.injectInjectorProvider(app, DoubleCheck.lazy(appInitializerProvider));
      return app;
    }

    // Feature dependency class -> provider of its implementation.
    private Map dependencyProviders() {
      // The expected size, 41, equals the number of put calls below. Keep the two in step when an
      // entry is added or removed. Each value is a provider, not a built object. Entries backed by
      // DoubleCheck (AuthComponent, CommonMainComponent) return one shared instance. All the
      // others build a new dependencies object on each get().
      return MapBuilder.newMapBuilder(41).put(ContentFeatureDependencies.class, contentFeatureDependenciesProvider)
          .put(NewsDependencies.class, newsDependenciesProvider)
          .put(PostDependencies.class, postDependenciesProvider)
          .put(FeatureCommentsDependencies.class, featureCommentsDependenciesProvider)
          .put(FeatureFeedMainDependencies.class, featureFeedMainDependenciesProvider)
          .put(FeedNewsDependencies.class, feedNewsDependenciesProvider)
          .put(FeedPostDeps.class, feedPostDependenciesProvider)
          .put(FeatureTagsMainDependencies.class, tagsMainDependenciesProvider)
          .put(FeatureTagMainFeedDependencies.class, tagMainFeedDependenciesProvider)
          .put(TableDependencies.class, tableDependenciesProvider)
          .put(TagStatisticsDependencies.class, tagStatisticsDependenciesProvider)
          .put(TagCareerDependencies.class, tagCareerDependenciesProvider)
          .put(TagCostDependencies.class, tagCostDependenciesProvider)
          .put(TagSquadDependencies.class, tagSquadDependenciesProvider)
          .put(TagMatchesDependencies.class, tagMatchesDependenciesProvider)
          .put(FeatureMatchCenterDependencies.class, matchCenterDependenciesProvider)
          .put(ProfileDependencies.class, profileDependenciesProvider)
          .put(AuthComponent.class, authComponentProvider)
          .put(SearchDependencies.class, searchDependenciesProvider)
          .put(TagsHeaderDependencies.class, tagsHeaderDependenciesProvider)
          .put(TournamentsMainDependencies.class, tournamentsMainDependenciesProvider)
          .put(TagTransfersDependencies.class, tagTransfersDependenciesProvider)
          .put(ClubAppTeamComponent.class, clubAppTeamDependenciesProvider)
          .put(ClubMatchesComponent.class, clubMatchesDependenciesProvider)
          .put(ClubFeedComponent.class, clubFeedDependenciesProvider)
          .put(FeatureChatDependencies.class, chatDependenciesProvider)
          .put(FeatureChatFeedDependencies.class, chatFeedDependenciesProvider)
          .put(BlogDependencies.class, blogDependenciesProvider)
          .put(SubscriptionDependencies.class, subscriptionDependenciesProvider)
          .put(PostEditorDependencies.class, postEditorDependenciesProvider)
          .put(MatchMainComponentDependencies.class, matchMainDependenciesProvider)
          .put(MatchHeaderDependencies.class, matchHeaderDependenciesProvider)
          .put(MatchHomeDependencies.class, matchHomeDependenciesProvider)
          .put(FeatureMatchStatisticsDependencies.class, matchStatisticsDependenciesProvider)
          .put(MatchTableDependencies.class, matchTableDependenciesProvider)
          .put(MatchBroadcastDependencies.class, matchBroadcastDependenciesProvider)
          .put(MatchSquadDependencies.class, matchSquadDependenciesProvider)
          .put(DatabaseDependencies.class, databaseDependenciesProvider)
          .put(OnboardingDependencies.class, onboardingDependenciesProvider)
          .put(TagCustomTabDependencies.class, tagCustomTabDependenciesProvider)
          .put(CommonMainDependencies.class, commonMainComponentProvider).build();
    }

    /**
     * Delegates to injectApp. It may be called more than once, and each call sets both members
     * again from the same component.
     */
    @Override
    public void inject(App app) {
      injectApp(app);

    }
  }
}
