/*
 * Builds the table feature's object graph and uses it to inject TableFragment. A caller gets
 * TableComponentBuilder from newBuilder, must set a TableDependencies, and then calls build. The
 * TableComponentImpl constructor runs initializeFirst and initializeSecond, which chain providers:
 * thin wrappers over TableDependencies getters, then module-backed factories for the repository,
 * interactors and mappers, and finally TableViewModelFactory_Factory. The shown create methods
 * only store references, so wiring builds no objects; values appear when the lazy handle from
 * inject is read. None of the shown providers caches its result, so each resolution walks its
 * chain again.
 */
package com.valvorix.features.tags.feature_tag_table.di;

import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor;
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor;
import com.valvorix.common.common_bl.matches.domain.GetFavoriteMatchesInfoInteractor;
import com.valvorix.common.common_bl.matches.domain.GetTournamentTeaserMatchesInteractor;
import com.valvorix.common.common_bl.matches.domain.RemoveFavoriteMatchesInfoInteractor;
import com.valvorix.common.common_bl.matches.domain.SaveFavoriteMatchesInfoInteractor;
import com.valvorix.common.common_bl.settings.domain.CheckShouldShowTableHintInteractor;
import com.valvorix.common.common_bl.settings.domain.SaveTableHintIsShownInteractor;
import com.valvorix.common.common_bl.settings.domain.SetNeverShowTableHintInteractor;
import com.valvorix.common.common_bl.table.domen.team.GetTeamTableInteractor;
import com.valvorix.common.common_bl.table.domen.tournament.GetTournamentTableInteractor;
import com.valvorix.common.common_bl.teams.domain.GetTeamSeasonsAndTournamentsInteractor;
import com.valvorix.common.common_bl.tournaments.domain.GetTournamentTopPlayersStatsInteractor;
import com.valvorix.common.common_utils.date.DateUtils;
import com.valvorix.common.common_utils.event_mediator.EventMediator;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.core.core_network.source.ProfileUpdateSource;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.features.tags.feature_tag_table.presentation.screen.TableFragment;
import com.valvorix.features.tags.feature_tag_table.presentation.screen.TableFragmentMembersInjector;
import com.valvorix.features.tags.feature_tag_table.presentation.screen.view_model.TableViewModelFactory_Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class TableComponent {
    /**
     * Returns an empty builder. setDependencies must be called before build, or build throws.
     */
    public static TableComponent.TableComponentBuilder newBuilder() {
        return new TableComponent.TableComponentBuilder();
    }

    public static final class TableComponentBuilder {
        /**
         * Left null until build, which then creates a default FeatureTagTableModule.
         */
        private FeatureTagTableModule tableModule;
        /**
         * Required, and stays null until setDependencies is called.
         */
        private TableDependencies dependencies;

        public FeatureTagTableComponent build() {
            // A builder reused for a second build keeps the module created by the first build.
            // Separate builders each get their own module.
            if (this.tableModule == null) {
                this.tableModule = new FeatureTagTableModule();
            }

            // Throws IllegalStateException when setDependencies was never called, so a component
            // never exists without its dependencies.
            Preconditions.checkBuilderRequirement(this.dependencies, TableDependencies.class);
            // The caller sees only FeatureTagTableComponent, while the implementation stays
            // private behind it.
            return new TableComponent.TableComponentImpl(this.tableModule, this.dependencies);
        }

        public TableComponentBuilder setDependencies(TableDependencies dependencies) {
            // Rejects null at once with NullPointerException, so a bad argument fails here rather
            // than at build. Calling again replaces the earlier value.
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }

        /**
         * Private, so newBuilder is the only way to obtain a builder.
         */
        private TableComponentBuilder() {
        }
    }

    /**
     * Holds one provider per node of the graph. The fields are assigned only inside the two
     * initialize methods, which only the constructor calls, and injectTableFragment reads them
     * afterwards.
     */
    private static final class TableComponentImpl extends FeatureTagTableComponent {
        private final TableComponentImpl self;
        /**
         * Kept for imageShareHandler, the one dependency read directly at injection instead of
         * through a provider field.
         */
        private final TableDependencies dependencies;
        /**
         * The fields from here down to dateProvider wrap TableDependencies getters. The exceptions
         * are tableRepositoryProvider, tournamentInteractorProvider and
         * analyticsInteractorProvider, which come from module factories.
         */
        private Provider teamTableProvider;
        private Provider tournamentTableProvider;
        private Provider teamsDomainProvider;
        private Provider networkSourceProvider;
        private Provider mainSettingsProvider;
        private Provider resultHandlerProvider;
        private Provider tableRepositoryProvider;
        private Provider tournamentInteractorProvider;
        private Provider analyticsProvider;
        private Provider analyticsInteractorProvider;
        private Provider adsDomainKProvider;
        private Provider adsDomainJProvider;
        private Provider eventMediatorProvider;
        private Provider settingsProvider;
        private Provider settingsRepositoryProvider;
        private Provider settingsUseCaseProvider;
        private Provider matchesUseCaseProvider;
        private Provider matchesDataProvider;
        private Provider matchesUpdateProvider;
        private Provider matchesTableProvider;
        private Provider tournamentsProvider;
        private Provider navigationProvider;
        private Provider resourceManagerProvider;
        private Provider dateProvider;
        /**
         * From here down, each field holds a module-backed factory. The last one is the view model
         * factory provider that injection reads.
         */
        private Provider playoffDuelMapper;
        private Provider tableMapper;
        private Provider matchesMapper;
        private Provider rankStatsMapper;
        private Provider tableDataFactory;
        private Provider tableItemMapper;
        private Provider tableFormatter;
        private Provider tableStateMapper;
        private Provider tableViewModelProvider;

        /**
         * Must run before initializeSecond. It sets resourceManagerProvider, dateProvider and
         * playoffDuelMapper, which the second method passes on. If the order were reversed, those
         * factories would hold null providers and throw NullPointerException on their first get.
         */
        private void initializeFirst(FeatureTagTableModule tableModuleParam, TableDependencies dependenciesParam) {
            this.teamTableProvider = new TableComponent.TableComponentImpl.TeamTableProvider(dependenciesParam);
            this.tournamentTableProvider = new TableComponent.TableComponentImpl.TournamentTableProvider(dependenciesParam);
            this.teamsDomainProvider = new TableComponent.TableComponentImpl.TeamsDomainProvider(dependenciesParam);
            this.networkSourceProvider = new TableComponent.TableComponentImpl.NetworkSourceProvider(dependenciesParam);
            this.mainSettingsProvider = new TableComponent.TableComponentImpl.MainSettingsProvider(dependenciesParam);
            this.resultHandlerProvider = new TableComponent.TableComponentImpl.ResultHandlerProvider(dependenciesParam);
            // Needs the three providers assigned just above. Moving this line earlier would store
            // nulls in their place.
            this.tableRepositoryProvider = TableRepositoryFactory.create(tableModuleParam, this.networkSourceProvider, this.mainSettingsProvider, this.resultHandlerProvider);
            // The tournament interactor sits on top of the repository. One resolution goes through
            // the interactor factory, then the repository factory, then the ProfileUpdateSource,
            // SettingsLocalSource and ResultHandler getters, in that order.
            this.tournamentInteractorProvider = TournamentInteractorFactory.create(tableModuleParam, this.tableRepositoryProvider);
            this.analyticsProvider = new TableComponent.TableComponentImpl.AnalyticsProvider(dependenciesParam);
            // The tracker reaches the view model only through this analytics interactor.
            this.analyticsInteractorProvider = AnalyticsInteractorFactory.create(tableModuleParam, this.analyticsProvider);
            this.adsDomainKProvider = new TableComponent.TableComponentImpl.AdsDomainKProvider(dependenciesParam);
            this.adsDomainJProvider = new TableComponent.TableComponentImpl.AdsDomainJProvider(dependenciesParam);
            this.eventMediatorProvider = new TableComponent.TableComponentImpl.EventMediatorProvider(dependenciesParam);
            this.settingsProvider = new TableComponent.TableComponentImpl.SettingsProvider(dependenciesParam);
            this.settingsRepositoryProvider = new TableComponent.TableComponentImpl.SettingsRepositoryProvider(dependenciesParam);
            this.settingsUseCaseProvider = new TableComponent.TableComponentImpl.SettingsUseCaseProvider(dependenciesParam);
            this.matchesUseCaseProvider = new TableComponent.TableComponentImpl.MatchesUseCaseProvider(dependenciesParam);
            this.matchesDataProvider = new TableComponent.TableComponentImpl.MatchesDataProvider(dependenciesParam);
            this.matchesUpdateProvider = new TableComponent.TableComponentImpl.MatchesUpdateProvider(dependenciesParam);
            this.matchesTableProvider = new TableComponent.TableComponentImpl.MatchesTableProvider(dependenciesParam);
            this.tournamentsProvider = new TableComponent.TableComponentImpl.TournamentsProvider(dependenciesParam);
            this.navigationProvider = new TableComponent.TableComponentImpl.NavigationProvider(dependenciesParam);
            this.resourceManagerProvider = new TableComponent.TableComponentImpl.ResourceManagerProvider(dependenciesParam);
            this.dateProvider = new TableComponent.TableComponentImpl.DateProvider(dependenciesParam);
            // The argument order is resource manager, then date, as
            // PlayoffDuelMapperFactory.create expects. MatchesMapperFactory below takes them the
            // other way round.
            this.playoffDuelMapper = PlayoffDuelMapperFactory.create(tableModuleParam, this.resourceManagerProvider, this.dateProvider);
        }

        /**
         * Builds the mapper chain in dependency order: each line uses only fields set earlier,
         * either here or in initializeFirst.
         */
        private void initializeSecond(FeatureTagTableModule tableModuleParam, TableDependencies dependenciesParam) {
            // Uses the playoff duel provider from initializeFirst. One TableContentMapper request
            // therefore calls resourceManager twice and dateUtils once on the dependencies: one
            // resourceManager call for this mapper, and one more plus the date for the duel mapper
            // it builds.
            this.tableMapper = TableMapperFactory.create(tableModuleParam, this.resourceManagerProvider, this.playoffDuelMapper);
            // Date provider first, then resource manager, as MatchesMapperFactory.create expects.
            this.matchesMapper = MatchesMapperFactory.create(tableModuleParam, this.dateProvider, this.resourceManagerProvider);
            this.rankStatsMapper = RankStatsMapperFactory.create(tableModuleParam, this.resourceManagerProvider);
            // Combines the three content mapper providers with the resource manager provider.
            this.tableDataFactory = TableDataFactory.create(tableModuleParam, this.tableMapper, this.matchesMapper, this.rankStatsMapper, this.resourceManagerProvider);
            this.tableItemMapper = TableItemMapperFactory.create(tableModuleParam);
            this.tableFormatter = TableFormatterFactory.create(tableModuleParam, this.dateProvider);
            // The last input the view model needs. It depends on the data factory, the stage
            // filter mapper and the formatter, all set just above.
            this.tableStateMapper = TableStateFactory.create(tableModuleParam, this.tableDataFactory, this.tableItemMapper, this.tableFormatter);
            // Takes eighteen raw Provider arguments by position. The compiler does not check which
            // provider fills which slot, so keep this order in step with
            // TableViewModelFactory_Factory.create.
            this.tableViewModelProvider = TableViewModelFactory_Factory.create(this.teamTableProvider, this.tournamentTableProvider, this.teamsDomainProvider, this.tournamentInteractorProvider, this.analyticsInteractorProvider, this.adsDomainKProvider, this.adsDomainJProvider, this.eventMediatorProvider, this.settingsProvider, this.settingsRepositoryProvider, this.settingsUseCaseProvider, this.matchesUseCaseProvider, this.matchesDataProvider, this.matchesUpdateProvider, this.matchesTableProvider, this.tournamentsProvider, this.navigationProvider, this.tableStateMapper);
        }

        /**
         * Hands the fragment a DoubleCheck.lazy over the view model factory provider. The graph
         * behind it is built on the first read of that lazy, and the same result is reused for
         * that fragment. Each inject makes a new lazy, so a second fragment gets its own instance.
         * The share handler, by contrast, is fetched and null-checked immediately, so a null from
         * imageShareHandler fails during injection.
         */
        private TableFragment injectTableFragment(TableFragment instance) {
            TableFragmentMembersInjector.injectDelegate(instance, dagger.internal.DoubleCheck.lazy(this.tableViewModelProvider));
            TableFragmentMembersInjector.injectShare(instance, Preconditions.checkNotNullFromComponent(this.dependencies.imageShareHandler()));
            return instance;
        }

        @Override
        public void inject(TableFragment fragment) {
            this.injectTableFragment(fragment);
        }

        /**
         * Assigns dependencies before wiring. injectTableFragment needs that field, while the
         * initialize methods use their parameter copies instead.
         */
        private TableComponentImpl(FeatureTagTableModule tableModuleParam, TableDependencies dependenciesParam) {
            this.self = this;
            this.dependencies = dependenciesParam;
            this.initializeFirst(tableModuleParam, dependenciesParam);
            this.initializeSecond(tableModuleParam, dependenciesParam);
        }

        /**
         * Every provider class below has the same shape. It keeps the TableDependencies and calls
         * one getter on each get, with no caching, and throws NullPointerException if that getter
         * returns null. This one fills the first slot of the view model factory.
         */
        private static final class TeamTableProvider implements Provider {
            private final TableDependencies component;

            TeamTableProvider(TableDependencies component) {
                this.component = component;
            }

            @Override
            public GetTeamTableInteractor get() {
                return Preconditions.checkNotNullFromComponent(this.component.teamTableInteractor());
            }
        }

        /**
         * Returns GetTournamentTableInteractor for the second slot of the view model factory.
         */
        private static final class TournamentTableProvider implements Provider {
            private final TableDependencies component;

            TournamentTableProvider(TableDependencies component) {
                this.component = component;
            }

            @Override
            public GetTournamentTableInteractor get() {
                return Preconditions.checkNotNullFromComponent(this.component.tournamentTableInteractor());
            }
        }

        /**
         * Returns GetTeamSeasonsAndTournamentsInteractor for the third slot of the view model
         * factory.
         */
        private static final class TeamsDomainProvider implements Provider {
            private final TableDependencies component;

            TeamsDomainProvider(TableDependencies component) {
                this.component = component;
            }

            @Override
            public GetTeamSeasonsAndTournamentsInteractor get() {
                return Preconditions.checkNotNullFromComponent(this.component.teamSeasonsAndTournamentsInteractor());
            }
        }

        /**
         * Used only by TableRepositoryFactory, as its first input, so it is resolved whenever the
         * repository is.
         */
        private static final class NetworkSourceProvider implements Provider {
            private final TableDependencies component;

            NetworkSourceProvider(TableDependencies component) {
                this.component = component;
            }

            @Override
            public ProfileUpdateSource get() {
                return Preconditions.checkNotNullFromComponent(this.component.profileUpdateSource());
            }
        }

        /**
         * Second input of TableRepositoryFactory. It is read on every repository resolution.
         */
        private static final class MainSettingsProvider implements Provider {
            private final TableDependencies component;

            MainSettingsProvider(TableDependencies component) {
                this.component = component;
            }

            @Override
            public SettingsLocalSource get() {
                return Preconditions.checkNotNullFromComponent(this.component.settingsLocalSource());
            }
        }

        /**
         * Third and last input of TableRepositoryFactory. A null from resultHandler stops the
         * repository from being made, and with it the tournament interactor.
         */
        private static final class ResultHandlerProvider implements Provider {
            private final TableDependencies component;

            ResultHandlerProvider(TableDependencies component) {
                this.component = component;
            }

            @Override
            public ResultHandler get() {
                return Preconditions.checkNotNullFromComponent(this.component.resultHandler());
            }
        }

        /**
         * Used only as the input of AnalyticsInteractorFactory; the view model never receives the
         * tracker directly.
         */
        private static final class AnalyticsProvider implements Provider {
            private final TableDependencies component;

            AnalyticsProvider(TableDependencies component) {
                this.component = component;
            }

            @Override
            public AnalyticsTracker get() {
                return Preconditions.checkNotNullFromComponent(this.component.analyticsTracker());
            }
        }

        /**
         * Returns the header banner ad interactor for the sixth slot of the view model factory.
         */
        private static final class AdsDomainKProvider implements Provider {
            private final TableDependencies component;

            AdsDomainKProvider(TableDependencies component) {
                this.component = component;
            }

            @Override
            public GetHeaderBannerAdInteractor get() {
                return Preconditions.checkNotNullFromComponent(this.component.headerBannerAdInteractor());
            }
        }

        /**
         * Returns the footer banner ad interactor for the seventh slot.
         */
        private static final class AdsDomainJProvider implements Provider {
            private final TableDependencies component;

            AdsDomainJProvider(TableDependencies component) {
                this.component = component;
            }

            @Override
            public GetFooterBannerAdInteractor get() {
                return Preconditions.checkNotNullFromComponent(this.component.footerBannerAdInteractor());
            }
        }

        /**
         * Returns the EventMediator for the eighth slot of the view model factory.
         */
        private static final class EventMediatorProvider implements Provider {
            private final TableDependencies component;

            EventMediatorProvider(TableDependencies component) {
                this.component = component;
            }

            @Override
            public EventMediator get() {
                return Preconditions.checkNotNullFromComponent(this.component.eventMediator());
            }
        }

        /**
         * Returns CheckShouldShowTableHintInteractor, read through
         * checkShouldShowTableHintUseCase, for the ninth slot.
         */
        private static final class SettingsProvider implements Provider {
            private final TableDependencies component;

            SettingsProvider(TableDependencies component) {
                this.component = component;
            }

            @Override
            public CheckShouldShowTableHintInteractor get() {
                return Preconditions.checkNotNullFromComponent(this.component.checkShouldShowTableHintUseCase());
            }
        }

        /**
         * Returns SetNeverShowTableHintInteractor for the tenth slot.
         */
        private static final class SettingsRepositoryProvider implements Provider {
            private final TableDependencies component;

            SettingsRepositoryProvider(TableDependencies component) {
                this.component = component;
            }

            @Override
            public SetNeverShowTableHintInteractor get() {
                return Preconditions.checkNotNullFromComponent(this.component.setNeverShowTableHintInteractor());
            }
        }

        /**
         * Returns SaveTableHintIsShownInteractor for the eleventh slot.
         */
        private static final class SettingsUseCaseProvider implements Provider {
            private final TableDependencies component;

            SettingsUseCaseProvider(TableDependencies component) {
                this.component = component;
            }

            @Override
            public SaveTableHintIsShownInteractor get() {
                return Preconditions.checkNotNullFromComponent(this.component.saveTableHintIsShownInteractor());
            }
        }

        /**
         * Returns GetTournamentTeaserMatchesInteractor for the twelfth slot.
         */
        private static final class MatchesUseCaseProvider implements Provider {
            private final TableDependencies component;

            MatchesUseCaseProvider(TableDependencies component) {
                this.component = component;
            }

            @Override
            public GetTournamentTeaserMatchesInteractor get() {
                return Preconditions.checkNotNullFromComponent(this.component.tournamentTeaserMatchesInteractor());
            }
        }

        /**
         * Returns GetFavoriteMatchesInfoInteractor for the thirteenth slot.
         */
        private static final class MatchesDataProvider implements Provider {
            private final TableDependencies component;

            MatchesDataProvider(TableDependencies component) {
                this.component = component;
            }

            @Override
            public GetFavoriteMatchesInfoInteractor get() {
                return Preconditions.checkNotNullFromComponent(this.component.favoriteMatchesInfoInteractor());
            }
        }

        /**
         * Returns SaveFavoriteMatchesInfoInteractor for the fourteenth slot.
         */
        private static final class MatchesUpdateProvider implements Provider {
            private final TableDependencies component;

            MatchesUpdateProvider(TableDependencies component) {
                this.component = component;
            }

            @Override
            public SaveFavoriteMatchesInfoInteractor get() {
                return Preconditions.checkNotNullFromComponent(this.component.saveFavoriteMatchesInfoInteractor());
            }
        }

        /**
         * Returns RemoveFavoriteMatchesInfoInteractor for the fifteenth slot.
         */
        private static final class MatchesTableProvider implements Provider {
            private final TableDependencies component;

            MatchesTableProvider(TableDependencies component) {
                this.component = component;
            }

            @Override
            public RemoveFavoriteMatchesInfoInteractor get() {
                return Preconditions.checkNotNullFromComponent(this.component.removeFavoriteMatchesInfoInteractor());
            }
        }

        /**
         * Returns GetTournamentTopPlayersStatsInteractor for the sixteenth slot.
         */
        private static final class TournamentsProvider implements Provider {
            private final TableDependencies component;

            TournamentsProvider(TableDependencies component) {
                this.component = component;
            }

            @Override
            public GetTournamentTopPlayersStatsInteractor get() {
                return Preconditions.checkNotNullFromComponent(this.component.tournamentTopPlayersStatsInteractor());
            }
        }

        /**
         * Returns the NavigationRouter for the seventeenth slot, just before the state mapper.
         */
        private static final class NavigationProvider implements Provider {
            private final TableDependencies component;

            NavigationProvider(TableDependencies component) {
                this.component = component;
            }

            @Override
            public NavigationRouter get() {
                return Preconditions.checkNotNullFromComponent(this.component.navigationRouter());
            }
        }

        /**
         * Shared by five factories: PlayoffDuelMapper, TableMapper, MatchesMapper, RankStatsMapper
         * and TableData. Each get of the shown ones calls resourceManager anew.
         */
        private static final class ResourceManagerProvider implements Provider {
            private final TableDependencies component;

            ResourceManagerProvider(TableDependencies component) {
                this.component = component;
            }

            @Override
            public ResourceManager get() {
                return Preconditions.checkNotNullFromComponent(this.component.resourceManager());
            }
        }

        /**
         * Used by PlayoffDuelMapperFactory, MatchesMapperFactory and TableFormatterFactory.
         */
        private static final class DateProvider implements Provider {
            private final TableDependencies component;

            DateProvider(TableDependencies component) {
                this.component = component;
            }

            @Override
            public DateUtils get() {
                return Preconditions.checkNotNullFromComponent(this.component.dateUtils());
            }
        }
    }
}
