/*
 * Builds the object graph for the match header screen from a MatchHeaderDependencies instance and
 * a MatchHeaderModule. Builder collects the dependencies, and build creates a default module and
 * fails if the dependencies are missing. MatchHeaderComponentImpl wires all providers once in
 * initialize. Module factories chain the network source and result handler into a loader and then
 * an interactor, and chain the resource manager, date utils and poll mapper into a UI mapper and
 * then a state reducer. inject writes a lazily resolved view model factory and four
 * dependency-sourced objects into the fragment.
 */
package com.valvorix.features.match.feature_match_header.di;

import com.valvorix.common.common_bl.matches.domain.CheckMatchFavoriteStatusInteractor;
import com.valvorix.common.common_bl.matches.domain.CheckMatchSavedToDeviceCalendarInteractor;
import com.valvorix.common.common_bl.matches.domain.GetMatchPollInteractor;
import com.valvorix.common.common_bl.matches.domain.MatchPollVoteUseCase;
import com.valvorix.common.common_bl.matches.domain.RemoveFavoriteMatchesInfoInteractor;
import com.valvorix.common.common_bl.matches.domain.SaveFavoriteMatchesInfoInteractor;
import com.valvorix.common.common_bl.matches.domain.SaveMatchSavedToDeviceCalendarInteractor;
import com.valvorix.common.common_bl.page.domen.PageShareLinkInteractor;
import com.valvorix.common.common_ui.presentation.device_calendar.DeviceCalendarView;
import com.valvorix.common.common_utils.date.DateUtils;
import com.valvorix.common.common_utils.event_mediator.EventMediator;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.core_content_subscriptions.domain.interactor.ContentSubscriptionManager;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.core.core_network.source.ArticleSource;
import com.valvorix.features.match.feature_match_header.presentation.screen.MatchHeaderFragment;
import com.valvorix.features.match.feature_match_header.presentation.screen.MatchHeaderFragment_MembersInjector;
import com.valvorix.features.match.feature_match_header.presentation.screen.view_model.MatchHeaderViewModel_Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class DaggerMatchHeaderComponent {

    /**
     * Collects the external dependencies before build; it can only be obtained through builder(),
     * because its constructor is private.
     */
    public static final class Builder {
        private MatchHeaderDependencies dependenciesImpl;
        /**
         * No Builder method assigns this field, so build always creates a fresh MatchHeaderModule.
         */
        private MatchHeaderModule matchHeaderModule;

        private Builder() {
        }

        public Builder dependencies(MatchHeaderDependencies matchHeaderDependencies) {
            // Rejects null at once with a NullPointerException; calling this twice keeps the last
            // value.
            this.dependenciesImpl = Preconditions.checkNotNull(matchHeaderDependencies);
            return this;
        }

        public MatchHeaderComponent build() {
            if (this.matchHeaderModule == null) {
                this.matchHeaderModule = new MatchHeaderModule();
            }
            // Throws IllegalStateException naming MatchHeaderDependencies if dependencies was
            // never called; the module default above has already been set by then.
            Preconditions.checkBuilderRequirement(this.dependenciesImpl, MatchHeaderDependencies.class);
            // Each build creates a separate component with its own providers, so calling build
            // twice gives two components that share the same module and dependencies objects.
            return new MatchHeaderComponentImpl(this.matchHeaderModule, this.dependenciesImpl);
        }
    }

    /**
     * Holds the wired providers; every non-final field is assigned in initialize, so the providers
     * exist only once the constructor has returned.
     */
    private static final class MatchHeaderComponentImpl extends MatchHeaderComponent {
        private final MatchHeaderDependencies dependenciesImpl;
        private Provider dateProvider;
        private Provider eventMediatorProvider;
        /**
         * Holds the MatchHeaderLoaderFactory, which yields MatchHeaderLoaderInput.
         */
        private Provider interactorFactoryProvider;
        private Provider interactorProvider;
        /**
         * Holds the MatchHeaderMapperFactory, which yields MatchHeaderUIMapper.
         */
        private Provider mapperDependencyProvider;
        /**
         * Holds the MatchHeaderStateFactory, which yields MatchHeaderStateReducer; it reaches the
         * view model under this name.
         */
        private Provider mapperProvider;
        private MatchHeaderComponentImpl matchHeaderComponentImpl;
        private final MatchHeaderModule matchHeaderModule;
        /**
         * Holds the MatchHeaderMatchMapperFactory, which yields MatchPollUIMapper.
         */
        private Provider matchHeaderLoaderProvider;
        private Provider matchLookupProvider;
        private Provider matchMapperProvider;
        private Provider matchStateProvider;
        private Provider matchesGatewayProvider;
        private Provider matchesInteractorProvider;
        private Provider matchesRepositoryProvider;
        private Provider matchesUseCaseProvider;
        private Provider networkSourceProvider;
        private Provider navigationProvider;
        private Provider pageProvider;
        /**
         * Holds the MatchHeaderViewModel_Factory provider, which inject wraps in a Lazy for the
         * fragment.
         */
        private Provider presenterProvider;
        private Provider resourceManagerProvider;
        private Provider resultHandlerProvider;
        private Provider subscriptionProvider;

        /**
         * Stores the dependencies and the module before initialize, because the inject path reads
         * dependenciesImpl and matchHeaderModule directly rather than through providers.
         */
        private MatchHeaderComponentImpl(MatchHeaderModule matchHeaderModule, MatchHeaderDependencies matchHeaderDependencies) {
            this.matchHeaderComponentImpl = this;
            this.dependenciesImpl = matchHeaderDependencies;
            this.matchHeaderModule = matchHeaderModule;
            initialize(matchHeaderModule, matchHeaderDependencies);
        }

        /**
         * Order matters because each module factory receives provider objects that must already
         * exist. Network source and result handler come before the loader, and the loader before
         * the interactor. The poll mapper, resource manager and date providers come before the UI
         * mapper that feeds the state reducer. No dependency getter runs here, because values are
         * fetched only when a provider's get is called.
         */
        private void initialize(MatchHeaderModule matchHeaderModule, MatchHeaderDependencies matchHeaderDependencies) {
            NavigationProvider navigationProvider = new NavigationProvider(matchHeaderDependencies);
            this.navigationProvider = navigationProvider;
            this.networkSourceProvider = new NetworkSourceProvider(matchHeaderDependencies);
            ResultHandlerProvider resultHandlerProvider = new ResultHandlerProvider(matchHeaderDependencies);
            this.resultHandlerProvider = resultHandlerProvider;
            // The loader factory is stored in interactorFactoryProvider and is also passed as the
            // interactor factory's input, so each interactor get builds a loader from the network
            // source and result handler current at that moment.
            this.interactorProvider = MatchHeaderInteractorFactory.create(matchHeaderModule, this.interactorFactoryProvider = MatchHeaderLoaderFactory.create(matchHeaderModule, this.networkSourceProvider, resultHandlerProvider));
            this.pageProvider = new PageProvider(matchHeaderDependencies);
            this.resourceManagerProvider = new ResourceManagerProvider(matchHeaderDependencies);
            this.dateProvider = new DateProvider(matchHeaderDependencies);
            // The poll mapper provider is kept in matchHeaderLoaderProvider and is also passed as
            // the UI mapper factory's last input.
            Provider pollMapperProvider = MatchHeaderMatchMapperFactory.create(matchHeaderModule);
            this.matchHeaderLoaderProvider = pollMapperProvider;
            MatchHeaderMapperFactory mapperFactory = MatchHeaderMapperFactory.create(matchHeaderModule, this.resourceManagerProvider, this.dateProvider, pollMapperProvider);
            this.mapperDependencyProvider = mapperFactory;
            // Each reducer get asks mapperFactory for a MatchHeaderUIMapper again, which in turn
            // resolves the resource manager, date utils and poll mapper again.
            this.mapperProvider = MatchHeaderStateFactory.create(matchHeaderModule, mapperFactory);
            this.subscriptionProvider = new SubscriptionProvider(matchHeaderDependencies);
            this.matchesInteractorProvider = new MatchesInteractorProvider(matchHeaderDependencies);
            this.matchesUseCaseProvider = new MatchesUseCaseProvider(matchHeaderDependencies);
            this.matchesRepositoryProvider = new MatchesRepositoryProvider(matchHeaderDependencies);
            this.eventMediatorProvider = new EventMediatorProvider(matchHeaderDependencies);
            this.matchesGatewayProvider = new MatchesGatewayProvider(matchHeaderDependencies);
            this.matchStateProvider = new MatchStateProvider(matchHeaderDependencies);
            this.matchMapperProvider = new MatchMapperProvider(matchHeaderDependencies);
            MatchLookupProvider matchLookupProvider = new MatchLookupProvider(matchHeaderDependencies);
            this.matchLookupProvider = matchLookupProvider;
            // Passes thirteen providers to the view model factory in this positional order. The
            // resource manager, date, network source and result handler providers reach the view
            // model only indirectly, through the interactor and mapper chains. The local
            // navigationProvider and matchLookupProvider are the same objects as the fields of
            // those names.
            this.presenterProvider = MatchHeaderViewModel_Factory.create(navigationProvider, this.interactorProvider, this.pageProvider, this.mapperProvider, this.subscriptionProvider, this.matchesInteractorProvider, this.matchesUseCaseProvider, this.matchesRepositoryProvider, this.eventMediatorProvider, this.matchesGatewayProvider, this.matchStateProvider, this.matchMapperProvider, matchLookupProvider);
        }

        @Override // com.valvorix.features.match.feature_match_header.di.MatchHeaderComponent
        public void inject(MatchHeaderFragment matchHeaderFragment) {
            injectMatchHeaderFragment(matchHeaderFragment);
        }

        /**
         * Writes the view model factory first, as a Lazy, and then the device calendar, event
         * mediator, share formatter and share helper, which are all fetched now. A null from any
         * of those eager getters throws NullPointerException before the fields after it are
         * written.
         */
        private MatchHeaderFragment injectMatchHeaderFragment(MatchHeaderFragment matchHeaderFragment) {
            // DoubleCheck.lazy resolves presenterProvider once on the first get and caches the
            // result; each inject call wraps a new Lazy, so two fragments injected by one
            // component do not share that cached value.
            MatchHeaderFragment_MembersInjector.injectViewModelFactory(matchHeaderFragment, dagger.internal.DoubleCheck.lazy(this.presenterProvider));
            MatchHeaderFragment_MembersInjector.injectDeviceCalendar(matchHeaderFragment, createDeviceCalendar());
            // getEventMediator is read here directly and again, separately, through
            // EventMediatorProvider when the view model is built.
            MatchHeaderFragment_MembersInjector.injectEventMediator(matchHeaderFragment, Preconditions.checkNotNullFromComponent(this.dependenciesImpl.getEventMediator()));
            // getShareFormatter supplies a ScreenWidgetsImageShareHandler, which is injected as
            // the share manager.
            MatchHeaderFragment_MembersInjector.injectShareManager(matchHeaderFragment, Preconditions.checkNotNullFromComponent(this.dependenciesImpl.getShareFormatter()));
            MatchHeaderFragment_MembersInjector.injectShareHelper(matchHeaderFragment, Preconditions.checkNotNullFromComponent(this.dependenciesImpl.getShareHelper()));
            return matchHeaderFragment;
        }

        /**
         * Builds a new DeviceCalendarView on each call from the database object current at that
         * moment; a null database or a null module result throws NullPointerException.
         */
        private DeviceCalendarView createDeviceCalendar() {
            return MatchHeaderDeviceCalendarFactory.provideDeviceCalendar(this.matchHeaderModule, Preconditions.checkNotNullFromComponent(this.dependenciesImpl.getDatabase()));
        }

        /**
         * This adapter and each one below keep the dependencies object and call one getter on
         * every get with no caching, throwing NullPointerException if the getter returns null; the
         * getter decides the returned type.
         */
        private static final class DateProvider implements Provider {
            private final MatchHeaderDependencies dependenciesImpl;

            DateProvider(MatchHeaderDependencies matchHeaderDependencies) {
                this.dependenciesImpl = matchHeaderDependencies;
            }

            @Override // javax.inject.Provider
            public DateUtils get() {
                return Preconditions.checkNotNullFromComponent(this.dependenciesImpl.getDateFormatter());
            }
        }

        private static final class EventMediatorProvider implements Provider {
            private final MatchHeaderDependencies dependenciesImpl;

            EventMediatorProvider(MatchHeaderDependencies matchHeaderDependencies) {
                this.dependenciesImpl = matchHeaderDependencies;
            }

            @Override // javax.inject.Provider
            public EventMediator get() {
                return Preconditions.checkNotNullFromComponent(this.dependenciesImpl.getEventMediator());
            }
        }

        private static final class MatchLookupProvider implements Provider {
            private final MatchHeaderDependencies dependenciesImpl;

            MatchLookupProvider(MatchHeaderDependencies matchHeaderDependencies) {
                this.dependenciesImpl = matchHeaderDependencies;
            }

            @Override // javax.inject.Provider
            public CheckMatchSavedToDeviceCalendarInteractor get() {
                // Returns the CheckMatchSavedToDeviceCalendarInteractor from getMatchLookup, which
                // is the last argument to the view model factory.
                return Preconditions.checkNotNullFromComponent(this.dependenciesImpl.getMatchLookup());
            }
        }

        private static final class MatchMapperProvider implements Provider {
            private final MatchHeaderDependencies dependenciesImpl;

            MatchMapperProvider(MatchHeaderDependencies matchHeaderDependencies) {
                this.dependenciesImpl = matchHeaderDependencies;
            }

            @Override // javax.inject.Provider
            public SaveMatchSavedToDeviceCalendarInteractor get() {
                // Returns the SaveMatchSavedToDeviceCalendarInteractor supplied by
                // getMatchMapperSource.
                return Preconditions.checkNotNullFromComponent(this.dependenciesImpl.getMatchMapperSource());
            }
        }

        private static final class MatchStateProvider implements Provider {
            private final MatchHeaderDependencies dependenciesImpl;

            MatchStateProvider(MatchHeaderDependencies matchHeaderDependencies) {
                this.dependenciesImpl = matchHeaderDependencies;
            }

            @Override // javax.inject.Provider
            public MatchPollVoteUseCase get() {
                // Returns the MatchPollVoteUseCase supplied by getMatchesStore.
                return Preconditions.checkNotNullFromComponent(this.dependenciesImpl.getMatchesStore());
            }
        }

        private static final class MatchesGatewayProvider implements Provider {
            private final MatchHeaderDependencies dependenciesImpl;

            MatchesGatewayProvider(MatchHeaderDependencies matchHeaderDependencies) {
                this.dependenciesImpl = matchHeaderDependencies;
            }

            @Override // javax.inject.Provider
            public GetMatchPollInteractor get() {
                // Returns the GetMatchPollInteractor supplied by getMatchesGateway.
                return Preconditions.checkNotNullFromComponent(this.dependenciesImpl.getMatchesGateway());
            }
        }

        private static final class MatchesInteractorProvider implements Provider {
            private final MatchHeaderDependencies dependenciesImpl;

            MatchesInteractorProvider(MatchHeaderDependencies matchHeaderDependencies) {
                this.dependenciesImpl = matchHeaderDependencies;
            }

            @Override // javax.inject.Provider
            public CheckMatchFavoriteStatusInteractor get() {
                // Returns the CheckMatchFavoriteStatusInteractor supplied by getMatchesInteractor.
                return Preconditions.checkNotNullFromComponent(this.dependenciesImpl.getMatchesInteractor());
            }
        }

        private static final class MatchesRepositoryProvider implements Provider {
            private final MatchHeaderDependencies dependenciesImpl;

            MatchesRepositoryProvider(MatchHeaderDependencies matchHeaderDependencies) {
                this.dependenciesImpl = matchHeaderDependencies;
            }

            @Override // javax.inject.Provider
            public RemoveFavoriteMatchesInfoInteractor get() {
                // Returns the RemoveFavoriteMatchesInfoInteractor supplied by
                // getMatchesRepository.
                return Preconditions.checkNotNullFromComponent(this.dependenciesImpl.getMatchesRepository());
            }
        }

        private static final class MatchesUseCaseProvider implements Provider {
            private final MatchHeaderDependencies dependenciesImpl;

            MatchesUseCaseProvider(MatchHeaderDependencies matchHeaderDependencies) {
                this.dependenciesImpl = matchHeaderDependencies;
            }

            @Override // javax.inject.Provider
            public SaveFavoriteMatchesInfoInteractor get() {
                // Returns the SaveFavoriteMatchesInfoInteractor supplied by getMatchesUseCase.
                return Preconditions.checkNotNullFromComponent(this.dependenciesImpl.getMatchesUseCase());
            }
        }

        private static final class NavigationProvider implements Provider {
            private final MatchHeaderDependencies dependenciesImpl;

            NavigationProvider(MatchHeaderDependencies matchHeaderDependencies) {
                this.dependenciesImpl = matchHeaderDependencies;
            }

            @Override // javax.inject.Provider
            public NavigationRouter get() {
                return Preconditions.checkNotNullFromComponent(this.dependenciesImpl.getNavigation());
            }
        }

        private static final class NetworkSourceProvider implements Provider {
            private final MatchHeaderDependencies dependenciesImpl;

            NetworkSourceProvider(MatchHeaderDependencies matchHeaderDependencies) {
                this.dependenciesImpl = matchHeaderDependencies;
            }

            @Override // javax.inject.Provider
            public ArticleSource get() {
                // Called by the loader factory before the result handler, so a null here stops the
                // loader build before getResultHandler runs.
                return Preconditions.checkNotNullFromComponent(this.dependenciesImpl.getNetworkSource());
            }
        }

        private static final class PageProvider implements Provider {
            private final MatchHeaderDependencies dependenciesImpl;

            PageProvider(MatchHeaderDependencies matchHeaderDependencies) {
                this.dependenciesImpl = matchHeaderDependencies;
            }

            @Override // javax.inject.Provider
            public PageShareLinkInteractor get() {
                return Preconditions.checkNotNullFromComponent(this.dependenciesImpl.getPageInteractor());
            }
        }

        private static final class ResourceManagerProvider implements Provider {
            private final MatchHeaderDependencies dependenciesImpl;

            ResourceManagerProvider(MatchHeaderDependencies matchHeaderDependencies) {
                this.dependenciesImpl = matchHeaderDependencies;
            }

            @Override // javax.inject.Provider
            public ResourceManager get() {
                return Preconditions.checkNotNullFromComponent(this.dependenciesImpl.getResourceManager());
            }
        }

        private static final class ResultHandlerProvider implements Provider {
            private final MatchHeaderDependencies dependenciesImpl;

            ResultHandlerProvider(MatchHeaderDependencies matchHeaderDependencies) {
                this.dependenciesImpl = matchHeaderDependencies;
            }

            @Override // javax.inject.Provider
            public ResultHandler get() {
                return Preconditions.checkNotNullFromComponent(this.dependenciesImpl.getResultHandler());
            }
        }

        private static final class SubscriptionProvider implements Provider {
            private final MatchHeaderDependencies dependenciesImpl;

            SubscriptionProvider(MatchHeaderDependencies matchHeaderDependencies) {
                this.dependenciesImpl = matchHeaderDependencies;
            }

            @Override // javax.inject.Provider
            public ContentSubscriptionManager get() {
                // The cast is to the getter's own declared type, so it cannot fail for a non-null
                // value.
                return (ContentSubscriptionManager) Preconditions.checkNotNullFromComponent(this.dependenciesImpl.getSubscriptionInteractor());
            }
        }
    }

    /**
     * Returns a new Builder on each call, so builders are never shared.
     */
    public static Builder builder() {
        return new Builder();
    }
}
