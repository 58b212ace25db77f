/*
 * Assembles the tag statistics component from a TagStatisticsDependencies object and a
 * TagStatisticsModule, then injects the person and tournament statistics fragments. Builder
 * collects the dependencies, creates a default module when none is set, and hands both to
 * TagStatisticsComponentImpl. The constructor builds a graph of provider objects in two passes.
 * The first pass makes wrappers that read single values from the dependencies plus module
 * factories that combine them into mappers, state and reducers; the second adds more of both. Each
 * fragment injection then receives the ads delegate provider, a view model factory newly built
 * from these providers, and the image share handler read straight from the dependencies.
 */
package com.valvorix.features.tags.feature_tag_statistics.di;

import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor;
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor;
import com.valvorix.common.common_bl.players.domain.CheckShouldShowPlayerStatsHintInteractor;
import com.valvorix.common.common_bl.players.domain.DismissPlayerStatsHintInteractor;
import com.valvorix.common.common_bl.players.domain.GetPlayerMatchStatsInfoInteractor;
import com.valvorix.common.common_bl.players.domain.GetPlayerSeasonMatchesStatsInteractor;
import com.valvorix.common.common_bl.players.domain.GetPlayerSeasonsForStatInteractor;
import com.valvorix.common.common_bl.players.domain.GetPlayerStatsForSeasonInteractor;
import com.valvorix.common.common_bl.players.domain.IncreasePlayerStatsHintShownCounterInteractor;
import com.valvorix.common.common_bl.teams.domain.GetPlayersPerGameRankStatInteractor;
import com.valvorix.common.common_bl.teams.domain.GetPlayersRankStatInteractor;
import com.valvorix.common.common_bl.teams.domain.GetSeasonPlayersRankStatsInteractor;
import com.valvorix.common.common_bl.teams.domain.GetTeamsPerGameRankStatInteractor;
import com.valvorix.common.common_bl.teams.domain.GetTeamsRankStatInteractor;
import com.valvorix.common.common_bl.tournaments.domain.GetTournamentSeasonsInteractor;
import com.valvorix.common.common_ui.presentation.mapper.match.MatchPersonStatsUIMapper;
import com.valvorix.common.common_ui.presentation.mapper.match.MatchPlayerStatsListUIMapper;
import com.valvorix.common.common_ui.presentation.mapper.matches.MatchTeaserMapper;
import com.valvorix.common.common_ui.presentation.mapper.rank_stats.PlayerRankStatsMapper;
import com.valvorix.common.common_ui.presentation.mapper.rank_stats.RankStatsGroupMapper;
import com.valvorix.common.common_ui.presentation.mapper.rank_stats.RankStatsLabelMapper;
import com.valvorix.common.common_ui.presentation.mapper.rank_stats.TeamRankStatsMapper;
import com.valvorix.common.common_utils.date.DateUtils;
import com.valvorix.common.common_utils.event_mediator.EventMediator;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_ads.presentation.AdsDelegateFactory;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.TagPersonStatisticsFragment;
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.TagPersonStatisticsFragmentInjector;
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.mapper.PersonStatisticsFilterPanelMapper;
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.mapper.PlayerSummaryStatsMapper;
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.mapper.TagPersonStatisticsMapper;
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.mapper.TagPersonStatisticsTableMapper;
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.view_model.PersonStatisticsViewModelFactory;
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.tournament.TagTournamentStatisticsFragment;
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.tournament.TagTournamentStatisticsFragmentInjector;
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.tournament.mapper.TournamentStatisticsMapper;
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.tournament.view_model.TournamentStatisticsViewModelFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Holder for the single static entry point; each call to builder() returns a new Builder, so no
 * two callers share builder state.
 */
public abstract class TagStatisticsComponentBuilder {

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The module field has no setter, so the first build creates a TagStatisticsModule and any
     * later build on the same Builder reuses that module.
     */
    public static final class Builder {

        private TagStatisticsDependencies dependencies;

        private TagStatisticsModule tagStatisticsModule;

        private Builder() {
        }

        /**
         * Stores the value after passing it through f.b and returns this for chaining; calling it
         * again replaces the earlier value.
         */
        public Builder dependencies(TagStatisticsDependencies dependencies) {
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }

        /**
         * dependencies(...) must be called first. f.a receives the stored value and its class
         * before the component is constructed. Each call returns a new component with its own
         * providers.
         */
        public TagStatisticsComponent build() {
            if (this.tagStatisticsModule == null) {
                this.tagStatisticsModule = new TagStatisticsModule();
            }
            Preconditions.checkBuilderRequirement(this.dependencies, TagStatisticsDependencies.class);
            return new TagStatisticsComponentImpl(this.tagStatisticsModule, this.dependencies);
        }
    }

    /**
     * Component implementation. All providers are created up front in the constructor. The wrapper
     * providers defined in this class read the dependencies only when their get is called, never
     * while being constructed.
     */
    private static final class TagStatisticsComponentImpl extends TagStatisticsComponent {

        private final TagStatisticsComponentImpl component = this;

        /**
         * Kept so that each fragment injection can call imageShareHandler on it directly.
         */
        private final TagStatisticsDependencies dependencies;

        /**
         * Both fragment injections share this provider, and no view model factory receives it.
         */
        private Provider adsDelegateFactoryProvider;

        /**
         * First pass. It must run before initializeScreenProviders, because that pass reads
         * providers assigned here: date utils, resource manager, match player stats list mapper
         * and person statistics mapper. Swapping the two calls would pass null to those module
         * factories.
         */
        private void initializeStatisticsProviders(TagStatisticsModule tagStatisticsModuleParams, TagStatisticsDependencies dependenciesParams) {

            // The lines from here to the tournament seasons wrapper each wrap a single dependency
            // method, so their relative order does not matter.
            this.adsDelegateFactoryProvider = new AdsDelegateFactoryProvider(dependenciesParams);
            this.seasonPlayersRankStatsInteractorProvider = new SeasonPlayersRankStatsInteractorProvider(dependenciesParams);
            this.teamsPerGameRankStatInteractorProvider = new TeamsPerGameRankStatInteractorProvider(dependenciesParams);
            this.teamsRankStatInteractorProvider = new TeamsRankStatInteractorProvider(dependenciesParams);
            this.playersPerGameRankStatInteractorProvider = new PlayersPerGameRankStatInteractorProvider(dependenciesParams);
            this.playersRankStatInteractorProvider = new PlayersRankStatInteractorProvider(dependenciesParams);
            this.tournamentSeasonsInteractorProvider = new TournamentSeasonsInteractorProvider(dependenciesParams);
            this.analyticsTrackerProvider = new AnalyticsTrackerProvider(dependenciesParams);
            // Reads analyticsTrackerProvider, so the tracker wrapper has to be assigned on the
            // line before. The analytics interactor built here goes to both view model factories.
            this.analyticsInteractorProvider = () -> tagStatisticsModuleParams.provideAnalyticsInteractor((AnalyticsTracker) analyticsTrackerProvider.get());
            // Assigned before every mapper factory that takes it; moving it lower would pass null
            // to those create calls.
            this.resourceManagerProvider = new ResourceManagerProvider(dependenciesParams);
            // The attribute mapper is created once and shared by the rank stats UI mapper and both
            // bottom sheet mappers below.
            this.rankStatsAttributeMapperProvider = () -> tagStatisticsModuleParams.provideRankStatsAttributeMapper((ResourceManager) resourceManagerProvider.get());
            this.rankStatsUIMapperProvider = () -> tagStatisticsModuleParams.provideRankStatsUIMapper((ResourceManager) resourceManagerProvider.get(), (RankStatsLabelMapper) rankStatsAttributeMapperProvider.get());
            // Chain of inputs: the resource manager and the attribute mapper feed the rank stats
            // UI mapper, and that mapper feeds the tournament statistics mapper built here.
            this.tournamentStatisticsMapperProvider = () -> tagStatisticsModuleParams.provideStatisticsTournamentUIMapper((ResourceManager) resourceManagerProvider.get(), (RankStatsGroupMapper) rankStatsUIMapperProvider.get());
            this.bottomSheetDialogUIMapperProvider = () -> tagStatisticsModuleParams.provideBottomSheetDialogUIMapper((ResourceManager) resourceManagerProvider.get(), (RankStatsLabelMapper) rankStatsAttributeMapperProvider.get());
            this.teamsBottomSheetDialogUIMapperProvider = () -> tagStatisticsModuleParams.provideTeamsBottomSheetDialogUIMapper((ResourceManager) resourceManagerProvider.get(), (RankStatsLabelMapper) rankStatsAttributeMapperProvider.get());
            // Must come after the three lines above, because it takes the tournament statistics
            // mapper and both bottom sheet mappers. Only the tournament view model factory uses
            // this state provider.
            this.tournamentStatisticsStateProvider = () -> tagStatisticsModuleParams.provideTournamentStatisticsState((TournamentStatisticsMapper) tournamentStatisticsMapperProvider.get(), (PlayerRankStatsMapper) bottomSheetDialogUIMapperProvider.get(), (TeamRankStatsMapper) teamsBottomSheetDialogUIMapperProvider.get());
            // The banner ad and navigation wrappers are shared by both view model factories.
            this.footerBannerAdInteractorProvider = new FooterBannerAdInteractorProvider(dependenciesParams);
            this.headerBannerAdInteractorProvider = new HeaderBannerAdInteractorProvider(dependenciesParams);
            this.navigationRouterProvider = new NavigationRouterProvider(dependenciesParams);
            this.personStatisticsSummaryStatsUIMapperProvider = () -> tagStatisticsModuleParams.provideTagPersonStatisticsSummaryStatsUIMapper((ResourceManager) resourceManagerProvider.get());
            // Must be set before the table mapper on the next line and before the match teaser
            // mapper in the second pass, since both take it.
            this.dateUtilsProvider = new DateUtilsProvider(dependenciesParams);
            this.personStatisticsTableUIMapperProvider = () -> tagStatisticsModuleParams.provideTagPersonStatisticsTableUIMapper((ResourceManager) resourceManagerProvider.get(), (DateUtils) dateUtilsProvider.get());
            this.personStatisticsFiltersUIMapperProvider = () -> tagStatisticsModuleParams.provideTagPersonStatisticsFiltersUIMapper((ResourceManager) resourceManagerProvider.get());
            // Combines the summary, table and filters mappers built just above with the resource
            // manager. The feed state reducer in the second pass depends on this mapper.
            this.personStatisticsUIMapperProvider = () -> tagStatisticsModuleParams.providePersonStatisticsUIMapper((PersonStatisticsFilterPanelMapper) personStatisticsFiltersUIMapperProvider.get(), (TagPersonStatisticsTableMapper) personStatisticsTableUIMapperProvider.get(), (PlayerSummaryStatsMapper) personStatisticsSummaryStatsUIMapperProvider.get(), (ResourceManager) resourceManagerProvider.get());
            // Needs only the module, unlike its neighbours. Its provider feeds the match stats
            // info mapper built in the second pass.
            this.matchPlayerStatsListUIMapperProvider = MatchPlayerStatsListUIMapperFactory.create(tagStatisticsModuleParams);
        }

        /**
         * Second pass. The mapper chain at its start depends on providers from the first pass; the
         * rest wraps the person statistics interactors used only by
         * personStatisticsViewModelFactory.
         */
        private void initializeScreenProviders(TagStatisticsModule tagStatisticsModuleParams, TagStatisticsDependencies dependenciesParams) {

            this.matchTeaserUIMapperProvider = () -> tagStatisticsModuleParams.provideMatchTeaserUIMapper((DateUtils) dateUtilsProvider.get(), (ResourceManager) resourceManagerProvider.get());
            // Takes the match teaser mapper built on the line before and the player stats list
            // mapper from the first pass. Its result feeds the feed state reducer on the next
            // line.
            this.matchStatsInfoUIMapperProvider = () -> tagStatisticsModuleParams.provideMatchStatsInfoUIMapper((MatchPlayerStatsListUIMapper) matchPlayerStatsListUIMapperProvider.get(), (MatchTeaserMapper) matchTeaserUIMapperProvider.get(), (ResourceManager) resourceManagerProvider.get());
            // The reducer joins the person statistics mapper and the match stats info mapper; only
            // the person view model factory receives it.
            this.feedStateReducerProvider = () -> tagStatisticsModuleParams.providePersonStatisticsState((TagPersonStatisticsMapper) personStatisticsUIMapperProvider.get(), (MatchPersonStatsUIMapper) matchStatsInfoUIMapperProvider.get());
            // Each line from here on wraps one dependency method, with no ordering needs among
            // them.
            this.eventMediatorProvider = new EventMediatorProvider(dependenciesParams);
            this.playerSeasonsForStatInteractorProvider = new PlayerSeasonsForStatInteractorProvider(dependenciesParams);
            this.playerSeasonMatchesStatsInteractorProvider = new PlayerSeasonMatchesStatsInteractorProvider(dependenciesParams);
            this.playerMatchStatsInfoInteractorProvider = new PlayerMatchStatsInfoInteractorProvider(dependenciesParams);
            this.increasePlayerStatsHintShownCounterInteractorProvider = new IncreasePlayerStatsHintShownCounterInteractorProvider(dependenciesParams);
            this.dismissPlayerStatsHintInteractorProvider = new DismissPlayerStatsHintInteractorProvider(dependenciesParams);
            this.checkShouldShowPlayerStatsHintInteractorProvider = new CheckShouldShowPlayerStatsHintInteractorProvider(dependenciesParams);
            this.playerStatsForSeasonInteractorProvider = new PlayerStatsForSeasonInteractorProvider(dependenciesParams);
        }

        /**
         * This field and every provider field below are assigned once, in the constructor's two
         * passes, and never reassigned afterwards.
         */
        private Provider seasonPlayersRankStatsInteractorProvider;

        private Provider teamsPerGameRankStatInteractorProvider;

        private Provider teamsRankStatInteractorProvider;

        private Provider playersPerGameRankStatInteractorProvider;

        private Provider playersRankStatInteractorProvider;

        /**
         * Set with the other tournament inputs and read only by
         * tournamentStatisticsViewModelFactory.
         */
        private Provider tournamentSeasonsInteractorProvider;

        private Provider analyticsTrackerProvider;

        /**
         * The analytics interactor is the one provider built from the module that both view model
         * factories receive.
         */
        private Provider analyticsInteractorProvider;

        private Provider resourceManagerProvider;

        private Provider rankStatsAttributeMapperProvider;

        private Provider rankStatsUIMapperProvider;

        private Provider tournamentStatisticsMapperProvider;

        private Provider bottomSheetDialogUIMapperProvider;

        private Provider teamsBottomSheetDialogUIMapperProvider;

        /**
         * Read only when building the tournament view model factory.
         */
        private Provider tournamentStatisticsStateProvider;

        private Provider footerBannerAdInteractorProvider;

        private Provider headerBannerAdInteractorProvider;

        private Provider navigationRouterProvider;

        private Provider personStatisticsSummaryStatsUIMapperProvider;

        private Provider dateUtilsProvider;

        private Provider personStatisticsTableUIMapperProvider;

        private Provider personStatisticsFiltersUIMapperProvider;

        /**
         * Read only by the feed state reducer factory, not by any view model factory directly.
         */
        private Provider personStatisticsUIMapperProvider;

        /**
         * Feeds only the match stats info mapper, which needs it in the second pass.
         */
        private Provider matchPlayerStatsListUIMapperProvider;

        private Provider matchTeaserUIMapperProvider;

        private Provider matchStatsInfoUIMapperProvider;

        /**
         * Read only when building the person view model factory.
         */
        private Provider feedStateReducerProvider;

        /**
         * The fields from here to the end of the list wrap person statistics dependencies and go
         * only to personStatisticsViewModelFactory.
         */
        private Provider eventMediatorProvider;

        private Provider playerSeasonsForStatInteractorProvider;

        private Provider playerSeasonMatchesStatsInteractorProvider;

        private Provider playerMatchStatsInfoInteractorProvider;

        private Provider increasePlayerStatsHintShownCounterInteractorProvider;

        private Provider dismissPlayerStatsHintInteractorProvider;

        private Provider checkShouldShowPlayerStatsHintInteractorProvider;

        private Provider playerStatsForSeasonInteractorProvider;

        /**
         * Injection order is ads delegate, then view model factory, then share handler; each
         * injector call receives one value, and the same instance is returned. A new
         * PersonStatisticsViewModelFactory is built for every injection, but the providers inside
         * it belong to the component and are shared.
         */
        private TagPersonStatisticsFragment injectPersonFragment(TagPersonStatisticsFragment instance) {
            // The shared ads provider passes through DoubleCheck.lazy before it reaches the
            // fragment; the same provider object backs both fragment types.
            TagPersonStatisticsFragmentInjector.injectAndroidInjector(instance, dagger.internal.DoubleCheck.lazy(this.adsDelegateFactoryProvider));
            TagPersonStatisticsFragmentInjector.injectViewModel(instance, personStatisticsViewModelFactory());
            // Read from the dependencies on every injection instead of through a stored provider;
            // the call's result passes through f.d and is then cast.
            TagPersonStatisticsFragmentInjector.injectShareManager(instance, Preconditions.checkNotNullFromComponent(dependencies.imageShareHandler()));
            return instance;
        }

        /**
         * Same three-step order as the person fragment, but with a newly built
         * TournamentStatisticsViewModelFactory. The ads provider and share handler come from the
         * same sources as for the person fragment.
         */
        private TagTournamentStatisticsFragment injectTournamentFragment(TagTournamentStatisticsFragment instance) {
            TagTournamentStatisticsFragmentInjector.injectAndroidInjector(instance, dagger.internal.DoubleCheck.lazy(this.adsDelegateFactoryProvider));
            TagTournamentStatisticsFragmentInjector.injectViewModel(instance, tournamentStatisticsViewModelFactory());
            TagTournamentStatisticsFragmentInjector.injectShareManager(instance, Preconditions.checkNotNullFromComponent(dependencies.imageShareHandler()));
            return instance;
        }

        /**
         * Passes the thirteen provider objects themselves, not their values. Argument order must
         * match the factory constructor's parameters: every argument has the same Provider type, so a
         * swap would still compile but wire the wrong dependency.
         */
        private PersonStatisticsViewModelFactory personStatisticsViewModelFactory() {
            return new PersonStatisticsViewModelFactory(analyticsInteractorProvider, feedStateReducerProvider, navigationRouterProvider, eventMediatorProvider, playerSeasonsForStatInteractorProvider, playerSeasonMatchesStatsInteractorProvider, footerBannerAdInteractorProvider, headerBannerAdInteractorProvider, playerMatchStatsInfoInteractorProvider, increasePlayerStatsHintShownCounterInteractorProvider, dismissPlayerStatsHintInteractorProvider, checkShouldShowPlayerStatsHintInteractorProvider, playerStatsForSeasonInteractorProvider);
        }

        /**
         * Passes eleven providers, again all of type g, so the order must match the constructor of
         * TournamentStatisticsViewModelFactory exactly. The footer, header, analytics and
         * navigation providers are the same objects the person factory receives.
         */
        private TournamentStatisticsViewModelFactory tournamentStatisticsViewModelFactory() {
            return new TournamentStatisticsViewModelFactory(seasonPlayersRankStatsInteractorProvider, teamsPerGameRankStatInteractorProvider, teamsRankStatInteractorProvider, playersPerGameRankStatInteractorProvider, playersRankStatInteractorProvider, tournamentSeasonsInteractorProvider, analyticsInteractorProvider, tournamentStatisticsStateProvider, footerBannerAdInteractorProvider, headerBannerAdInteractorProvider, navigationRouterProvider);
        }

        /**
         * Public entry declared by TagStatisticsComponent; it delegates to the private helper and
         * discards the instance the helper returns.
         */
        @Override
        public void injectPersonStatistics(TagPersonStatisticsFragment instance) {
            injectPersonFragment(instance);
        }

        /**
         * Public entry for the tournament fragment; like the person entry, it ignores the helper's
         * return value.
         */
        @Override
        public void injectTournamentStatistics(TagTournamentStatisticsFragment instance) {
            injectTournamentFragment(instance);
        }

        /**
         * Keeps the dependencies for later direct reads during fragment injection, then runs the
         * two initialization passes. The second pass must follow the first.
         */
        private TagStatisticsComponentImpl(TagStatisticsModule tagStatisticsModuleParams, TagStatisticsDependencies dependenciesParams) {
            this.dependencies = dependenciesParams;
            initializeStatisticsProviders(tagStatisticsModuleParams, dependenciesParams);
            initializeScreenProviders(tagStatisticsModuleParams, dependenciesParams);
        }

        /**
         * Each provider class below holds the dependencies object and, on every get, calls exactly
         * one of its methods, passes the result through f.d and casts it. Nothing is cached, so
         * repeated gets return whatever the dependencies return at that moment. This one serves
         * both fragment injections.
         */
        private static final class AdsDelegateFactoryProvider implements Provider {

            private final TagStatisticsDependencies dependencies;

            AdsDelegateFactoryProvider(TagStatisticsDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public AdsDelegateFactory get() {
                return Preconditions.checkNotNullFromComponent(dependencies.adsDelegateFactory());
            }
        }

        /**
         * Read only by the tournament view model factory, as are the other rank stat wrappers that
         * follow.
         */
        private static final class SeasonPlayersRankStatsInteractorProvider implements Provider {

            private final TagStatisticsDependencies dependencies;

            SeasonPlayersRankStatsInteractorProvider(TagStatisticsDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public GetSeasonPlayersRankStatsInteractor get() {
                return Preconditions.checkNotNullFromComponent(dependencies.seasonPlayersRankStatsInteractor());
            }
        }

        /**
         * Supplies the per-game team rank interactor; only the tournament view model factory takes
         * this provider.
         */
        private static final class TeamsPerGameRankStatInteractorProvider implements Provider {

            private final TagStatisticsDependencies dependencies;

            TeamsPerGameRankStatInteractorProvider(TagStatisticsDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public GetTeamsPerGameRankStatInteractor get() {
                return Preconditions.checkNotNullFromComponent(dependencies.teamsPerGameRankStatInteractor());
            }
        }

        /**
         * Supplies the team rank interactor to the tournament view model factory only.
         */
        private static final class TeamsRankStatInteractorProvider implements Provider {

            private final TagStatisticsDependencies dependencies;

            TeamsRankStatInteractorProvider(TagStatisticsDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public GetTeamsRankStatInteractor get() {
                return Preconditions.checkNotNullFromComponent(dependencies.teamsRankStatInteractor());
            }
        }

        /**
         * Supplies the per-game player rank interactor; only the tournament view model factory
         * receives it.
         */
        private static final class PlayersPerGameRankStatInteractorProvider implements Provider {

            private final TagStatisticsDependencies dependencies;

            PlayersPerGameRankStatInteractorProvider(TagStatisticsDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public GetPlayersPerGameRankStatInteractor get() {
                return Preconditions.checkNotNullFromComponent(dependencies.playersPerGameRankStatInteractor());
            }
        }

        /**
         * Supplies the overall player rank interactor, again only to the tournament view model
         * factory.
         */
        private static final class PlayersRankStatInteractorProvider implements Provider {

            private final TagStatisticsDependencies dependencies;

            PlayersRankStatInteractorProvider(TagStatisticsDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public GetPlayersRankStatInteractor get() {
                return Preconditions.checkNotNullFromComponent(dependencies.playersRankStatInteractor());
            }
        }

        /**
         * Supplies tournament seasons; the tournament view model factory is its only consumer.
         */
        private static final class TournamentSeasonsInteractorProvider implements Provider {

            private final TagStatisticsDependencies dependencies;

            TournamentSeasonsInteractorProvider(TagStatisticsDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public GetTournamentSeasonsInteractor get() {
                return Preconditions.checkNotNullFromComponent(dependencies.tournamentSeasonsInteractor());
            }
        }

        /**
         * No view model receives this wrapper. Its only consumer is the analytics interactor
         * factory, which wraps the tracker for both screens.
         */
        private static final class AnalyticsTrackerProvider implements Provider {

            private final TagStatisticsDependencies dependencies;

            AnalyticsTrackerProvider(TagStatisticsDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public AnalyticsTracker get() {
                return Preconditions.checkNotNullFromComponent(dependencies.analyticsTracker());
            }
        }

        /**
         * The most widely shared wrapper: nearly every mapper factory in both passes takes it, so
         * its get may be called by many mappers.
         */
        private static final class ResourceManagerProvider implements Provider {

            private final TagStatisticsDependencies dependencies;

            ResourceManagerProvider(TagStatisticsDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public ResourceManager get() {
                return Preconditions.checkNotNullFromComponent(dependencies.resourceManager());
            }
        }

        /**
         * Given to both view model factories, together with the header banner wrapper.
         */
        private static final class FooterBannerAdInteractorProvider implements Provider {

            private final TagStatisticsDependencies dependencies;

            FooterBannerAdInteractorProvider(TagStatisticsDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public GetFooterBannerAdInteractor get() {
                return Preconditions.checkNotNullFromComponent(dependencies.footerBannerAdInteractor());
            }
        }

        /**
         * Given to both view model factories, together with the footer banner wrapper.
         */
        private static final class HeaderBannerAdInteractorProvider implements Provider {

            private final TagStatisticsDependencies dependencies;

            HeaderBannerAdInteractorProvider(TagStatisticsDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public GetHeaderBannerAdInteractor get() {
                return Preconditions.checkNotNullFromComponent(dependencies.headerBannerAdInteractor());
            }
        }

        /**
         * Shared by the person and tournament view model factories.
         */
        private static final class NavigationRouterProvider implements Provider {

            private final TagStatisticsDependencies dependencies;

            NavigationRouterProvider(TagStatisticsDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public NavigationRouter get() {
                return Preconditions.checkNotNullFromComponent(dependencies.navigationRouter());
            }
        }

        /**
         * Feeds the person statistics table mapper and the match teaser mapper, not any view model
         * directly.
         */
        private static final class DateUtilsProvider implements Provider {

            private final TagStatisticsDependencies dependencies;

            DateUtilsProvider(TagStatisticsDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public DateUtils get() {
                return Preconditions.checkNotNullFromComponent(dependencies.dateUtils());
            }
        }

        /**
         * Used only by the person view model factory.
         */
        private static final class EventMediatorProvider implements Provider {

            private final TagStatisticsDependencies dependencies;

            EventMediatorProvider(TagStatisticsDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public EventMediator get() {
                return Preconditions.checkNotNullFromComponent(dependencies.eventMediator());
            }
        }

        /**
         * Supplies player seasons to the person view model factory only.
         */
        private static final class PlayerSeasonsForStatInteractorProvider implements Provider {

            private final TagStatisticsDependencies dependencies;

            PlayerSeasonsForStatInteractorProvider(TagStatisticsDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public GetPlayerSeasonsForStatInteractor get() {
                return Preconditions.checkNotNullFromComponent(dependencies.playerSeasonsForStatInteractor());
            }
        }

        /**
         * Supplies per-season match stats to the person view model factory only.
         */
        private static final class PlayerSeasonMatchesStatsInteractorProvider implements Provider {

            private final TagStatisticsDependencies dependencies;

            PlayerSeasonMatchesStatsInteractorProvider(TagStatisticsDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public GetPlayerSeasonMatchesStatsInteractor get() {
                return Preconditions.checkNotNullFromComponent(dependencies.playerSeasonMatchesStatsInteractor());
            }
        }

        /**
         * Supplies per-match stats info; only the person view model factory receives it.
         */
        private static final class PlayerMatchStatsInfoInteractorProvider implements Provider {

            private final TagStatisticsDependencies dependencies;

            PlayerMatchStatsInfoInteractorProvider(TagStatisticsDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public GetPlayerMatchStatsInfoInteractor get() {
                return Preconditions.checkNotNullFromComponent(dependencies.playerMatchStatsInfoInteractor());
            }
        }

        /**
         * One of three hint wrappers; all three feed only the person view model factory.
         */
        private static final class IncreasePlayerStatsHintShownCounterInteractorProvider implements Provider {

            private final TagStatisticsDependencies dependencies;

            IncreasePlayerStatsHintShownCounterInteractorProvider(TagStatisticsDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public IncreasePlayerStatsHintShownCounterInteractor get() {
                return Preconditions.checkNotNullFromComponent(dependencies.increasePlayerStatsHintShownCounterInteractor());
            }
        }

        /**
         * Second hint wrapper, read only by the person view model factory.
         */
        private static final class DismissPlayerStatsHintInteractorProvider implements Provider {

            private final TagStatisticsDependencies dependencies;

            DismissPlayerStatsHintInteractorProvider(TagStatisticsDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public DismissPlayerStatsHintInteractor get() {
                return Preconditions.checkNotNullFromComponent(dependencies.dismissPlayerStatsHintInteractor());
            }
        }

        /**
         * Third hint wrapper, read only by the person view model factory.
         */
        private static final class CheckShouldShowPlayerStatsHintInteractorProvider implements Provider {

            private final TagStatisticsDependencies dependencies;

            CheckShouldShowPlayerStatsHintInteractorProvider(TagStatisticsDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public CheckShouldShowPlayerStatsHintInteractor get() {
                return Preconditions.checkNotNullFromComponent(dependencies.checkShouldShowPlayerStatsHintInteractor());
            }
        }

        /**
         * Last wrapper assigned in the second pass; the person view model factory receives it as
         * its final argument.
         */
        private static final class PlayerStatsForSeasonInteractorProvider implements Provider {

            private final TagStatisticsDependencies dependencies;

            PlayerStatsForSeasonInteractorProvider(TagStatisticsDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public GetPlayerStatsForSeasonInteractor get() {
                return Preconditions.checkNotNullFromComponent(dependencies.playerStatsForSeasonInteractor());
            }
        }
    }
}
