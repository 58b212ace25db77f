/*
 * Wires the search screen. The builder takes the host's SearchDependencies, and the implementation
 * turns each host getter into a small Provider, feeds those into module factories for the
 * repository, interactors, analytics, mapper and screen state, and finally into
 * SearchViewModelFactory. Data flows from the content source, search source, result handler and
 * main settings into the repository, and from the repository into both the paged and the plain
 * search interactor. It also flows from the resource manager through the mapper into the state
 * updater. inject hands a SearchFragment its view model provider. Nothing is resolved while
 * wiring: host getters and module methods run only when a provider's get is called.
 */
package com.example.feature_search.di;

import com.example.feature_search.presentation.screen.SearchFragment;
import com.example.feature_search.presentation.screen.SearchFragmentInjector;
import com.example.feature_search.presentation.screen.view_model.SearchViewModelFactory;
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor;
import com.valvorix.common.common_bl.discussions.domain.GetUnreadDiscussionsCountInteractor;
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor;
import com.valvorix.common.common_utils.event_mediator.EventMediator;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.common.common_utils.screens_counter.ScreensCounter;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.core.core_network.source.ConfigSource;
import com.valvorix.core.core_network.source.FavoriteSource;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class DaggerSearchComponent {
    /**
     * Start here; build fails unless setDependencies was called first.
     */
    public static SearchComponentBuilder builder() {
        return new SearchComponentBuilder();
    }

    /**
     * Holds one provider per node of the graph; each field is assigned once, in initialize, and
     * not changed anywhere else in this class.
     */
    private static final class SearchComponentImpl extends SearchComponent{
        private final SearchComponentImpl self = this;

        private Provider searchSourceProvider;

        private Provider contentSourceProvider;

        private Provider resultHandlerProvider;

        private Provider mainSettingsProvider;

        private Provider repositoryProvider;

        private Provider pagedInteractorProvider;

        private Provider analyticsProvider;

        private Provider analyticsInteractorProvider;

        private Provider discussionsProvider;

        private Provider userDomainProvider;

        private Provider adsProvider;

        private Provider resourceManagerProvider;

        private Provider stateMapperProvider;

        private Provider stateProvider;

        /**
         * Provider of the search view model, built by SearchViewModelFactory; injectFragment wraps
         * it with DoubleCheck.b before handing it over.
         */
        private Provider viewModel;
        private Provider userSettingsProvider;
        private Provider searchInteractorProvider;
        private Provider eventMediatorProvider;
        private Provider screensCounterProvider;
        private Provider navigationProvider;

        /**
         * Order is significant: every factory keeps the provider reference passed to create, so a
         * provider must be assigned before the factory that takes it. For example, stateProvider
         * needs stateMapperProvider, which needs resourceManagerProvider, so these three are
         * assigned in that order. Swapping two of them would hand a factory a null provider.
         */
        private void initialize(SearchModule searchModule,
                SearchDependencies dependencies) {
            contentSourceProvider = new ContentSourceProvider(dependencies);
            this.searchSourceProvider = new SearchSourceProvider(dependencies);
            this.resultHandlerProvider = new ResultHandlerProvider(dependencies);
            this.mainSettingsProvider = new MainSettingsProvider(dependencies);
            // Argument order is content source, search source, result handler, main settings. This
            // matches SearchRepositoryFactory.get, which casts them to FavoriteSource,
            // ConfigSource, ResultHandler and SettingsLocalSource in that order.
            this.repositoryProvider = SearchRepositoryFactory.create(searchModule, contentSourceProvider, this.searchSourceProvider, this.resultHandlerProvider, this.mainSettingsProvider);
            // The paged interactor factory is wrapped with DoubleCheck.c, while the repository
            // provider beneath it is not.
            this.pagedInteractorProvider = DoubleCheck.provider(SearchPagedInteractorFactory.create(searchModule,this.repositoryProvider));
            this.analyticsProvider = new AnalyticsProvider(dependencies);
            // Analytics is a plain, unwrapped factory over the host's AnalyticsTracker.
            this.analyticsInteractorProvider = SearchAnalyticsFactory.create(searchModule, this.analyticsProvider);
            this.userSettingsProvider = new UserSettingsProvider(dependencies);
            // The plain search interactor reads the same repositoryProvider as the paged one, but
            // through its own DoubleCheck.c wrapper.
            this.searchInteractorProvider = DoubleCheck.provider(SearchInteractorFactory.create(searchModule,this.repositoryProvider));
            this.discussionsProvider = new DiscussionsProvider(dependencies);
            this.userDomainProvider = new UserDomainProvider(dependencies);
            this.adsProvider = new AdsProvider(dependencies);
            this.navigationProvider = new NavigationProvider(dependencies);
            this.resourceManagerProvider = new ResourceManagerProvider(dependencies);
            // The mapper needs only the resource manager; the state updater then takes the mapper
            // provider.
            this.stateMapperProvider = SearchMapperFactory.create(searchModule,this.resourceManagerProvider);
            this.stateProvider = SearchStateFactory.create(searchModule, this.stateMapperProvider);
            this.screensCounterProvider = new ScreensCounterProvider(dependencies);
            this.eventMediatorProvider = new EventMediatorProvider(dependencies);
            // SearchViewModelFactory.create takes its eleven providers by position, so this order
            // is part of the contract: paged interactor, analytics, user settings, search
            // interactor, discussions, user info, ads, navigation, state, screens counter, event
            // mediator.
            this.viewModel = SearchViewModelFactory.create(this.pagedInteractorProvider, this.analyticsInteractorProvider, this.userSettingsProvider, this.searchInteractorProvider, this.discussionsProvider, this.userDomainProvider, this.adsProvider, this.navigationProvider, this.stateProvider, this.screensCounterProvider, this.eventMediatorProvider);
        }

        @Override
        public void inject(SearchFragment fragment) {
            injectFragment(fragment);
        }

        private SearchFragment injectFragment(SearchFragment fragment) {
            // Only the view model provider is injected. SearchFragmentInjector does the field
            // assignment, and DoubleCheck.b is applied to this.viewModel on each injection.
            SearchFragmentInjector.injectViewModel(fragment, DoubleCheck.lazy(this.viewModel));
            return fragment;
        }

        /**
         * super runs first, then initialize builds the whole graph, so every provider field is set
         * before inject can be called.
         */
        private SearchComponentImpl(final SearchModule searchModule, final SearchDependencies searchDependencies) {
            super();
            this.initialize(searchModule, searchDependencies);

        }


        /**
         * Adapts getContentSource to a Provider of FavoriteSource. The host getter runs again on
         * every get, and its result goes through Preconditions.d before the cast. The other
         * adapters below follow the same pattern for their own getters.
         */
        private static final class ContentSourceProvider implements Provider {
            private final SearchDependencies dependencies;

            ContentSourceProvider(final SearchDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public FavoriteSource get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getContentSource());
            }
        }

        /**
         * As written, getSearchSource supplies a ConfigSource, and this provider fills the
         * searchSource slot of the repository factory.
         */
        private static final class SearchSourceProvider implements Provider {
            private final SearchDependencies dependencies;

            SearchSourceProvider(final SearchDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public ConfigSource get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getSearchSource());
            }
        }

        private static final class ResultHandlerProvider implements Provider {
            private final SearchDependencies dependencies;

            ResultHandlerProvider(final SearchDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public ResultHandler get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getResultHandler());
            }
        }

        private static final class MainSettingsProvider implements Provider {
            private final SearchDependencies dependencies;

            MainSettingsProvider(final SearchDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public SettingsLocalSource get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getMainSettings());
            }
        }

        /**
         * Reads getCoreAnalytics, the tracker behind SearchAnalyticsFactory.
         */
        private static final class AnalyticsProvider implements Provider {
            private final SearchDependencies dependencies;

            AnalyticsProvider(final SearchDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public AnalyticsTracker get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getCoreAnalytics());
            }
        }

        /**
         * User settings go straight to the view model factory rather than to the repository.
         */
        private static final class UserSettingsProvider implements Provider {
            private final SearchDependencies dependencies;

            UserSettingsProvider(final SearchDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public UserDataLocalSource get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getUserSettings());
            }
        }

        private static final class DiscussionsProvider implements Provider {
            private final SearchDependencies dependencies;

            DiscussionsProvider(final SearchDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public GetUnreadDiscussionsCountInteractor get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getDiscussionsInteractor());
            }
        }

        private static final class UserDomainProvider implements Provider {
            private final SearchDependencies dependencies;

            UserDomainProvider(final SearchDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public GetCurrentUserInfoInteractor get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getUserDomainInteractor());
            }
        }

        private static final class AdsProvider implements Provider {
            private final SearchDependencies dependencies;

            AdsProvider(final SearchDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public GetFooterBannerAdInteractor get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getAdsInteractor());
            }
        }

        private static final class NavigationProvider implements Provider {
            private final SearchDependencies dependencies;

            NavigationProvider(final SearchDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public NavigationRouter get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getNavigation());
            }
        }

        private static final class ResourceManagerProvider implements Provider {
            private final SearchDependencies dependencies;

            ResourceManagerProvider(final SearchDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public ResourceManager get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getResourceManager());
            }
        }

        private static final class ScreensCounterProvider implements Provider {
            private final SearchDependencies dependencies;

            ScreensCounterProvider(final SearchDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public ScreensCounter get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getScreensCounter());
            }
        }

        private static final class EventMediatorProvider implements Provider {
            private final SearchDependencies dependencies;

            EventMediatorProvider(final SearchDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public EventMediator get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getEventMediator());
            }
        }

    }

    /**
     * Collects the inputs for one component. There is no module setter, so module stays null until
     * build supplies a default.
     */
    public static final class SearchComponentBuilder {
        private SearchModule module;

        private SearchDependencies dependencies;



        private SearchComponentBuilder() {
        }


        /**
         * Required before build; the value passes through Preconditions.b, and the builder is
         * returned for chaining.
         */
        public SearchComponentBuilder setDependencies(final SearchDependencies dependencies) {
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }

        /**
         * A default SearchModule is created on the first build and kept, so a second build on the
         * same builder shares that module instance. checkBuilderRequirement throws
         * IllegalStateException naming SearchDependencies when no dependencies were set.
         */
        public SearchComponent build() {
            if (this.module == null) {
                this.module = new SearchModule();
            }

            Preconditions.checkBuilderRequirement(this.dependencies, SearchDependencies.class);
            return new SearchComponentImpl(this.module, this.dependencies);
        }
    }
}
