/*
 * Assembles the object graph for the tag matches screens from a caller-supplied
 * TagMatchesDependencies and a TagMatchesModule. build passes both to TagMatchesComponentImpl,
 * whose constructor stores the dependencies and then assigns every provider field, first in
 * initialize and then in initializeTeamProviders. Outside objects arrive through small adapter
 * classes, each calling one dependencies accessor per get. Module bindings are lambdas or factory
 * classes that call the module per get. None of these providers caches, so every lookup goes back
 * to its source; the only memoizing wrapper here is the DoubleCheck Lazy over the ads delegate
 * factory made at each fragment injection.
 */
package com.valvorix.features.tags.feature_tag_matches.di;

import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor;
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor;
import com.valvorix.common.common_bl.matches.domain.GetFavoriteMatchesInfoInteractor;
import com.valvorix.common.common_bl.matches.domain.GetMatchesInteractor;
import com.valvorix.common.common_bl.matches.domain.GetTeamFiltersInteractor;
import com.valvorix.common.common_bl.matches.domain.GetTournamentMatchesUseCase;
import com.valvorix.common.common_bl.matches.domain.RemoveFavoriteMatchesInfoInteractor;
import com.valvorix.common.common_bl.matches.domain.SaveFavoriteMatchesInfoInteractor;
import com.valvorix.common.common_bl.matches.domain.TournamentMatchesInteractor;
import com.valvorix.common.common_bl.page.domen.PageShareLinkInteractor;
import com.valvorix.common.common_utils.date.DateUtils;
import com.valvorix.common.common_utils.event_mediator.EventMediator;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.common.common_ui.presentation.mapper.matches.MatchTeaserMapper;
import com.valvorix.common_tool.share.ImageShareHandler;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_ads.domain.AdsManager;
import com.valvorix.core.core_ads.presentation.AdsDelegateFactory;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.features.tags.feature_tag_matches.presentation.mapper.TagMatchesFilterMapper;
import com.valvorix.features.tags.feature_tag_matches.presentation.mapper.TagMatchesItemsMapper;
import com.valvorix.features.tags.feature_tag_matches.presentation.mapper.TagMatchesStateMapper;
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.TagTeamMatchesFragment;
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.view_model.TagTeamMatchesViewModelFactory;
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.TagTournamentMatchesFragment;
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.view_model.TagTournamentMatchesViewModelFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Hand-wired graph for the tag matches screens. It yields TagMatchesComponent and injects the
 * team and tournament match fragments.
 */
public final class DaggerTagMatchesComponent {
    public static final class Builder {
        private TagMatchesDependencies dependencies;
        /**
         * No builder method assigns this field, so it is null at the first build, and build then
         * creates the module.
         */
        private TagMatchesModule tagMatchesModule;

        private Builder() {
        }

        /**
         * The module falls back to a default instance. Dependencies have no default:
         * checkBuilderRequirement throws if tagMatchesDependencies was never called.
         */
        public TagMatchesComponent build() {
            if (this.tagMatchesModule == null) {
                this.tagMatchesModule = new TagMatchesModule();
            }
            Preconditions.checkBuilderRequirement(this.dependencies, TagMatchesDependencies.class);
            // Each build returns a new component with its own provider instances. Two builds from
            // one builder share the dependencies object and the module created during the first
            // build, but no providers.
            return new TagMatchesComponentImpl(this.tagMatchesModule, this.dependencies);
        }

        public Builder tagMatchesDependencies(TagMatchesDependencies tagMatchesDependencies) {
            // checkNotNull throws a NullPointerException right here for a null argument instead of
            // waiting for build; a second call replaces the earlier value.
            this.dependencies = Preconditions.checkNotNull(tagMatchesDependencies);
            return this;
        }
    }

    /**
     * Each call returns an independent builder; the private constructor makes this the only way to
     * obtain one.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Every provider field has the raw dagger Provider type, so what a field yields is fixed only
     * by the object initialize assigns to it. The lambdas cast each result, which means a miswired
     * field fails with a ClassCastException at get time rather than at compile time.
     */
    private static final class TagMatchesComponentImpl extends TagMatchesComponent {
        /**
         * Yields the footer banner interactor through AdsDomainProvider.
         */
        private dagger.internal.Provider adsDomainProvider;
        private dagger.internal.Provider getHeaderBannerAdInteractorProvider;
        private dagger.internal.Provider adsInteractorProvider;
        /**
         * Yields the AdsDelegateFactory; each fragment injection wraps it in its own DoubleCheck
         * Lazy.
         */
        private dagger.internal.Provider adsPresenterProvider;
        private dagger.internal.Provider analyticsInteractorProvider;
        private dagger.internal.Provider analyticsProvider;
        private final TagMatchesComponentImpl componentRef = this;
        private final TagMatchesDependencies dependencies;
        private dagger.internal.Provider eventMediatorProvider;
        /**
         * Yields the MatchTeaserMapper built by TagMatchesMapper_Factory.
         */
        private dagger.internal.Provider mapperProvider;
        /**
         * Yields GetMatchesInteractor, used only by the team view-model factory.
         */
        private dagger.internal.Provider matchesConverterProvider;
        /**
         * Yields GetFavoriteMatchesInfoInteractor, passed to both view-model factories.
         */
        private dagger.internal.Provider matchesEntitiesProvider;
        /**
         * Yields TournamentMatchesInteractor, used only by the tournament view-model factory.
         */
        private dagger.internal.Provider matchesInteractorProvider;
        /**
         * Yields SaveFavoriteMatchesInfoInteractor.
         */
        private dagger.internal.Provider matchesRelationsProvider;
        /**
         * Yields GetTournamentMatchesUseCase, used by the tournament factory only.
         */
        private dagger.internal.Provider matchesRepositoryProvider;
        /**
         * Yields RemoveFavoriteMatchesInfoInteractor.
         */
        private dagger.internal.Provider matchesSettingsProvider;
        /**
         * Yields GetTeamFiltersInteractor, used by the team factory only.
         */
        private dagger.internal.Provider matchesStoreProvider;
        /**
         * Yields the TagMatchesFilterMapper that both UI-mapper lambdas consume.
         */
        private dagger.internal.Provider matchesUIMapperProvider;
        /**
         * Yields PageShareLinkInteractor.
         */
        private dagger.internal.Provider matchesUseCaseProvider;
        private dagger.internal.Provider navigationProvider;
        /**
         * Yields the TagMatchesRequestMapper, whose provider both view-model factories share.
         */
        private dagger.internal.Provider requestMapperProvider;
        private dagger.internal.Provider resourceManagerProvider;
        private dagger.internal.Provider teamDateFormatterProvider;
        private dagger.internal.Provider teamReducerProvider;
        private dagger.internal.Provider teamUIMapperProvider;
        /**
         * Yields DateUtils, which feeds the teaser mapper and both date-formatter lambdas.
         */
        private dagger.internal.Provider timeUtilsProvider;
        private dagger.internal.Provider tournamentDateFormatterProvider;
        private dagger.internal.Provider tournamentReducerProvider;
        private dagger.internal.Provider tournamentUIMapperProvider;

        /**
         * Each adapter class here holds the dependencies object and calls exactly one accessor on
         * every get. checkNotNullFromComponent turns a null return into a NullPointerException at
         * that get, not at build, so a missing object surfaces only when its provider is first
         * asked.
         */
        private static final class AdsDomainProvider implements dagger.internal.Provider {
            private final TagMatchesDependencies dependencies;

            AdsDomainProvider(TagMatchesDependencies tagMatchesDependencies) {
                this.dependencies = tagMatchesDependencies;
            }

            @Override
            public GetFooterBannerAdInteractor get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getFooterBannerAdInteractor());
            }
        }

        /**
         * Supplies the header banner interactor; both view-model factories receive it eighth,
         * right after the share-link provider.
         */
        private static final class GetHeaderBannerAdInteractorProvider implements dagger.internal.Provider {
            private final TagMatchesDependencies dependencies;

            GetHeaderBannerAdInteractorProvider(TagMatchesDependencies tagMatchesDependencies) {
                this.dependencies = tagMatchesDependencies;
            }

            @Override
            public GetHeaderBannerAdInteractor get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getHeaderBannerAdInteractor());
            }
        }

        /**
         * Supplies AdsManager and is wired as adsInteractorProvider into both view model
         * factories.
         */
        private static final class AdsInteractorProvider implements dagger.internal.Provider {
            private final TagMatchesDependencies dependencies;

            AdsInteractorProvider(TagMatchesDependencies tagMatchesDependencies) {
                this.dependencies = tagMatchesDependencies;
            }

            @Override
            public AdsManager get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.adsRepository());
            }
        }

        /**
         * Backs adsPresenterProvider. It never reaches a view-model factory and is only wrapped
         * into the fragments' adsDelegatesProvider.
         */
        private static final class AdsDelegateFactoryProvider implements dagger.internal.Provider {
            private final TagMatchesDependencies dependencies;

            AdsDelegateFactoryProvider(TagMatchesDependencies tagMatchesDependencies) {
                this.dependencies = tagMatchesDependencies;
            }

            @Override
            public AdsDelegateFactory get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.adsDelegateFactory());
            }
        }

        /**
         * Feeds only TagMatchesAnalyticsInteractor_Factory; the view-model factories get the
         * wrapped analytics interactor, not the tracker.
         */
        private static final class AnalyticsProvider implements dagger.internal.Provider {
            private final TagMatchesDependencies dependencies;

            AnalyticsProvider(TagMatchesDependencies tagMatchesDependencies) {
                this.dependencies = tagMatchesDependencies;
            }

            @Override
            public AnalyticsTracker get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.analyticsTracker());
            }
        }

        private static final class EventMediatorProvider implements dagger.internal.Provider {
            private final TagMatchesDependencies dependencies;

            EventMediatorProvider(TagMatchesDependencies tagMatchesDependencies) {
                this.dependencies = tagMatchesDependencies;
            }

            @Override
            public EventMediator get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.eventMediator());
            }
        }

        private static final class MatchesConverterProvider implements dagger.internal.Provider {
            private final TagMatchesDependencies dependencies;

            MatchesConverterProvider(TagMatchesDependencies tagMatchesDependencies) {
                this.dependencies = tagMatchesDependencies;
            }

            @Override
            public GetMatchesInteractor get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getMatchesInteractor());
            }
        }

        private static final class MatchesEntitiesProvider implements dagger.internal.Provider {
            private final TagMatchesDependencies dependencies;

            MatchesEntitiesProvider(TagMatchesDependencies tagMatchesDependencies) {
                this.dependencies = tagMatchesDependencies;
            }

            @Override
            public GetFavoriteMatchesInfoInteractor get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getFavoriteMatchesInfoInteractor());
            }
        }

        private static final class MatchesInteractorProvider implements dagger.internal.Provider {
            private final TagMatchesDependencies dependencies;

            MatchesInteractorProvider(TagMatchesDependencies tagMatchesDependencies) {
                this.dependencies = tagMatchesDependencies;
            }

            @Override
            public TournamentMatchesInteractor get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.tournamentMatchesInteractor());
            }
        }

        private static final class MatchesRelationsProvider implements dagger.internal.Provider {
            private final TagMatchesDependencies dependencies;

            MatchesRelationsProvider(TagMatchesDependencies tagMatchesDependencies) {
                this.dependencies = tagMatchesDependencies;
            }

            @Override
            public SaveFavoriteMatchesInfoInteractor get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.saveFavoriteMatchesInfoInteractor());
            }
        }

        private static final class MatchesRepositoryProvider implements dagger.internal.Provider {
            private final TagMatchesDependencies dependencies;

            MatchesRepositoryProvider(TagMatchesDependencies tagMatchesDependencies) {
                this.dependencies = tagMatchesDependencies;
            }

            @Override
            public GetTournamentMatchesUseCase get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getTournamentMatchesUseCase());
            }
        }

        private static final class MatchesSettingsProvider implements dagger.internal.Provider {
            private final TagMatchesDependencies dependencies;

            MatchesSettingsProvider(TagMatchesDependencies tagMatchesDependencies) {
                this.dependencies = tagMatchesDependencies;
            }

            @Override
            public RemoveFavoriteMatchesInfoInteractor get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.removeFavoriteMatchesInfoInteractor());
            }
        }

        private static final class MatchesStoreProvider implements dagger.internal.Provider {
            private final TagMatchesDependencies dependencies;

            MatchesStoreProvider(TagMatchesDependencies tagMatchesDependencies) {
                this.dependencies = tagMatchesDependencies;
            }

            @Override
            public GetTeamFiltersInteractor get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getTeamFiltersInteractor());
            }
        }

        private static final class MatchesUseCaseProvider implements dagger.internal.Provider {
            private final TagMatchesDependencies dependencies;

            MatchesUseCaseProvider(TagMatchesDependencies tagMatchesDependencies) {
                this.dependencies = tagMatchesDependencies;
            }

            @Override
            public PageShareLinkInteractor get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.pageShareLinkInteractor());
            }
        }

        private static final class NavigationProvider implements dagger.internal.Provider {
            private final TagMatchesDependencies dependencies;

            NavigationProvider(TagMatchesDependencies tagMatchesDependencies) {
                this.dependencies = tagMatchesDependencies;
            }

            @Override
            public NavigationRouter get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.navigationRouter());
            }
        }

        private static final class ResourceManagerProvider implements dagger.internal.Provider {
            private final TagMatchesDependencies dependencies;

            ResourceManagerProvider(TagMatchesDependencies tagMatchesDependencies) {
                this.dependencies = tagMatchesDependencies;
            }

            @Override
            public ResourceManager get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.resourceManager());
            }
        }

        private static final class TimeUtilsProvider implements dagger.internal.Provider {
            private final TagMatchesDependencies dependencies;

            TimeUtilsProvider(TagMatchesDependencies tagMatchesDependencies) {
                this.dependencies = tagMatchesDependencies;
            }

            @Override
            public DateUtils get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.dateUtils());
            }
        }

        /**
         * Order matters for the create calls, which capture the provider fields as they are at
         * that moment, so a source must be assigned before any factory that takes it. For example,
         * analyticsProvider precedes analyticsInteractorProvider, and timeUtilsProvider and
         * resourceManagerProvider precede mapperProvider. The module lambdas read the fields when
         * called.
         */
        private void initialize(TagMatchesModule tagMatchesModule, TagMatchesDependencies tagMatchesDependencies) {
            this.adsPresenterProvider = new AdsDelegateFactoryProvider(tagMatchesDependencies);
            this.matchesInteractorProvider = new MatchesInteractorProvider(tagMatchesDependencies);
            this.matchesRepositoryProvider = new MatchesRepositoryProvider(tagMatchesDependencies);
            this.analyticsProvider = new AnalyticsProvider(tagMatchesDependencies);
            this.analyticsInteractorProvider = TagMatchesAnalyticsInteractor_Factory.create(tagMatchesModule, this.analyticsProvider);
            this.resourceManagerProvider = new ResourceManagerProvider(tagMatchesDependencies);
            // Each get calls resourceManager() once and provideFiltersUIMapper once, so every
            // caller gets a fresh call result.
            this.matchesUIMapperProvider = () -> tagMatchesModule.provideFiltersUIMapper((ResourceManager) this.resourceManagerProvider.get());
            this.timeUtilsProvider = new TimeUtilsProvider(tagMatchesDependencies);
            this.mapperProvider = TagMatchesMapper_Factory.create(tagMatchesModule, this.timeUtilsProvider, this.resourceManagerProvider);
            // Worked trace of one get: resourceManager() is called three times (once directly,
            // once through matchesUIMapperProvider, once through mapperProvider), dateUtils()
            // once, and three module methods run: provideFiltersUIMapper,
            // provideMatchTeaserUIMapper and provideTournamentUIMapper.
            this.tournamentUIMapperProvider = () -> tagMatchesModule.provideTournamentUIMapper((ResourceManager) this.resourceManagerProvider.get(), (TagMatchesFilterMapper) this.matchesUIMapperProvider.get(), (MatchTeaserMapper) this.mapperProvider.get());
            // Casts the tournament UI mapper to TagMatchesItemsMapper, so
            // provideTournamentUIMapper must return that type or this get throws a
            // ClassCastException. Each get repeats the whole chain above and then adds a fourth
            // module call.
            this.tournamentReducerProvider = () -> tagMatchesModule.provideTournamentStateProvider((TagMatchesItemsMapper) this.tournamentUIMapperProvider.get());
            // Takes only the module, since provideScreenConfig needs no other binding.
            this.requestMapperProvider = TagMatchesScreenModule_ProvideFactory.create(tagMatchesModule);
            // Fetches DateUtils again for each state builder it asks the module for.
            this.tournamentDateFormatterProvider = () -> tagMatchesModule.provideTournamentStateBuilder((DateUtils) this.timeUtilsProvider.get());
            // The adapters from here on read only tagMatchesDependencies, so their place in this
            // sequence is free. The view-model factories that take them are built in the inject
            // methods, after the constructor has returned.
            this.matchesUseCaseProvider = new MatchesUseCaseProvider(tagMatchesDependencies);
            this.getHeaderBannerAdInteractorProvider = new GetHeaderBannerAdInteractorProvider(tagMatchesDependencies);
            this.adsDomainProvider = new AdsDomainProvider(tagMatchesDependencies);
            this.adsInteractorProvider = new AdsInteractorProvider(tagMatchesDependencies);
            this.navigationProvider = new NavigationProvider(tagMatchesDependencies);
            this.eventMediatorProvider = new EventMediatorProvider(tagMatchesDependencies);
            this.matchesEntitiesProvider = new MatchesEntitiesProvider(tagMatchesDependencies);
            this.matchesRelationsProvider = new MatchesRelationsProvider(tagMatchesDependencies);
            this.matchesSettingsProvider = new MatchesSettingsProvider(tagMatchesDependencies);
            this.matchesConverterProvider = new MatchesConverterProvider(tagMatchesDependencies);
            this.matchesStoreProvider = new MatchesStoreProvider(tagMatchesDependencies);
            // Unlike the tournament side, provideTeamUIMapper takes no ResourceManager directly,
            // yet one get still calls resourceManager() twice, once through the filter mapper and
            // once through the teaser mapper.
            this.teamUIMapperProvider = () -> tagMatchesModule.provideTeamUIMapper((TagMatchesFilterMapper) this.matchesUIMapperProvider.get(), (MatchTeaserMapper) this.mapperProvider.get());
        }

        /**
         * Assigns the last two team bindings. teamViewModel reads these fields when it runs, so
         * they must be set before any injectTeamFragment call; the constructor ensures this by
         * calling this method right after initialize.
         */
        private void initializeTeamProviders(TagMatchesModule tagMatchesModule, TagMatchesDependencies tagMatchesDependencies) {
            // Casts the team UI mapper to TagMatchesStateMapper, the team counterpart of the
            // TagMatchesItemsMapper cast on the tournament side; each get runs the full team
            // UI-mapper chain and then provideTeamStateProvider.
            this.teamReducerProvider = () -> tagMatchesModule.provideTeamStateProvider((TagMatchesStateMapper) this.teamUIMapperProvider.get());
            this.teamDateFormatterProvider = () -> tagMatchesModule.provideTeamStateBuilder((DateUtils) this.timeUtilsProvider.get());
        }

        /**
         * Fills three fragment fields. DoubleCheck.lazy lets this fragment's adsDelegatesProvider
         * reuse the first AdsDelegateFactory it obtains, while any later injection gets a new
         * Lazy. The view-model factory is also built anew per injection. imageShareHandler is read
         * eagerly, so a null there throws during injection, unlike the provider-backed objects.
         */
        private TagTeamMatchesFragment injectTagTeamMatchesFragment(TagTeamMatchesFragment tagTeamMatchesFragment) {
            tagTeamMatchesFragment.adsDelegatesProvider = DoubleCheck.lazy(this.adsPresenterProvider);
            tagTeamMatchesFragment.viewModelFactory = teamViewModel();
            // The cast requires the ScreenWidgetsImageShareHandler returned by dependencies to
            // also be an ImageShareHandler, or injection throws a ClassCastException.
            tagTeamMatchesFragment.screenWidgetsCaptureRegister = (ImageShareHandler) Preconditions.checkNotNullFromComponent(this.dependencies.imageShareHandler());
            return tagTeamMatchesFragment;
        }

        /**
         * Mirrors the team injection with the tournament view-model factory; here the handler is
         * assigned without a cast.
         */
        private TagTournamentMatchesFragment injectTagTournamentMatchesFragment(TagTournamentMatchesFragment tagTournamentMatchesFragment) {
            tagTournamentMatchesFragment.adsDelegatesProvider = DoubleCheck.lazy(this.adsPresenterProvider);
            tagTournamentMatchesFragment.viewModelFactory = tournamentViewModel();
            tagTournamentMatchesFragment.screenWidgetsCaptureRegister = Preconditions.checkNotNullFromComponent(this.dependencies.imageShareHandler());
            return tagTournamentMatchesFragment;
        }

        /**
         * Passes providers, not resolved objects, so this method itself fetches nothing. The
         * fifteen arguments are raw providers matched by position, so swapping two still compiles.
         * The team list starts with matchesConverterProvider and matchesStoreProvider and places
         * eventMediatorProvider fifteenth.
         */
        private TagTeamMatchesViewModelFactory teamViewModel() {
            return new TagTeamMatchesViewModelFactory(this.matchesConverterProvider, this.matchesStoreProvider, this.analyticsInteractorProvider, this.teamReducerProvider, this.requestMapperProvider, this.teamDateFormatterProvider, this.matchesUseCaseProvider, this.getHeaderBannerAdInteractorProvider, this.adsDomainProvider, this.adsInteractorProvider, this.navigationProvider, this.matchesEntitiesProvider, this.matchesRelationsProvider, this.matchesSettingsProvider, this.eventMediatorProvider);
        }

        /**
         * Tournament counterpart: it starts with matchesInteractorProvider and
         * matchesRepositoryProvider and puts eventMediatorProvider twelfth, before the three
         * favorite-match providers, where the team list puts it last. Each list must follow its
         * own factory's constructor order.
         */
        private TagTournamentMatchesViewModelFactory tournamentViewModel() {
            return new TagTournamentMatchesViewModelFactory(this.matchesInteractorProvider, this.matchesRepositoryProvider, this.analyticsInteractorProvider, this.tournamentReducerProvider, this.requestMapperProvider, this.tournamentDateFormatterProvider, this.matchesUseCaseProvider, this.getHeaderBannerAdInteractorProvider, this.adsDomainProvider, this.adsInteractorProvider, this.navigationProvider, this.eventMediatorProvider, this.matchesEntitiesProvider, this.matchesRelationsProvider, this.matchesSettingsProvider);
        }

        /**
         * Entry point declared by TagMatchesComponent; the fragment returned by the helper is
         * discarded, since injection works by mutating the instance passed in.
         */
        @Override
        public void injectTeamFragment(TagTeamMatchesFragment tagTeamMatchesFragment) {
            injectTagTeamMatchesFragment(tagTeamMatchesFragment);
        }

        /**
         * Same contract for the tournament fragment.
         */
        @Override
        public void injectTournamentFragment(TagTournamentMatchesFragment tagTournamentMatchesFragment) {
            injectTagTournamentMatchesFragment(tagTournamentMatchesFragment);
        }

        /**
         * this.dependencies is read only by the inject helpers, for imageShareHandler, while the
         * initializers get the same object as a parameter. Both initializers finish before the
         * constructor returns, so every provider field is set before any injection reads it.
         */
        private TagMatchesComponentImpl(TagMatchesModule tagMatchesModule, TagMatchesDependencies tagMatchesDependencies) {
            this.dependencies = tagMatchesDependencies;
            initialize(tagMatchesModule, tagMatchesDependencies);
            initializeTeamProviders(tagMatchesModule, tagMatchesDependencies);
        }
    }
}
