/*
 * Builder takes the host's dependencies, and build() pairs them with a new
 * FeatureTagMainFeedModule; inject() then gives MainFeedFragment a view model factory, a supplier
 * of the ads delegate factory and an image share handler. The factory gets suppliers rather than
 * objects: method references to this class's private builders or to deps getters, plus one lambda
 * for analytics. So each repository, interactor and reducer is built only when the factory asks,
 * and again on every ask. The private builders call one another: mainFeedRepository sits under
 * three interactors, and personMatchStatsInfoUIMapper sits under the state reducer.
 */
package com.valvorix.feature_tags_main_feed.di;

import com.valvorix.feature_tags_main_feed.domain.interactor.GetLatestTransfersInteractor;
import com.valvorix.feature_tags_main_feed.domain.interactor.GetPersonDataWithKeyStatisticInteractor;
import com.valvorix.feature_tags_main_feed.domain.interactor.GetTeammatesInteractor;
import com.valvorix.feature_tags_main_feed.domain.interactor.TagMainFeedInteractor;
import com.valvorix.feature_tags_main_feed.domain.interactor.MainFeedInteractor;
import com.valvorix.feature_tags_main_feed.domain.repository.MainFeedRepository;
import com.valvorix.feature_tags_main_feed.presentation.mapper.PlayerLastMatchStatsMapper;
import com.valvorix.common.common_ui.presentation.mapper.match.MatchPersonStatsUIMapper;
import com.valvorix.feature_tags_main_feed.presentation.screen.MainFeedFragment;
import com.valvorix.feature_tags_main_feed.presentation.screen.MainFeedInjector;
import com.valvorix.feature_tags_main_feed.presentation.screen.view_model.MainFeedViewModelFactory;
import com.valvorix.feature_tags_main_feed.presentation.state.TagsMainFeedStateReducer;
import dagger.internal.Preconditions;

/**
 * The tag main feed component, written out as Dagger would generate it: every binding of
 * FeatureTagMainFeedModule is made anew for each request (the module declares no scope), from the
 * given FeatureTagMainFeedDependencies.
 */
public final class DaggerFeatureTagMainFeedComponent extends FeatureTagMainFeedComponent {
    /**
     * Both fields are set once by the private constructor and read by every builder method below.
     */
    private final FeatureTagMainFeedModule module;
    private final FeatureTagMainFeedDependencies deps;

    private DaggerFeatureTagMainFeedComponent(FeatureTagMainFeedModule module, FeatureTagMainFeedDependencies deps) {
        this.module = module;
        this.deps = deps;
    }

    /**
     * The only way to get a Builder, since its constructor is private.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private FeatureTagMainFeedDependencies featureTagMainFeedDependencies;

        private Builder() {
        }

        public Builder featureTagMainFeedDependencies(FeatureTagMainFeedDependencies featureTagMainFeedDependencies) {
            // Preconditions.checkNotNull throws NullPointerException here, at the setter, when
            // given null.
            this.featureTagMainFeedDependencies = Preconditions.checkNotNull(featureTagMainFeedDependencies);
            return this;
        }

        public FeatureTagMainFeedComponent build() {
            // Throws IllegalStateException when the setter was never called; each build also makes
            // its own module.
            Preconditions.checkBuilderRequirement(featureTagMainFeedDependencies, FeatureTagMainFeedDependencies.class);
            return new DaggerFeatureTagMainFeedComponent(new FeatureTagMainFeedModule(), featureTagMainFeedDependencies);
        }
    }

    /**
     * Builds a new repository on every call, so mainFeedInteractor, teammatesInteractor and
     * personDataWithKeyStatisticInteractor never share one.
     */
    private MainFeedRepository mainFeedRepository() {
        return module.provideMainFeedRepository(deps.getTournamentDataSource(), deps.getSettingsLocalSource(),
                deps.getUserDataLocalSource(), deps.getRemoteConfigSource(), deps.getResultHandler());
    }

    private MainFeedInteractor mainFeedInteractor() {
        // The ads argument is the host's AdsManager, read through getAdsRepository.
        return module.provideMainFeedInteractor(mainFeedRepository(), deps.getAdsRepository(), deps.getCoroutineDispatchers());
    }

    private GetTeammatesInteractor teammatesInteractor() {
        return module.provideGetTeammatesInteractor(mainFeedRepository());
    }

    private TagMainFeedInteractor tagMainFeedInteractor() {
        // Built only from host use cases, with no repository.
        return module.experienceWidgetTeaserMatchesInteractor(deps.getMatchStatisticsUseCase(), deps.getMatchEventsUseCase(),
                deps.getGetTournamentTeaserMatchesInteractor());
    }

    private GetPersonDataWithKeyStatisticInteractor personDataWithKeyStatisticInteractor() {
        return module.providePersonDataWithKeyStatisticInteractor(mainFeedRepository());
    }

    private GetLatestTransfersInteractor latestTransfersInteractor() {
        // Combines five host objects: the team and tournament transfers, their transfer windows,
        // and TransfersUtil.
        return module.provideLatestTransfersInteractor(deps.getGetTeamTransfersInteractor(), deps.getGetTournamentTransfersInteractor(),
                deps.getGetTournamentTransferWindowsInteractor(), deps.getGetTeamTransferWindowsInteractor(), deps.getTransfersUtil());
    }

    private MatchPersonStatsUIMapper personMatchStatsInfoUIMapper() {
        // Each call creates its own player stats list mapper and teaser matches mapper.
        return module.providePersonMatchStatsInfoUIMapper(module.providePlayerMatchStatsListUIMapper(),
                module.provideTeaserMatchesUIMapper(deps.getDateUtils(), deps.getResourceManager()), deps.getResourceManager());
    }

    private TagsMainFeedStateReducer stateReducer() {
        // One stateReducer call runs personMatchStatsInfoUIMapper twice, here and as the ninth
        // argument below. It therefore creates three player stats list mappers, three teaser
        // matches mappers and two transfers widget mappers, none of them shared.
        PlayerLastMatchStatsMapper playerLastMatchStatsMapper = module.providePlayerLastMatchStatsUIMapper(
                personMatchStatsInfoUIMapper(), module.providePlayerMatchStatsListUIMapper());
        // The twelve arguments are positional and must stay in the order
        // provideMainFeedStateInjector declares.
        return module.provideMainFeedStateInjector(
                module.provideKeyStatisticInjector(module.provideKeyStatisticUIMapper(deps.getResourceManager())),
                module.provideRankingStatsInjector(module.provideRankingStatsUIMapper(deps.getResourceManager())),
                module.provideTransfersWidgetInjector(
                        module.provideTransfersWidgetUIMapper(deps.getResourceManager(), deps.getDateUtils()), deps.getDateUtils()),
                module.provideTeaserMatchesInjector(module.provideTeaserMatchesUIMapper(deps.getDateUtils(), deps.getResourceManager())),
                module.providePlayersRecommendationsInjector(module.providePlayersRecommendationsUIMapper(deps.getResourceManager())),
                module.provideTeamInformationInjector(module.provideTeamInformationUIMapper(deps.getResourceManager())),
                module.provideTeamRankInTournamentInjector(module.provideTeamResultPositionUIMapper(deps.getResourceManager())),
                module.providePlayerLastMatchStatsInjector(playerLastMatchStatsMapper),
                personMatchStatsInfoUIMapper(),
                module.provideHeaderBannerInjector(),
                module.provideTransfersByTournamentsInjector(
                        module.provideTransfersByTournamentsWidgetUIMapper(deps.getResourceManager(), deps.getDateUtils())),
                module.providePlayerInformationInjector(module.provideTagPlayerInformationUIMapper(deps.getResourceManager(),
                        module.provideTransfersWidgetUIMapper(deps.getResourceManager(), deps.getDateUtils()))));
    }

    private MainFeedViewModelFactory viewModelFactory() {
        // The thirty-two arguments are matched by position. Each this:: reference rebuilds its
        // object on every get, each deps:: reference defers the host getter, and the lambda wraps
        // the analytics tracker through the module anew each time.
        return new MainFeedViewModelFactory(
                this::mainFeedInteractor,
                deps::getCommentCountNotificator,
                deps::getVoteInteractor,
                deps::getCoroutineDispatchers,
                deps::getAuthNotificationController,
                () -> module.provideMainFeedAnalytics(deps.getAnalyticsTracker()),
                deps::getComplaintsInteractor,
                this::stateReducer,
                deps::getTeamsInteractor,
                this::personDataWithKeyStatisticInteractor,
                deps::getGetTournamentTopPlayersStatsInteractor,
                deps::getTeamRankingInteractor,
                deps::getTeamInteractor,
                this::latestTransfersInteractor,
                this::tagMainFeedInteractor,
                deps::getGetHeaderBannerAdInteractor,
                this::teammatesInteractor,
                deps::getTeamStatsInteractor,
                deps::getNavigationRouter,
                deps::getEventMediator,
                deps::getAddReactionsToContentInteractor,
                deps::getPermanentlyBanUserInteractor,
                deps::getTemporaryBanUserInteractor,
                deps::getDeleteUserPostInteractor,
                deps::getGetCurrentUserInfoInteractor,
                deps::getGetFavoriteMatchesInfoInteractor,
                deps::getSaveFavoriteMatchesInfoInteractor,
                deps::getRemoveFavoriteMatchesInfoInteractor,
                deps::getGetPlayerStatsTagsInteractor,
                deps::getTournamentTransfersInteractor,
                deps::getTransfersInteractor,
                deps::getGetPlayerStatsInteractor);
    }

    @Override
    public void inject(MainFeedFragment mainFeedFragment) {
        // The factory object is made now, though everything it holds is built later on demand.
        MainFeedInjector.injectViewModel(mainFeedFragment, viewModelFactory());
        // Passed as a method reference, so the host getter runs only when the fragment asks.
        MainFeedInjector.injectChildInjector(mainFeedFragment, deps::getAdsDelegateFactory);
        // Read from the host immediately, once per inject.
        MainFeedInjector.injectShareManager(mainFeedFragment, deps.getImageShareHandler());
    }
}
