/*
 * Builds the object graph for the match home fragment from FeatureMatchHomeModule and a
 * caller-supplied MatchHomeDependencies. The builder requires dependencies, defaults the module,
 * and hands both to MatchHomeComponentImpl, whose constructor wires providers in three passes:
 * module-backed mappers and sources; then the repository, interactor and providers reading from
 * dependencies; then the view model factory provider. The anonymous providers and the factory
 * classes shown here only store their inputs, so values are built when get() runs, which starts
 * when the fragment first reads its lazy factory. Each pass reads fields the previous one set, so
 * their order matters.
 */
package com.valvorix.features.match.feature_match_home.di;

import com.example.feature_complaints_core.domain.interactor.ComplaintsInteractor;
import com.valvorix.common.common_bl.admin.domain.AddReactionsToContentInteractor;
import com.valvorix.common.common_bl.admin.domain.DeleteUserPostInteractor;
import com.valvorix.common.common_bl.admin.domain.PermanentlyBanUserInteractor;
import com.valvorix.common.common_bl.admin.domain.TemporaryBanUserInteractor;
import com.valvorix.common.common_bl.ads.domain.GetBannerAdInteractor;
import com.valvorix.common.common_bl.ads.domain.GetBettingOddsAdInteractor;
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor;
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor;
import com.valvorix.common.common_bl.settings.domain.CheckShouldShowSuspendedHintInteractor;
import com.valvorix.common.common_bl.settings.domain.SetSettingsPendingInteractor;
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor;
import com.valvorix.common.common_utils.auth.notification.AuthNotificationController;
import com.valvorix.common.common_utils.date.DateUtils;
import com.valvorix.common.common_utils.event_mediator.EventMediator;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.common_tool.share.ImageShareHandler;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.core.core_network.source.ArticleSource;
import com.valvorix.core.core_network.source.ProfileUpdateSource;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.features.match.feature_match_home.presentation.screen.MatchHomeFragment;
import com.valvorix.features.match.feature_match_home.presentation.screen.MatchHomeFragmentInjector;
import com.valvorix.features.match.feature_match_home.presentation.screen.view_model.MatchHomeViewModelFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

// Dagger component for the match home screen; providers are wired from the module and the dependencies.
public abstract class MatchHomeComponent {
   /**
    * Each call returns a fresh builder with neither module nor dependencies set.
    */
   public static MatchHomeComponent.MatchHomeComponentBuilder builder() {
      return new MatchHomeComponent.MatchHomeComponentBuilder();
   }

   /**
    * Only dependencies has a setter, so module stays null until build() supplies a default.
    */
   public static final class MatchHomeComponentBuilder {
      private FeatureMatchHomeModule module;
      private MatchHomeDependencies dependencies;

      private MatchHomeComponentBuilder() {
      }

      /**
       * A null argument throws NullPointerException at once; calling this again replaces the
       * earlier value.
       */
      public MatchHomeComponent.MatchHomeComponentBuilder dependencies(MatchHomeDependencies dependencies) {
         this.dependencies = (MatchHomeDependencies)Preconditions.checkNotNull(dependencies);
         return this;
      }

      /**
       * Returns the component typed as FeatureMatchHomeComponent. A second build() on the same
       * builder reuses the module created by the first, because the default is made only while the
       * field is still null.
       */
      public FeatureMatchHomeComponent build() {
         if (this.module == null) {
            this.module = new FeatureMatchHomeModule();
         }

         // Throws IllegalStateException naming MatchHomeDependencies if dependencies() was never
         // called, since every provider reading from it would otherwise fail later.
         Preconditions.checkBuilderRequirement(this.dependencies, MatchHomeDependencies.class);
         return new MatchHomeComponent.MatchHomeComponentImpl(this.module, this.dependencies);
      }
   }

   /**
    * Holds one raw Provider per binding, so a field's value type is fixed only by the factory or
    * anonymous class assigned to it.
    */
   private static final class MatchHomeComponentImpl extends FeatureMatchHomeComponent {
      /**
       * Each provider field is assigned once by the initialize methods and never reassigned. Read
       * the assignment to learn the binding: eventMediatorProvider is built by
       * MatchHomeTabRepositoryFactory, while eventBusProvider is the one returning the
       * EventMediator.
       */
      private Provider analyticsFactory;
      private Provider analyticsTrackerProvider;
      private Provider authNotificationFactory;
      private Provider complaintsFactory;
      private Provider dateProvider;
      private Provider dateFormatterProvider;
      private Provider eventBusProvider;
      private Provider eventMediatorProvider;
      private Provider adsRepositoryFactory;
      private Provider adsSettingsFactory;
      private Provider adsUseCaseFactory;
      private Provider adsConfigFactory;
      private Provider adminUseCaseFactory;
      private Provider adminRepositoryFactory;
      private Provider adminEntityFactory;
      private Provider adminDomainFactory;
      private Provider matchMapperProvider;
      private Provider matchStatsProvider;
      private Provider matchHomeInteractor;
      private Provider matchHomeDataSource;
      private Provider matchHomeMapperProvider;
      private Provider matchCardMapperProvider;
      private Provider matchTimeMapperProvider;
      private Provider matchHomeViewModelProvider;
      private Provider matchDisplayProvider;
      private Provider matchHomeRepository;
      private Provider networkMapperProvider;
      private Provider matchCacheProvider;
      private Provider matchEventProvider;
      private Provider matchInfoProvider;
      private Provider matchTeamProvider;
      private Provider matchPlayerProvider;
      private Provider matchHomeRepositoryProvider;
      private Provider matchStatusProvider;
      private Provider matchHomeLocalSourceProvider;
      private Provider matchLocalProvider;
      private Provider matchRemoteProvider;
      private Provider matchResourceProvider;
      private Provider matchDataProvider;
      private Provider matchSourceProvider;
      private Provider matchEventMapperProvider;
      private Provider settingsInteractorFactory;
      private Provider themeProvider;
      private Provider navigationProvider;
      private Provider viewModelProvider;
      private Provider sharedPreferencesProvider;
      private Provider networkSourceFactory;
      private Provider remoteSourceFactory;
      private Provider userRepositoryFactory;
      private Provider resourceManagerProvider;
      private Provider resultHandlerFactory;
      private Provider settingsSourceFactory;
      private Provider settingsRepositoryFactory;
      private final MatchHomeComponentImpl matchHomeComponent;
      /**
       * Kept for injectFragment, which reads the share tool straight from it on each injection.
       */
      private final MatchHomeDependencies dependencies;
      /**
       * Kept for injectFragment, which asks the module for a snackbar controller on each
       * injection.
       */
      private final FeatureMatchHomeModule module;

      /**
       * First pass: binds navigation, date and resource manager from dependencies and builds the
       * module-backed mapper and source providers. Later assignments take earlier fields as
       * arguments, so a provider must be assigned before any line passing it on.
       */
      private void initializeFirstProviders(final FeatureMatchHomeModule module, final MatchHomeDependencies dependencies) {
         // Anonymous providers call the dependencies getter on every get() rather than once here,
         // so a null from a getter surfaces as NullPointerException only when that binding is
         // requested.
         this.navigationProvider = new Provider() {
            public NavigationRouter get() {
               return (NavigationRouter)Preconditions.checkNotNullFromComponent(dependencies.getNavigation());
            }
         };
         // Module-only date formatter; it becomes the first provider handed to
         // MatchHomeRepositoryFactory.
         this.dateFormatterProvider = DateFormatterFactory.create(module);
         this.dateProvider = new Provider() {
            public DateUtils get() {
               return (DateUtils)Preconditions.checkNotNullFromComponent(dependencies.getDateProvider());
            }
         };
         // Most factories in this pass take this provider, so it must be set before them.
         this.resourceManagerProvider = (new Provider() {
            public ResourceManager get() {
               return (ResourceManager)Preconditions.checkNotNullFromComponent(dependencies.getResourceManager());
            }
         });
         // Takes both the date and resource manager providers, so both must already be assigned.
         this.matchMapperProvider = MatchDateMapperFactory.create(module, this.dateProvider, this.resourceManagerProvider);
         this.networkMapperProvider = NetworkMapperFactory.create(module, this.resourceManagerProvider);
         this.matchStatsProvider = MatchStatsFactory.create(module, this.resourceManagerProvider);
         this.matchDisplayProvider = MatchDisplayFactory.create(module, this.resourceManagerProvider);
         this.matchHomeMapperProvider = MatchDisplayMapperFactory.create(module, this.matchDisplayProvider, this.resourceManagerProvider);
         this.matchCardMapperProvider = MatchMapperFactory.create(module, this.resourceManagerProvider);
         this.matchSourceProvider = MatchSourceFactory.create(module, this.resourceManagerProvider);
         // Depends on matchSourceProvider, assigned just before.
         this.matchTimeMapperProvider = MatchTimeMapperFactory.create(module, this.matchSourceProvider);
         this.matchDataProvider = MatchDataFactory.create(module, this.resourceManagerProvider);
         this.matchResourceProvider = MatchResourceFactory.create(module);
         // Remote and local sources share matchDataProvider and matchResourceProvider, and the
         // cache then takes both sources, so data and resource come first and the cache last.
         this.matchRemoteProvider = MatchRemoteFactory.create(module, this.matchDataProvider, this.resourceManagerProvider, this.matchResourceProvider);
         this.matchLocalProvider = MatchLocalFactory.create(module, this.matchDataProvider, this.resourceManagerProvider, this.matchResourceProvider);
         this.matchCacheProvider = MatchCacheFactory.create(module, this.matchDataProvider, this.matchRemoteProvider, this.matchLocalProvider, this.resourceManagerProvider);
         this.matchInfoProvider = MatchInfoMapperFactory.create(module, this.resourceManagerProvider);
         // Takes the MatchInfoMapperFactory provider as its broadcast mapper input, so
         // matchInfoProvider must be set first.
         this.matchEventProvider = MatchHomeMapperFactory.create(module, this.matchInfoProvider);
         // MatchEventMapperFactory needs only the module; its BettingOddsMapper is kept under this
         // name.
         this.matchTeamProvider = MatchEventMapperFactory.create(module);
         this.matchPlayerProvider = MatchPlayerFactory.create(module, this.resourceManagerProvider);
         this.matchStatusProvider = MatchStatusFactory.create(module, this.resourceManagerProvider);
         this.matchHomeViewModelProvider = MatchHomeViewModelMapperFactory.create(module, this.resourceManagerProvider);
         // Takes the status and view model mapper providers assigned on the two preceding lines.
         this.matchHomeRepositoryProvider = MatchHomeRepositoryMapperFactory.create(module, this.matchStatusProvider, this.matchHomeViewModelProvider, this.resourceManagerProvider);
         // MatchStatsMapperFactory's best-players stats mapper is kept here and passed last to
         // MatchHomeRepositoryFactory.
         this.matchHomeLocalSourceProvider = MatchStatsMapperFactory.create(module, this.resourceManagerProvider);
      }

      /**
       * Second pass: combines first-pass mappers into the repository and interactor, then wraps
       * the remaining dependencies getters the view model needs.
       */
      private void initializeSecondProviders(final FeatureMatchHomeModule module, final MatchHomeDependencies dependencies) {
         // Thirteen first-pass providers are passed by position; because the fields are raw
         // Provider, swapping two still compiles, so check the order against the factory's create
         // signature.
         this.matchHomeRepository = MatchHomeRepositoryFactory.create(module, this.dateFormatterProvider, this.matchMapperProvider, this.networkMapperProvider, this.matchStatsProvider, this.matchHomeMapperProvider, this.matchCardMapperProvider, this.matchTimeMapperProvider, this.matchCacheProvider, this.matchEventProvider, this.matchTeamProvider, this.matchPlayerProvider, this.matchHomeRepositoryProvider, this.matchHomeLocalSourceProvider);
         // SharedPreferencesFactory and ThemeFactory need only the module.
         this.sharedPreferencesProvider = SharedPreferencesFactory.create(module);
         this.matchHomeDataSource = MatchHomeDataSourceFactory.create(module, this.resourceManagerProvider, this.matchDataProvider, this.matchResourceProvider, this.sharedPreferencesProvider);
         this.themeProvider = ThemeFactory.create(module);
         // Needs the repository and data source built just above plus the theme provider.
         this.matchHomeInteractor = MatchHomeInteractorFactory.create(module, this.matchHomeRepository, this.matchHomeDataSource, this.themeProvider);
         // The four data-layer sources below are looked up in dependencies again on every get().
         this.networkSourceFactory = new Provider() {
            public ArticleSource get() {
               return (ArticleSource)Preconditions.checkNotNullFromComponent(dependencies.getNetworkSource());
            }
         };
         this.remoteSourceFactory = new Provider() {
            public ProfileUpdateSource get() {
               return (ProfileUpdateSource)Preconditions.checkNotNullFromComponent(dependencies.getRemoteSource());
            }
         };
         this.settingsSourceFactory = new Provider() {
            public SettingsLocalSource get() {
               return (SettingsLocalSource)Preconditions.checkNotNullFromComponent(dependencies.getMainSettings());
            }
         };
         this.resultHandlerFactory = new Provider() {
            public ResultHandler get() {
               return (ResultHandler)Preconditions.checkNotNullFromComponent(dependencies.getResultHandler());
            }
         };
         // Built from the four anonymous providers just above, which is why they come first; its
         // output feeds MatchHomeUseCaseFactory as the repository.
         this.eventMediatorProvider = MatchHomeTabRepositoryFactory.create(module, this.networkSourceFactory, this.remoteSourceFactory, this.settingsSourceFactory, this.resultHandlerFactory);
         // Holds the MatchHomeLoader from MatchHomeUseCaseFactory; the view model receives it
         // under this name.
         this.matchEventMapperProvider = MatchHomeUseCaseFactory.create(module, this.eventMediatorProvider);
         this.eventBusProvider = new Provider() {
            public EventMediator get() {
               return (EventMediator)Preconditions.checkNotNullFromComponent(dependencies.getEventMediator());
            }
         };
         // Ad, admin, complaint, user and auth getters are wrapped the same way and go straight to
         // the view model factory.
         this.adsRepositoryFactory = new Provider() {
            public GetBannerAdInteractor get() {
               return (GetBannerAdInteractor)Preconditions.checkNotNullFromComponent(dependencies.getAdsRepository());
            }
         };
         this.adsSettingsFactory = new Provider() {
            public GetBettingOddsAdInteractor get() {
               return (GetBettingOddsAdInteractor)Preconditions.checkNotNullFromComponent(dependencies.getAdsSettings());
            }
         };
         this.adsUseCaseFactory = new Provider() {
            public GetHeaderBannerAdInteractor get() {
               return (GetHeaderBannerAdInteractor)Preconditions.checkNotNullFromComponent(dependencies.getAdsUseCase());
            }
         };
         this.adsConfigFactory = new Provider() {
            public GetFooterBannerAdInteractor get() {
               return (GetFooterBannerAdInteractor)Preconditions.checkNotNullFromComponent(dependencies.getAdsConfig());
            }
         };
         this.adminUseCaseFactory = new Provider() {
            public AddReactionsToContentInteractor get() {
               return (AddReactionsToContentInteractor)Preconditions.checkNotNullFromComponent(dependencies.getAdminUseCase());
            }
         };
         this.adminRepositoryFactory = new Provider() {
            public TemporaryBanUserInteractor get() {
               return (TemporaryBanUserInteractor)Preconditions.checkNotNullFromComponent(dependencies.getAdminRepository());
            }
         };
         this.adminEntityFactory = new Provider() {
            public PermanentlyBanUserInteractor get() {
               return (PermanentlyBanUserInteractor)Preconditions.checkNotNullFromComponent(dependencies.getAdminEntity());
            }
         };
         this.adminDomainFactory = new Provider() {
            public DeleteUserPostInteractor get() {
               return (DeleteUserPostInteractor)Preconditions.checkNotNullFromComponent(dependencies.getAdminDomain());
            }
         };
         this.complaintsFactory = new Provider() {
            public ComplaintsInteractor get() {
               return (ComplaintsInteractor)Preconditions.checkNotNullFromComponent(dependencies.getComplaintsInteractor());
            }
         };
         this.userRepositoryFactory = new Provider() {
            public GetCurrentUserInfoInteractor get() {
               return (GetCurrentUserInfoInteractor)Preconditions.checkNotNullFromComponent(dependencies.getUserRepository());
            }
         };
         this.authNotificationFactory = new Provider() {
            public AuthNotificationController get() {
               return (AuthNotificationController)Preconditions.checkNotNullFromComponent(dependencies.getAuthNotification());
            }
         };
         this.analyticsFactory = new Provider() {
            public AnalyticsTracker get() {
               return (AnalyticsTracker)Preconditions.checkNotNullFromComponent(dependencies.getAnalyticsTracker());
            }
         };
         // Passes the raw tracker through the module; the view model gets this provider, not
         // analyticsFactory.
         this.analyticsTrackerProvider = AnalyticsTrackerFactory.create(module, this.analyticsFactory);
      }

      /**
       * Third pass: binds the two settings interactors and then creates the view model factory
       * provider, which needs fields from both earlier passes.
       */
      private void initializeThirdProviders(FeatureMatchHomeModule module, final MatchHomeDependencies dependencies) {
         this.settingsInteractorFactory = new Provider() {
            public SetSettingsPendingInteractor get() {
               return (SetSettingsPendingInteractor)Preconditions.checkNotNullFromComponent(dependencies.getSettingsInteractor());
            }
         };
         this.settingsRepositoryFactory = new Provider() {
            public CheckShouldShowSuspendedHintInteractor get() {
               return (CheckShouldShowSuspendedHintInteractor)Preconditions.checkNotNullFromComponent(dependencies.getSettingsRepository());
            }
         };
         // Argument order must follow MatchHomeViewModelFactory.create; every field passed here is
         // already assigned because this pass runs last in the constructor.
         this.viewModelProvider = MatchHomeViewModelFactory.create(this.navigationProvider, this.matchHomeInteractor, this.matchEventMapperProvider, this.eventBusProvider, this.adsRepositoryFactory, this.adsSettingsFactory, this.adsUseCaseFactory, this.adsConfigFactory, this.adminUseCaseFactory, this.adminRepositoryFactory, this.adminEntityFactory, this.adminDomainFactory, this.complaintsFactory, this.userRepositoryFactory, this.authNotificationFactory, this.analyticsTrackerProvider, this.settingsInteractorFactory, this.settingsRepositoryFactory);
      }

      /**
       * Sets the fragment's three injected members and returns the same instance.
       */
      private MatchHomeFragment injectFragment(MatchHomeFragment instance) {
         // DoubleCheck.lazy defers building the view model factory until the fragment first calls
         // get() on the Lazy, which then returns that same instance on later calls; each injection
         // gets its own Lazy, so separate fragments get separate factories.
         MatchHomeFragmentInjector.injectFactory(instance, dagger.internal.DoubleCheck.lazy(this.viewModelProvider));
         // Unlike the other bindings, the share handler is read from dependencies at injection
         // time, so a null here throws NullPointerException inside inject().
         MatchHomeFragmentInjector.injectShareHelper(instance, (ImageShareHandler)Preconditions.checkNotNullFromComponent(this.dependencies.getShareTool()));
         // Calls the module on each injection; ComposeSnackbarModule rejects a null result.
         MatchHomeFragmentInjector.injectSnackbarController(instance, ComposeSnackbarModule.provideSnackbarController(this.module));
         return instance;
      }

      @Override
      public void inject(MatchHomeFragment fragment) {
         this.injectFragment(fragment);
      }

      /**
       * Stores the inputs and runs the three passes in order; each pass reads provider fields the
       * previous one assigned, so reordering the calls would hand null providers to factories.
       */
      private MatchHomeComponentImpl(FeatureMatchHomeModule module, MatchHomeDependencies dependencies) {
         this.matchHomeComponent = this;
         this.dependencies = dependencies;
         this.module = module;
         this.initializeFirstProviders(module, dependencies);
         this.initializeSecondProviders(module, dependencies);
         this.initializeThirdProviders(module, dependencies);
      }
   }
}
