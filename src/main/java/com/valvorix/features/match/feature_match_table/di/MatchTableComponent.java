/*
 * Assembles the match-table feature's object graph and injects MatchTableFragment. A Builder takes
 * a MatchTableDependencies, adds a module and builds MatchTableComponentImpl. Its constructor
 * wires factories and adapter providers in two ordered passes. The adapters read collaborators
 * from the dependencies interface only when their get() runs. inject() then gives the fragment a
 * lazily created view-model factory and reads the share handler straight away.
 */
package com.valvorix.features.match.feature_match_table.di;

import com.valvorix.common.common_bl.ads.domain.GetBannerAdInteractor;
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor;
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor;
import com.valvorix.common.common_bl.matches.domain.GetFavoriteMatchesInfoInteractor;
import com.valvorix.common.common_bl.matches.domain.GetTournamentTeaserMatchesInteractor;
import com.valvorix.common.common_bl.matches.domain.RemoveFavoriteMatchesInfoInteractor;
import com.valvorix.common.common_bl.matches.domain.SaveFavoriteMatchesInfoInteractor;
import com.valvorix.common.common_bl.settings.domain.CheckShouldShowTableHintInteractor;
import com.valvorix.common.common_bl.settings.domain.SaveTableHintIsShownInteractor;
import com.valvorix.common.common_bl.settings.domain.SetNeverShowTableHintInteractor;
import com.valvorix.common.common_bl.table.domen.tournament.GetFifaTableInteractor;
import com.valvorix.common.common_bl.tournaments.domain.GetTournamentTopPlayersStatsInteractor;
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
import com.valvorix.features.match.feature_match_table.presentation.screen.MatchTableFragment;
import com.valvorix.features.match.feature_match_table.presentation.screen.view_model.MatchTableViewModelFactory;
import com.valvorix.features.match.feature_match_table.presentation.screen.MatchTableFragmentInjector;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class MatchTableComponent {
    /**
     * Entry point for construction; each call returns a new, empty Builder.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the inputs for one component. Only the dependencies can be set from outside;
     * build() fills in the module.
     */
    public static final class Builder {
        private FeatureMatchTableModule moduleHolder;
        private MatchTableDependencies dependenciesHolder;

        private Builder() {
        }

        public Builder dependencies(MatchTableDependencies component) {
            // A null argument makes checkNotNull throw here; never calling this method makes
            // build() fail instead.
            this.dependenciesHolder = (MatchTableDependencies) Preconditions.checkNotNull(component);
            return this;
        }

        public FeatureMatchTableComponent build() {
            // No method sets moduleHolder, so the first build() creates a new
            // FeatureMatchTableModule. A second build() on the same builder reuses that module.
            if (this.moduleHolder == null) {
                this.moduleHolder = new FeatureMatchTableModule();
            }
            // Throws IllegalStateException naming MatchTableDependencies when dependencies() was
            // never called.
            Preconditions.checkBuilderRequirement(this.dependenciesHolder, MatchTableDependencies.class);
            return new MatchTableComponentImpl(this.moduleHolder, this.dependenciesHolder);
        }
    }

    /**
     * Holds the wired graph and exposes only inject(). Providers live in fields so that the second
     * init pass and injectFragment can reach those created in the first pass.
     */
    private static final class MatchTableComponentImpl extends FeatureMatchTableComponent {
        private final MatchTableDependencies dependencies;
        private final MatchTableComponentImpl self = this;
        /**
         * Each field's content is set by its assignment in initialize or initialize2, not by its
         * name. For example, dateProvider2 holds the teaser-matches adapter and navigationProvider
         * holds the favorite-matches adapter. None of these fields is wrapped in a caching
         * provider, so every get() fetches or builds again. viewModelProvider gains caching only
         * through the Lazy made in injectFragment.
         */
        private Provider adsDomainProvider;
        private Provider adsDomainProvider2;
        private Provider adsDomainProvider3;
        private Provider analyticsProvider;
        private Provider dateProvider;
        private Provider dateProvider2;
        private Provider eventProvider;
        private Provider formatterProvider;
        private Provider formatterProviderWrapper;
        private Provider interactorProvider;
        private Provider interactorProviderWrapper;
        private Provider mapperFactoryProvider;
        private Provider mapperProvider;
        private Provider mapperProvider0;
        private Provider mapperProvider1;
        private Provider mapperProvider2;
        private Provider matchesDomainProvider;
        private Provider matchesDomainProvider2;
        private Provider matchesProvider;
        private Provider navigationProvider;
        private Provider navigationProvider0;
        private Provider networkProvider;
        private Provider networkSourceProvider;
        private Provider remoteSourceProvider;
        private Provider repositoryProvider;
        private Provider resultHandlerProvider;
        private Provider settingsDomainProvider;
        private Provider settingsDomainProvider2;
        private Provider settingsProvider;
        private Provider settingsProvider2;
        private Provider settingsProvider3;
        private Provider settingsProvider4;
        private Provider tableDomainProvider;
        private Provider useCaseFactoryProvider;
        private Provider useCaseProvider;
        private Provider viewModelFactoryProvider;
        private Provider viewModelProvider;

        private MatchTableComponentImpl(FeatureMatchTableModule featureMatchTableModule, MatchTableDependencies matchTableDependencies) {
            this.dependencies = matchTableDependencies;
            // initialize must run before initialize2. The second pass gives
            // MatchTableViewModelFactory viewModelFactoryProvider, interactorProviderWrapper and
            // other first-pass fields, and reading them before they are set would hand it nulls.
            initialize(featureMatchTableModule, matchTableDependencies);
            initialize2(featureMatchTableModule, matchTableDependencies);
        }

        /**
         * Wires the table-data side of the graph. Each factory captures the provider references it
         * is given, so every input must be assigned before the line that passes it on.
         */
        private void initialize(FeatureMatchTableModule featureMatchTableModule, MatchTableDependencies matchTableDependencies) {
            this.navigationProvider0 = new NavigationApiProvider(matchTableDependencies);
            // This one ResourceManager adapter is shared by seven factories in this method, so
            // they all read the same dependency getter.
            this.mapperProvider0 = new ResourceManagerProvider(matchTableDependencies);
            // One RepositoryFactory output feeds two consumers: TableMapperFactory here and,
            // below, MapperFactory, which casts it to TableUiMapper.
            RepositoryFactory create = RepositoryFactory.create(featureMatchTableModule, this.mapperProvider0);
            this.useCaseProvider = create;
            this.repositoryProvider = TableMapperFactory.create(featureMatchTableModule, create);
            DateUtilsProvider dateUtilsProvider = new DateUtilsProvider(matchTableDependencies);
            this.dateProvider = dateUtilsProvider;
            // DataMapperFactory takes the resource manager and date utilities.
            // PresentationMapperFactory then reads its product as a PlayoffDuelMapper to build
            // MatchPlayoffComponentMapper.
            DataMapperFactory create2 = DataMapperFactory.create(featureMatchTableModule, this.mapperProvider0, dateUtilsProvider);
            this.mapperFactoryProvider = create2;
            this.mapperProvider1 = PresentationMapperFactory.create(featureMatchTableModule, create2);
            // The formatter is built from date utilities and resources, and it reaches
            // UseCaseSetFactory only through FormatterWrapperFactory.
            FormatterFactory create3 = FormatterFactory.create(featureMatchTableModule, this.dateProvider, this.mapperProvider0);
            this.formatterProvider = create3;
            this.formatterProviderWrapper = FormatterWrapperFactory.create(featureMatchTableModule, create3);
            MapperFactory mapperFactory = MapperFactory.create(featureMatchTableModule, this.useCaseProvider);
            this.mapperProvider2 = mapperFactory;
            // Each of the three settings factories takes only the resource manager; all three go
            // into UseCaseSetFactory as its fourth to sixth providers.
            this.settingsProvider = SettingsDomainFactory.create(featureMatchTableModule, this.mapperProvider0);
            Provider create4 = SettingsRepositoryFactory.create(featureMatchTableModule, this.mapperProvider0);
            this.settingsProvider2 = create4;
            Provider create5 = SettingsUseCaseFactory.create(featureMatchTableModule, this.mapperProvider0);
            this.settingsProvider3 = create5;
            // UseCaseSetFactory gathers eight providers in this positional order: table mapper,
            // playoff mapper, formatter wrapper, the three settings factories, the friendly-tables
            // mapper and the resource manager. Its output is the only input of
            // ViewModelFactoryFactory, whose provider becomes the second
            // MatchTableViewModelFactory argument.
            this.useCaseFactoryProvider = UseCaseSetFactory.create(featureMatchTableModule, this.repositoryProvider, this.mapperProvider1, this.formatterProviderWrapper, this.settingsProvider, create4, create5, mapperFactory, this.mapperProvider0);
            this.viewModelFactoryProvider = ViewModelFactoryFactory.create(featureMatchTableModule, this.useCaseFactoryProvider);
            this.eventProvider = new EventMediatorProvider(matchTableDependencies);
            this.resultHandlerProvider = new ResultHandlerProvider(matchTableDependencies);
            // The result handler, article source, profile update source and main settings adapters
            // are InteractorFactory's four inputs, in that order.
            this.networkProvider = new NetworkSourceProvider(matchTableDependencies);
            this.remoteSourceProvider = new RemoteSourceProvider(matchTableDependencies);
            MainSettingsProvider mainSettingsProvider = new MainSettingsProvider(matchTableDependencies);
            this.settingsProvider4 = mainSettingsProvider;
            InteractorFactory create6 = InteractorFactory.create(featureMatchTableModule, this.resultHandlerProvider, this.networkProvider, this.remoteSourceProvider, mainSettingsProvider);
            this.interactorProvider = create6;
            // UseCaseFactory casts the InteractorFactory output to MatchTableRepository and turns
            // it into a MatchTableLoader. This provider is the fourth view-model factory argument.
            this.interactorProviderWrapper = UseCaseFactory.create(featureMatchTableModule, create6);
            // These three match adapters are assigned here but are first used in initialize2.
            this.dateProvider2 = new MatchesInteractorProvider(matchTableDependencies);
            this.navigationProvider = new MatchesDomainProvider(matchTableDependencies);
            this.matchesProvider = new MatchesUseCaseProvider(matchTableDependencies);
        }

        /**
         * Adds the remaining adapters and creates the view-model factory provider from seventeen
         * providers gathered over both passes.
         */
        private void initialize2(FeatureMatchTableModule featureMatchTableModule, MatchTableDependencies matchTableDependencies) {
            // The nine adapters created before the analytics adapter fill slots eight to sixteen
            // of the view-model factory call, in exactly the order they are created here.
            this.matchesDomainProvider = new MatchesRepositoryProvider(matchTableDependencies);
            this.networkSourceProvider = new TournamentsDomainProvider(matchTableDependencies);
            this.settingsDomainProvider = new SettingsDomainProvider(matchTableDependencies);
            this.matchesDomainProvider2 = new SettingsUseCaseProvider(matchTableDependencies);
            this.settingsDomainProvider2 = new SettingsRepositoryProvider(matchTableDependencies);
            this.adsDomainProvider = new AdsDomainProvider(matchTableDependencies);
            this.adsDomainProvider2 = new AdsUseCaseProvider(matchTableDependencies);
            this.adsDomainProvider3 = new AdsRepositoryProvider(matchTableDependencies);
            this.tableDomainProvider = new TableDomainProvider(matchTableDependencies);
            AnalyticsProvider analyticsProvider = new AnalyticsProvider(matchTableDependencies);
            this.analyticsProvider = analyticsProvider;
            // The analytics adapter is used only through AnalyticsMapperFactory, whose provider is
            // the seventeenth and last argument.
            AnalyticsMapperFactory create = AnalyticsMapperFactory.create(featureMatchTableModule, analyticsProvider);
            this.mapperProvider = create;
            // Arguments are matched by position, so each field must sit where
            // MatchTableViewModelFactory expects that collaborator. The slots are: 1 navigation
            // router, 2 view-model factory, 3 event mediator, 4 table loader, 5 teaser matches, 6
            // to 8 get, save and remove favorite matches, 9 top players, 10 to 12 hint check,
            // never-show and save-shown, 13 to 15 header, footer and plain banner ads, 16 FIFA
            // table, and 17 analytics mapper.
            this.viewModelProvider = MatchTableViewModelFactory.newInstance(this.navigationProvider0, this.viewModelFactoryProvider, this.eventProvider, this.interactorProviderWrapper, this.dateProvider2, this.navigationProvider, this.matchesProvider, this.matchesDomainProvider, this.networkSourceProvider, this.settingsDomainProvider, this.matchesDomainProvider2, this.settingsDomainProvider2, this.adsDomainProvider, this.adsDomainProvider2, this.adsDomainProvider3, this.tableDomainProvider, create);
        }

        private MatchTableFragment injectFragment(MatchTableFragment matchTableFragment) {
            // DoubleCheck.lazy defers building until the fragment first calls get() on the Lazy,
            // then returns that same instance on later calls. Each injection gets its own Lazy, so
            // two injected fragments hold separate instances.
            MatchTableFragmentInjector.injectFactory(matchTableFragment, dagger.internal.DoubleCheck.lazy(this.viewModelProvider));
            // Unlike the other collaborators, the share handler is fetched at injection time. A
            // null from getShare throws here, after the factory Lazy has already been set on the
            // fragment.
            MatchTableFragmentInjector.injectTracker(matchTableFragment, (ImageShareHandler) Preconditions.checkNotNullFromComponent(this.dependencies.getShare()));
            return matchTableFragment;
        }

        @Override
        public void inject(MatchTableFragment matchTableFragment) {
            injectFragment(matchTableFragment);
        }

        /**
         * Each adapter below keeps only the dependencies reference and calls one getter on every
         * get(), with no caching. checkNotNullFromComponent throws when the getter returns null.
         * This adapter reads getAdsUseCase and returns the result as GetHeaderBannerAdInteractor,
         * which becomes view-model factory argument thirteen.
         */
        private static final class AdsDomainProvider implements Provider {
            private final MatchTableDependencies dependencies;

            AdsDomainProvider(MatchTableDependencies matchTableDependencies) {
                this.dependencies = matchTableDependencies;
            }

            @Override
            public GetHeaderBannerAdInteractor get() {
                return (GetHeaderBannerAdInteractor) Preconditions.checkNotNullFromComponent(this.dependencies.getAdsUseCase());
            }
        }

        /**
         * Reads getAdsDomain as a GetBannerAdInteractor; this is slot fifteen of the view-model
         * factory.
         */
        private static final class AdsRepositoryProvider implements Provider {
            private final MatchTableDependencies dependencies;

            AdsRepositoryProvider(MatchTableDependencies matchTableDependencies) {
                this.dependencies = matchTableDependencies;
            }

            @Override
            public GetBannerAdInteractor get() {
                return (GetBannerAdInteractor) Preconditions.checkNotNullFromComponent(this.dependencies.getAdsDomain());
            }
        }

        /**
         * Reads getAdsRepository as a GetFooterBannerAdInteractor; this is slot fourteen.
         */
        private static final class AdsUseCaseProvider implements Provider {
            private final MatchTableDependencies dependencies;

            AdsUseCaseProvider(MatchTableDependencies matchTableDependencies) {
                this.dependencies = matchTableDependencies;
            }

            @Override
            public GetFooterBannerAdInteractor get() {
                return (GetFooterBannerAdInteractor) Preconditions.checkNotNullFromComponent(this.dependencies.getAdsRepository());
            }
        }

        /**
         * Supplies the tracker that AnalyticsMapperFactory consumes; it is not passed to the
         * view-model factory directly.
         */
        private static final class AnalyticsProvider implements Provider {
            private final MatchTableDependencies dependencies;

            AnalyticsProvider(MatchTableDependencies matchTableDependencies) {
                this.dependencies = matchTableDependencies;
            }

            @Override
            public AnalyticsTracker get() {
                return (AnalyticsTracker) Preconditions.checkNotNullFromComponent(this.dependencies.getAnalytics());
            }
        }

        /**
         * Read by both DataMapperFactory and FormatterFactory.
         */
        private static final class DateUtilsProvider implements Provider {
            private final MatchTableDependencies dependencies;

            DateUtilsProvider(MatchTableDependencies matchTableDependencies) {
                this.dependencies = matchTableDependencies;
            }

            @Override
            public DateUtils get() {
                return (DateUtils) Preconditions.checkNotNullFromComponent(this.dependencies.getDateUtils());
            }
        }

        /**
         * Reads getEventMediator; this is the third view-model factory argument.
         */
        private static final class EventMediatorProvider implements Provider {
            private final MatchTableDependencies dependencies;

            EventMediatorProvider(MatchTableDependencies matchTableDependencies) {
                this.dependencies = matchTableDependencies;
            }

            @Override
            public EventMediator get() {
                return (EventMediator) Preconditions.checkNotNullFromComponent(this.dependencies.getEventMediator());
            }
        }

        /**
         * Reads getMainSettings as a SettingsLocalSource; it is the fourth input of
         * InteractorFactory.
         */
        private static final class MainSettingsProvider implements Provider {
            private final MatchTableDependencies dependencies;

            MainSettingsProvider(MatchTableDependencies matchTableDependencies) {
                this.dependencies = matchTableDependencies;
            }

            @Override
            public SettingsLocalSource get() {
                return (SettingsLocalSource) Preconditions.checkNotNullFromComponent(this.dependencies.getMainSettings());
            }
        }

        /**
         * Reads getMatchesDomain; it is stored in navigationProvider and passed as argument six.
         */
        private static final class MatchesDomainProvider implements Provider {
            private final MatchTableDependencies dependencies;

            MatchesDomainProvider(MatchTableDependencies matchTableDependencies) {
                this.dependencies = matchTableDependencies;
            }

            @Override
            public GetFavoriteMatchesInfoInteractor get() {
                return (GetFavoriteMatchesInfoInteractor) Preconditions.checkNotNullFromComponent(this.dependencies.getMatchesDomain());
            }
        }

        /**
         * Reads getMatchesInteractor; it is stored in dateProvider2 and passed as argument five.
         */
        private static final class MatchesInteractorProvider implements Provider {
            private final MatchTableDependencies dependencies;

            MatchesInteractorProvider(MatchTableDependencies matchTableDependencies) {
                this.dependencies = matchTableDependencies;
            }

            @Override
            public GetTournamentTeaserMatchesInteractor get() {
                return (GetTournamentTeaserMatchesInteractor) Preconditions.checkNotNullFromComponent(this.dependencies.getMatchesInteractor());
            }
        }

        /**
         * Reads getMatchesRepository; it is stored in matchesDomainProvider and passed as argument
         * eight.
         */
        private static final class MatchesRepositoryProvider implements Provider {
            private final MatchTableDependencies dependencies;

            MatchesRepositoryProvider(MatchTableDependencies matchTableDependencies) {
                this.dependencies = matchTableDependencies;
            }

            @Override
            public RemoveFavoriteMatchesInfoInteractor get() {
                return (RemoveFavoriteMatchesInfoInteractor) Preconditions.checkNotNullFromComponent(this.dependencies.getMatchesRepository());
            }
        }

        /**
         * Reads getMatchesUseCase; it is stored in matchesProvider and passed as argument seven.
         */
        private static final class MatchesUseCaseProvider implements Provider {
            private final MatchTableDependencies dependencies;

            MatchesUseCaseProvider(MatchTableDependencies matchTableDependencies) {
                this.dependencies = matchTableDependencies;
            }

            @Override
            public SaveFavoriteMatchesInfoInteractor get() {
                return (SaveFavoriteMatchesInfoInteractor) Preconditions.checkNotNullFromComponent(this.dependencies.getMatchesUseCase());
            }
        }

        /**
         * Reads getNavigation; this is the first view-model factory argument.
         */
        private static final class NavigationApiProvider implements Provider {
            private final MatchTableDependencies dependencies;

            NavigationApiProvider(MatchTableDependencies matchTableDependencies) {
                this.dependencies = matchTableDependencies;
            }

            @Override
            public NavigationRouter get() {
                return (NavigationRouter) Preconditions.checkNotNullFromComponent(this.dependencies.getNavigation());
            }
        }

        /**
         * Reads getNetworkSource as an ArticleSource; it is the second input of InteractorFactory.
         */
        private static final class NetworkSourceProvider implements Provider {
            private final MatchTableDependencies dependencies;

            NetworkSourceProvider(MatchTableDependencies matchTableDependencies) {
                this.dependencies = matchTableDependencies;
            }

            @Override
            public ArticleSource get() {
                return (ArticleSource) Preconditions.checkNotNullFromComponent(this.dependencies.getNetworkSource());
            }
        }

        /**
         * Reads getRemoteSource as a ProfileUpdateSource; it is the third input of
         * InteractorFactory.
         */
        private static final class RemoteSourceProvider implements Provider {
            private final MatchTableDependencies dependencies;

            RemoteSourceProvider(MatchTableDependencies matchTableDependencies) {
                this.dependencies = matchTableDependencies;
            }

            @Override
            public ProfileUpdateSource get() {
                return (ProfileUpdateSource) Preconditions.checkNotNullFromComponent(this.dependencies.getRemoteSource());
            }
        }

        /**
         * Reads getResourceManager. Every resource-based factory in initialize goes through this
         * single adapter instance.
         */
        private static final class ResourceManagerProvider implements Provider {
            private final MatchTableDependencies dependencies;

            ResourceManagerProvider(MatchTableDependencies matchTableDependencies) {
                this.dependencies = matchTableDependencies;
            }

            @Override
            public ResourceManager get() {
                return (ResourceManager) Preconditions.checkNotNullFromComponent(this.dependencies.getResourceManager());
            }
        }

        /**
         * Reads getResultHandler; it is the first input of InteractorFactory.
         */
        private static final class ResultHandlerProvider implements Provider {
            private final MatchTableDependencies dependencies;

            ResultHandlerProvider(MatchTableDependencies matchTableDependencies) {
                this.dependencies = matchTableDependencies;
            }

            @Override
            public ResultHandler get() {
                return (ResultHandler) Preconditions.checkNotNullFromComponent(this.dependencies.getResultHandler());
            }
        }

        /**
         * Reads getSettingsDomain; it is stored in settingsDomainProvider and passed as argument
         * ten.
         */
        private static final class SettingsDomainProvider implements Provider {
            private final MatchTableDependencies dependencies;

            SettingsDomainProvider(MatchTableDependencies matchTableDependencies) {
                this.dependencies = matchTableDependencies;
            }

            @Override
            public CheckShouldShowTableHintInteractor get() {
                return (CheckShouldShowTableHintInteractor) Preconditions.checkNotNullFromComponent(this.dependencies.getSettingsDomain());
            }
        }

        /**
         * Reads getSettingsRepository; it is stored in settingsDomainProvider2 and passed as
         * argument twelve.
         */
        private static final class SettingsRepositoryProvider implements Provider {
            private final MatchTableDependencies dependencies;

            SettingsRepositoryProvider(MatchTableDependencies matchTableDependencies) {
                this.dependencies = matchTableDependencies;
            }

            @Override
            public SaveTableHintIsShownInteractor get() {
                return (SaveTableHintIsShownInteractor) Preconditions.checkNotNullFromComponent(this.dependencies.getSettingsRepository());
            }
        }

        /**
         * Reads getSettingsUseCase; it is stored in matchesDomainProvider2 and passed as argument
         * eleven.
         */
        private static final class SettingsUseCaseProvider implements Provider {
            private final MatchTableDependencies dependencies;

            SettingsUseCaseProvider(MatchTableDependencies matchTableDependencies) {
                this.dependencies = matchTableDependencies;
            }

            @Override
            public SetNeverShowTableHintInteractor get() {
                return (SetNeverShowTableHintInteractor) Preconditions.checkNotNullFromComponent(this.dependencies.getSettingsUseCase());
            }
        }

        /**
         * Reads getTableDomain; this is argument sixteen.
         */
        private static final class TableDomainProvider implements Provider {
            private final MatchTableDependencies dependencies;

            TableDomainProvider(MatchTableDependencies matchTableDependencies) {
                this.dependencies = matchTableDependencies;
            }

            @Override
            public GetFifaTableInteractor get() {
                return (GetFifaTableInteractor) Preconditions.checkNotNullFromComponent(this.dependencies.getTableDomain());
            }
        }

        /**
         * Reads getTournamentsDomain; it is stored in networkSourceProvider and passed as argument
         * nine.
         */
        private static final class TournamentsDomainProvider implements Provider {
            private final MatchTableDependencies dependencies;

            TournamentsDomainProvider(MatchTableDependencies matchTableDependencies) {
                this.dependencies = matchTableDependencies;
            }

            @Override
            public GetTournamentTopPlayersStatsInteractor get() {
                return (GetTournamentTopPlayersStatsInteractor) Preconditions.checkNotNullFromComponent(this.dependencies.getTournamentsDomain());
            }
        }
    }
}
