/*
 * Assembles the match broadcast feature's object graph. A builder takes the external
 * MatchBroadcastDependencies, and the implementation wires provider factories from those
 * dependencies and a FeatureMatchBroadcastModule into a view model provider; inject() then hands
 * that provider to the fragment. Data flows from the dependency accessors through repositories,
 * mappers and the state reducer into MatchBroadcastViewModel_Factory. No provider here is wrapped
 * for reuse, so each get() on the chain builds new objects down to the dependency calls. The
 * builder must receive dependencies before build().
 */
package com.valvorix.features.match.feature_match_broadcast.di;

import com.valvorix.common.common_bl.ads.domain.GetBannerAdInteractor;
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor;
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.core.core_network.source.ArticleSource;
import com.valvorix.features.match.feature_match_broadcast.presentation.screen.MatchBroadcastFragment;
import com.valvorix.features.match.feature_match_broadcast.presentation.screen.MatchBroadcastFragment_MembersInjector;
import com.valvorix.features.match.feature_match_broadcast.presentation.screen.view_model.MatchBroadcastViewModel_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class MatchBroadcastComponent {

    /**
     * Callers chain dependencies(...) then build(); the builder's constructor is private, so this
     * method is the only way to obtain one.
     */
    public static MatchBroadcastComponentBuilder builder() {
        return new MatchBroadcastComponentBuilder();
    }

    public static final class MatchBroadcastComponentBuilder {
        private FeatureMatchBroadcastModule featureMatchBroadcastModule;
        private MatchBroadcastDependencies matchBroadcastDependencies;

        /**
         * The builder has no setter for the module, so build() always supplies a new
         * FeatureMatchBroadcastModule, while dependencies has no default and
         * checkBuilderRequirement throws IllegalStateException if dependencies(...) was never
         * called. Each build() returns a separate component with its own providers.
         */
        public FeatureMatchBroadcastComponent build() {
            if (featureMatchBroadcastModule == null) {
                featureMatchBroadcastModule = new FeatureMatchBroadcastModule();
            }
            Preconditions.checkBuilderRequirement(matchBroadcastDependencies, MatchBroadcastDependencies.class);
            return new MatchBroadcastComponentImpl(featureMatchBroadcastModule, matchBroadcastDependencies);
        }

        public MatchBroadcastComponentBuilder dependencies(MatchBroadcastDependencies dependencies) {
            // checkNotNull rejects null with a NullPointerException at this call rather than at
            // build(); calling it again replaces the earlier dependencies.
            matchBroadcastDependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }

        private MatchBroadcastComponentBuilder() {}
    }

    /**
     * Holds one provider per node of the graph; the providers are created once in initialize and
     * kept for the component's lifetime, but the objects they return are rebuilt on each get().
     */
    private static final class MatchBroadcastComponentImpl extends FeatureMatchBroadcastComponent {
        private Provider resourceManagerProvider;
        private Provider matchBroadcastMapperProvider;
        private Provider broadcastMatchEventsUIMapperProvider;
        private Provider matchBroadcastUIMapperProvider;
        private Provider matchBroadcastStateReducerProvider;
        private Provider navigationRouterProvider;
        private Provider articleSourceProvider;
        private Provider resultHandlerProvider;
        private Provider broadcastStreamRepositoryProvider;
        private Provider broadcastRepositoryProvider;
        private Provider getHeaderBannerAdInteractorProvider;
        private Provider getFooterBannerAdInteractorProvider;
        private Provider getBannerAdInteractorProvider;
        private Provider analyticsTrackerProvider;
        private Provider broadcastSelectionListenerProvider;
        private Provider matchBroadcastViewModelProvider;
        private final MatchBroadcastComponentImpl matchBroadcastComponentImpl = this;

        /**
         * Order matters here: each create() call stores the current value of the provider fields
         * passed to it, so every provider must be assigned before any factory that takes it, e.g.
         * resourceManagerProvider before the mapper factories and both mapper providers before
         * matchBroadcastUIMapperProvider. Assigning out of order would store null inside the
         * factory.
         */
        private void initialize(FeatureMatchBroadcastModule module, MatchBroadcastDependencies dependencies) {
            resourceManagerProvider = new ResourceManagerProvider(dependencies);
            // Both mappers share one ResourceManager provider, yet each get() on it calls
            // getResourceManager() on the dependencies again.
            matchBroadcastMapperProvider = MatchMapperFactory.create(module, resourceManagerProvider);
            broadcastMatchEventsUIMapperProvider = MatchBroadcastMapperFactory.create(module, resourceManagerProvider);
            // Screen-state chain: the resource manager feeds two mappers, those feed the UI
            // mapper, and the UI mapper feeds the state reducer on the next line.
            matchBroadcastUIMapperProvider = MatchViewMapperFactory.create(module, resourceManagerProvider,
                    matchBroadcastMapperProvider, broadcastMatchEventsUIMapperProvider);
            matchBroadcastStateReducerProvider = MatchStateFactory.create(module, matchBroadcastUIMapperProvider);
            navigationRouterProvider = new NavigationRouterProvider(dependencies);
            articleSourceProvider = new ArticleSourceProvider(dependencies);
            resultHandlerProvider = new ResultHandlerProvider(dependencies);
            // Network path: ArticleSource and ResultHandler from the dependencies feed the stream
            // repository, which MatchBroadcastUseCaseFactory turns into the BroadcastRepository
            // the view model takes.
            broadcastStreamRepositoryProvider = MatchRepositoryFactory.create(module, articleSourceProvider,
                    resultHandlerProvider);
            broadcastRepositoryProvider = MatchBroadcastUseCaseFactory.create(module, broadcastStreamRepositoryProvider);
            // Header, footer and plain banner interactors come from getAds(), getAdsConfig() and
            // getAdsDomain() respectively.
            getHeaderBannerAdInteractorProvider = new GetHeaderBannerAdInteractorProvider(dependencies);
            getFooterBannerAdInteractorProvider = new GetFooterBannerAdInteractorProvider(dependencies);
            getBannerAdInteractorProvider = new GetBannerAdInteractorProvider(dependencies);
            analyticsTrackerProvider = new AnalyticsTrackerProvider(dependencies);
            // The listener handed to the view model is built from the analytics tracker, the only
            // consumer of that tracker in this graph.
            broadcastSelectionListenerProvider = AnalyticsUseCaseFactory.create(module, analyticsTrackerProvider);
            // Runs last because it needs seven providers assigned above; the fields are raw
            // Provider types, so passing them in the wrong order would still compile, and the
            // argument order must follow the factory's parameters.
            matchBroadcastViewModelProvider = MatchBroadcastViewModel_Factory.create(matchBroadcastStateReducerProvider,
                    navigationRouterProvider, broadcastRepositoryProvider, getHeaderBannerAdInteractorProvider,
                    getFooterBannerAdInteractorProvider, getBannerAdInteractorProvider,
                    broadcastSelectionListenerProvider);
        }

        /**
         * The fragment gets a Lazy instead of the provider itself: DoubleCheck.lazy calls the view
         * model provider on the first get() and returns the same result afterwards, so the chain
         * is built only when first needed and at most once per injection.
         */
        private MatchBroadcastFragment injectMatchBroadcastFragment(MatchBroadcastFragment fragment) {
            MatchBroadcastFragment_MembersInjector.injectFactory(fragment,
                    DoubleCheck.lazy(matchBroadcastViewModelProvider));
            return fragment;
        }

        @Override
        public void inject(MatchBroadcastFragment fragment) {
            injectMatchBroadcastFragment(fragment);
        }

        /**
         * Reached only from the builder; all wiring happens in initialize before the instance is
         * returned.
         */
        private MatchBroadcastComponentImpl(FeatureMatchBroadcastModule module,
                MatchBroadcastDependencies dependencies) {
            initialize(module, dependencies);
        }

        /**
         * This and the seven provider classes below each forward get() to one accessor on
         * MatchBroadcastDependencies on every call, with no caching, and checkNotNullFromComponent
         * turns a null from that accessor into a NullPointerException.
         */
        private static final class ResourceManagerProvider implements Provider<ResourceManager> {
            private final MatchBroadcastDependencies dependencies;

            ResourceManagerProvider(MatchBroadcastDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public ResourceManager get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getResourceManager());
            }
        }

        private static final class NavigationRouterProvider implements Provider<NavigationRouter> {
            private final MatchBroadcastDependencies dependencies;

            NavigationRouterProvider(MatchBroadcastDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public NavigationRouter get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getNavigation());
            }
        }

        private static final class ArticleSourceProvider implements Provider<ArticleSource> {
            private final MatchBroadcastDependencies dependencies;

            ArticleSourceProvider(MatchBroadcastDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public ArticleSource get() {
                // The ArticleSource is read from getNetwork(), so an implementation of the
                // dependencies must return it there.
                return Preconditions.checkNotNullFromComponent(dependencies.getNetwork());
            }
        }

        private static final class ResultHandlerProvider implements Provider<ResultHandler> {
            private final MatchBroadcastDependencies dependencies;

            ResultHandlerProvider(MatchBroadcastDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public ResultHandler get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getResultHandler());
            }
        }

        private static final class GetHeaderBannerAdInteractorProvider implements Provider<GetHeaderBannerAdInteractor> {
            private final MatchBroadcastDependencies dependencies;

            GetHeaderBannerAdInteractorProvider(MatchBroadcastDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public GetHeaderBannerAdInteractor get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getAds());
            }
        }

        private static final class GetFooterBannerAdInteractorProvider implements Provider<GetFooterBannerAdInteractor> {
            private final MatchBroadcastDependencies dependencies;

            GetFooterBannerAdInteractorProvider(MatchBroadcastDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public GetFooterBannerAdInteractor get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getAdsConfig());
            }
        }

        private static final class GetBannerAdInteractorProvider implements Provider<GetBannerAdInteractor> {
            private final MatchBroadcastDependencies dependencies;

            GetBannerAdInteractorProvider(MatchBroadcastDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public GetBannerAdInteractor get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getAdsDomain());
            }
        }

        private static final class AnalyticsTrackerProvider implements Provider<AnalyticsTracker> {
            private final MatchBroadcastDependencies dependencies;

            AnalyticsTrackerProvider(MatchBroadcastDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public AnalyticsTracker get() {
                // Feeds AnalyticsUseCaseFactory only; no other factory in initialize takes the
                // tracker.
                return Preconditions.checkNotNullFromComponent(dependencies.getAnalytics());
            }
        }
    }
}
