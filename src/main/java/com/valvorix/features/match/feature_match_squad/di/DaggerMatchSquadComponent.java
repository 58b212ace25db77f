/*
 * Assembles the object graph for the match squad screen and injects it into MatchSquadFragment. A
 * Builder takes the required MatchSquadDependencies. The constructor then wires a chain of
 * providers: small adapters that read shared services from the dependencies, and module-backed
 * factories that build mappers, the repository, the interactor and analytics on top of them. The
 * providers are created in two passes, and the second reads fields filled by the first. Injection
 * gives the fragment a lazy view-model factory and a share handler taken directly from the
 * dependencies.
 */
package com.valvorix.features.match.feature_match_squad.di;

import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor;
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor;
import com.valvorix.common.common_bl.settings.domain.CheckShouldShowSuspendedHintInteractor;
import com.valvorix.common.common_bl.settings.domain.SetSettingsPendingInteractor;
import com.valvorix.common.common_bl.teams.domain.TeamPopularLineupInteractor;
import com.valvorix.common.common_bl.teams.domain.TeamRankingInteractor;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.core.core_network.source.ArticleSource;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.features.match.feature_match_squad.presentation.screen.MatchSquadFragment;
import com.valvorix.features.match.feature_match_squad.presentation.screen.MatchSquadFragmentInjector;
import com.valvorix.features.match.feature_match_squad.presentation.screen.view_model.MatchSquadViewModelFactoryProvider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class DaggerMatchSquadComponent {
    /**
     * Callers must call setDependencies on the returned Builder before build, or build throws.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Holds one provider per binding. None is wrapped in a caching provider, so each get() calls
     * its factory or dependency getter again, and that repeats down through every provider beneath
     * it.
     */
    private static final class MatchSquadComponentImpl extends MatchSquadComponent {
        /**
         * Holds the AdsDomainProvider adapter, which supplies the footer banner interactor.
         */
        private Provider analyticsProviderA;
        /**
         * Holds the adapter for the popular lineup interactor.
         */
        private Provider teamsUseCaseProviderB;
        /**
         * Holds the adapter for the team ranking interactor.
         */
        private Provider teamsRepositoryProvider;
        /**
         * Holds the adapter for the settings pending interactor.
         */
        private Provider settingsRepositoryProvider;
        private Provider settingsUseCaseProvider;
        private Provider analyticsApiProvider;
        private Provider squadAnalyticsProvider;
        private Provider viewModelProvider;
        private Provider navigationApiProvider;
        private Provider resourceManagerProvider;
        private Provider squadUiMapperProvider;
        private Provider matchMapperProvider;
        private Provider squadContentMapperProvider;
        private Provider lineUpMapperProvider;
        private Provider squadItemsMapperProvider;
        /**
         * Holds the RankStatsUiMapperFactory binding, which feeds squadStateMapperProvider.
         */
        private Provider squadDataSourceProvider;
        /**
         * Holds the RankStatsMapperFactory binding.
         */
        private Provider squadStateMapperProvider;
        /**
         * Holds the TeamUiMapperFactory binding; the field below holds the popular lineup mapper
         * built on it.
         */
        private Provider squadRemoteSourceProvider;
        private Provider squadRemoteSourceProviderB;
        private Provider squadMatchMapperProvider;
        /**
         * Holds the SquadUiModelMapperFactory binding, one input to the squad state binding.
         */
        private Provider squadRepositoryProvider;
        private Provider matchDataMapperProvider;
        private Provider matchUiMapperProvider;
        private Provider squadUiStateMapperProvider;
        /**
         * Holds the SquadStateFactory binding that goes to the view-model factory.
         */
        private Provider squadPresenterProvider;
        private Provider resultHandlerProvider;
        private Provider networkSourceProvider;
        private Provider mainSettingsProvider;
        /**
         * Holds the SquadRepositoryFactory binding, which squadInteractorProvider wraps.
         */
        private Provider squadDomainProvider;
        private Provider squadInteractorProvider;
        private Provider adsInteractorProvider;
        private final MatchSquadComponentImpl componentImpl = this;
        /**
         * Kept for injectFragment, which reads the share handler from it directly rather than
         * through a provider.
         */
        private final MatchSquadDependencies dependencies;

        /**
         * Each adapter below reads one getter from the dependencies on every get().
         * Preconditions.checkNotNullFromComponent throws NullPointerException if that getter
         * returns null, so a missing service fails only when a binding that needs it is resolved.
         */
        private static final class AdsDomainProvider implements Provider {
            private final MatchSquadDependencies dependencies;

            AdsDomainProvider(MatchSquadDependencies matchSquadDependencies) {
                this.dependencies = matchSquadDependencies;
            }

            @Override
            public GetFooterBannerAdInteractor get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getAdsDomain());
            }
        }

        private static final class AdsInteractorProvider implements Provider {
            private final MatchSquadDependencies dependencies;

            AdsInteractorProvider(MatchSquadDependencies matchSquadDependencies) {
                this.dependencies = matchSquadDependencies;
            }

            @Override
            public GetHeaderBannerAdInteractor get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getAdsInteractor());
            }
        }

        private static final class AnalyticsApiProvider implements Provider {
            private final MatchSquadDependencies dependencies;

            AnalyticsApiProvider(MatchSquadDependencies matchSquadDependencies) {
                this.dependencies = matchSquadDependencies;
            }

            @Override
            public AnalyticsTracker get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getAnalytics());
            }
        }

        private static final class MainSettingsProvider implements Provider {
            private final MatchSquadDependencies dependencies;

            MainSettingsProvider(MatchSquadDependencies matchSquadDependencies) {
                this.dependencies = matchSquadDependencies;
            }

            @Override
            public SettingsLocalSource get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getMainSettings());
            }
        }

        private static final class NavigationApiProvider implements Provider {
            private final MatchSquadDependencies dependencies;

            NavigationApiProvider(MatchSquadDependencies matchSquadDependencies) {
                this.dependencies = matchSquadDependencies;
            }

            @Override
            public NavigationRouter get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getNavigationApi());
            }
        }

        private static final class NetworkSourceProvider implements Provider {
            private final MatchSquadDependencies dependencies;

            NetworkSourceProvider(MatchSquadDependencies matchSquadDependencies) {
                this.dependencies = matchSquadDependencies;
            }

            @Override
            public ArticleSource get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getNetworkSource());
            }
        }

        private static final class ResourceManagerProvider implements Provider {
            private final MatchSquadDependencies dependencies;

            ResourceManagerProvider(MatchSquadDependencies matchSquadDependencies) {
                this.dependencies = matchSquadDependencies;
            }

            @Override
            public ResourceManager get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getResourceManager());
            }
        }

        private static final class ResultHandlerProvider implements Provider {
            private final MatchSquadDependencies dependencies;

            ResultHandlerProvider(MatchSquadDependencies matchSquadDependencies) {
                this.dependencies = matchSquadDependencies;
            }

            @Override
            public ResultHandler get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getResultHandler());
            }
        }

        /**
         * Despite the class name, it returns a SetSettingsPendingInteractor.
         */
        private static final class SettingsRepositoryProvider implements Provider {
            private final MatchSquadDependencies dependencies;

            SettingsRepositoryProvider(MatchSquadDependencies matchSquadDependencies) {
                this.dependencies = matchSquadDependencies;
            }

            @Override
            public SetSettingsPendingInteractor get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getSettingsRepository());
            }
        }

        private static final class SettingsUseCaseProvider implements Provider {
            private final MatchSquadDependencies dependencies;

            SettingsUseCaseProvider(MatchSquadDependencies matchSquadDependencies) {
                this.dependencies = matchSquadDependencies;
            }

            @Override
            public CheckShouldShowSuspendedHintInteractor get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getSettingsUseCase());
            }
        }

        /**
         * Returns a TeamRankingInteractor, which the view-model factory receives as its seventh
         * provider.
         */
        private static final class TeamsRepositoryProvider implements Provider {
            private final MatchSquadDependencies dependencies;

            TeamsRepositoryProvider(MatchSquadDependencies matchSquadDependencies) {
                this.dependencies = matchSquadDependencies;
            }

            @Override
            public TeamRankingInteractor get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getTeamsRepository());
            }
        }

        private static final class TeamsUseCaseProvider implements Provider {
            private final MatchSquadDependencies dependencies;

            TeamsUseCaseProvider(MatchSquadDependencies matchSquadDependencies) {
                this.dependencies = matchSquadDependencies;
            }

            @Override
            public TeamPopularLineupInteractor get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getTeamsUseCase());
            }
        }

        /**
         * First pass: creates every provider the UI pass needs. Order matters here, because each
         * create call receives the field values as they stand at that moment. Moving a line above
         * the assignment it reads would pass null; the shown factories store it without checking
         * and then fail with NullPointerException at get().
         */
        private void initializeCoreBindings(MatchSquadProvidersModule module, MatchSquadDependencies matchSquadDependencies) {
            this.navigationApiProvider = new NavigationApiProvider(matchSquadDependencies);
            this.resourceManagerProvider = new ResourceManagerProvider(matchSquadDependencies);
            // Needs resourceManagerProvider from the line above, so these two lines must stay in
            // this order.
            this.squadUiMapperProvider = SquadMapperFactory.create(module, this.resourceManagerProvider);
            // The factories below cast this provider's value to PersonNameUIMapper.
            this.matchMapperProvider = CommonMapperFactory.create(module);
            this.squadContentMapperProvider = SquadContentMapperFactory.create(module, this.squadUiMapperProvider, this.resourceManagerProvider, this.matchMapperProvider);
            this.lineUpMapperProvider = LineUpMapperFactory.create(module, this.squadUiMapperProvider, this.resourceManagerProvider, this.matchMapperProvider);
            // The items mapper takes the field and lineup mapper providers from the two lines
            // above, so they must already be assigned.
            this.squadItemsMapperProvider = SquadItemsMapperFactory.create(module, this.squadUiMapperProvider, this.squadContentMapperProvider, this.lineUpMapperProvider, this.resourceManagerProvider);
            // The rank-stats and team-lineup mappers are built in pairs: each UI-level mapper
            // feeds the next factory together with the resource manager.
            this.squadDataSourceProvider = RankStatsUiMapperFactory.create(module, this.resourceManagerProvider);
            this.squadStateMapperProvider = RankStatsMapperFactory.create(module, this.squadDataSourceProvider, this.resourceManagerProvider);
            this.squadRemoteSourceProvider = TeamUiMapperFactory.create(module, this.resourceManagerProvider);
            this.squadRemoteSourceProviderB = TeamsPopularLineupMapperFactory.create(module, this.squadRemoteSourceProvider, this.resourceManagerProvider);
            this.squadMatchMapperProvider = SquadResourceMapperFactory.create(module, this.resourceManagerProvider);
            // Combines the items, rank stats, popular lineup and resource mappers into one
            // binding; SquadStateFactory consumes it four lines down.
            this.squadRepositoryProvider = SquadUiModelMapperFactory.create(module, this.squadItemsMapperProvider, this.squadStateMapperProvider, this.squadRemoteSourceProviderB, this.squadMatchMapperProvider);
            this.matchDataMapperProvider = MatchDataMapperFactory.create(module);
            // Arguments follow MatchUiMapperFactory.create: resources, common squad mapper, person
            // name mapper, then the player stats list mapper.
            this.matchUiMapperProvider = MatchUiMapperFactory.create(module, this.resourceManagerProvider, this.squadUiMapperProvider, this.matchMapperProvider, this.matchDataMapperProvider);
            this.squadUiStateMapperProvider = SquadStateMapperFactory.create(module);
            // The squad state binding, passed to the view-model factory as its second provider.
            this.squadPresenterProvider = SquadStateFactory.create(module, this.squadRepositoryProvider, this.matchUiMapperProvider, this.squadUiStateMapperProvider);
            this.resultHandlerProvider = new ResultHandlerProvider(matchSquadDependencies);
            this.networkSourceProvider = new NetworkSourceProvider(matchSquadDependencies);
            this.mainSettingsProvider = new MainSettingsProvider(matchSquadDependencies);
            // The repository is built from the result handler, network source and local settings,
            // all read from the dependencies; the next line wraps it as the interactor.
            this.squadDomainProvider = SquadRepositoryFactory.create(module, this.resultHandlerProvider, this.networkSourceProvider, this.mainSettingsProvider);
            this.squadInteractorProvider = MatchSquadInteractorFactory.create(module, this.squadDomainProvider);
            // These three adapters are created in this pass, but only the view-model factory in
            // initializeUiBindings uses them.
            this.adsInteractorProvider = new AdsInteractorProvider(matchSquadDependencies);
            this.analyticsProviderA = new AdsDomainProvider(matchSquadDependencies);
            this.teamsUseCaseProviderB = new TeamsUseCaseProvider(matchSquadDependencies);
        }

        /**
         * Second pass. It must follow initializeCoreBindings, because the view-model factory reads
         * six fields that the first pass sets; run earlier, it would receive nulls.
         */
        private void initializeUiBindings(MatchSquadProvidersModule module, MatchSquadDependencies matchSquadDependencies) {
            this.teamsRepositoryProvider = new TeamsRepositoryProvider(matchSquadDependencies);
            this.settingsRepositoryProvider = new SettingsRepositoryProvider(matchSquadDependencies);
            this.settingsUseCaseProvider = new SettingsUseCaseProvider(matchSquadDependencies);
            this.analyticsApiProvider = new AnalyticsApiProvider(matchSquadDependencies);
            // Wraps the analytics adapter so that each get() yields a SquadEventHandler from the
            // module.
            this.squadAnalyticsProvider = SquadAnalyticsFactory.create(module, this.analyticsApiProvider);
            // The argument order is fixed by MatchSquadViewModelFactoryProvider.create:
            // navigation, squad state, interactor, header banner, footer banner, popular lineup,
            // team ranking, settings pending, suspended hint, analytics. All are raw Providers, so
            // swapping two of them still compiles.
            this.viewModelProvider = MatchSquadViewModelFactoryProvider.create(this.navigationApiProvider, this.squadPresenterProvider, this.squadInteractorProvider, this.adsInteractorProvider, this.analyticsProviderA, this.teamsUseCaseProviderB, this.teamsRepositoryProvider, this.settingsRepositoryProvider, this.settingsUseCaseProvider, this.squadAnalyticsProvider);
        }

        private MatchSquadFragment injectFragment(MatchSquadFragment matchSquadFragment) {
            // DoubleCheck.lazy gives the fragment a Lazy that resolves the view-model factory on
            // its first get() and returns that same instance afterwards. A new Lazy is made on
            // every injection, so two fragments never share one.
            MatchSquadFragmentInjector.setViewModelFactory(matchSquadFragment, DoubleCheck.lazy(this.viewModelProvider));
            // The share handler is fetched now, once per injection; a null from getShare throws
            // NullPointerException here.
            MatchSquadFragmentInjector.setShareHandler(matchSquadFragment, Preconditions.checkNotNullFromComponent(this.dependencies.getShare()));
            return matchSquadFragment;
        }

        /**
         * Stores the dependencies first, then runs the two binding passes in their required order.
         */
        private MatchSquadComponentImpl(MatchSquadProvidersModule module, MatchSquadDependencies matchSquadDependencies) {
            this.dependencies = matchSquadDependencies;
            initializeCoreBindings(module, matchSquadDependencies);
            initializeUiBindings(module, matchSquadDependencies);
        }

        @Override
        public void inject(MatchSquadFragment matchSquadFragment) {
            // The returned fragment is discarded, because injection works by changing the argument
            // itself.
            injectFragment(matchSquadFragment);
        }
    }

    public static final class Builder {
        private MatchSquadProvidersModule componentModule;
        private MatchSquadDependencies dependencies;

        private Builder() {
        }

        /**
         * If componentModule is null, build makes a default module and keeps it, so a second build
         * on the same Builder reuses that module instance. If dependencies were never set,
         * checkBuilderRequirement throws IllegalStateException.
         */
        public MatchSquadComponent build() {
            if (this.componentModule == null) {
                this.componentModule = new MatchSquadProvidersModule();
            }
            Preconditions.checkBuilderRequirement(this.dependencies, MatchSquadDependencies.class);
            return new MatchSquadComponentImpl(this.componentModule, this.dependencies);
        }

        public Builder setDependencies(MatchSquadDependencies matchSquadDependencies) {
            // A null argument is rejected at once with NullPointerException, instead of at build.
            this.dependencies = Preconditions.checkNotNull(matchSquadDependencies);
            return this;
        }
    }
}
