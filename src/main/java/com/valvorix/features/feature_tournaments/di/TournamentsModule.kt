/*
 * Dagger module that builds each tournaments-feature object by calling its constructor directly.
 * The repository comes from the settings source, network source and result handler, and the two
 * interactors are built on top of it. The page reducer and the selected-group presenter are built
 * on the mapper. There is also an analytics tracker wrapping AnalyticsTracker, and the data
 * holder.
 */
package com.valvorix.features.feature_tournaments.di

import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.core_network.source.TransferSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.features.feature_tournaments.data.RecommendedTournamentsUseCaseImpl
import com.valvorix.features.feature_tournaments.data.ShortTournamentsByCountryUseCaseImpl
import com.valvorix.features.feature_tournaments.data.TournamentAnalyticsTrackerImpl
import com.valvorix.features.feature_tournaments.data.TournamentsRepositoryImpl
import com.valvorix.features.feature_tournaments.data.data_holder.TournamentsDataHolderImpl
import com.valvorix.features.feature_tournaments.domain.GetRecommendedInteractor
import com.valvorix.features.feature_tournaments.domain.GetShortTournamentListByCountryIdInteractor
import com.valvorix.features.feature_tournaments.domain.TournamentsAnalyticsTracker
import com.valvorix.features.feature_tournaments.domain.TournamentsRepository
import com.valvorix.features.feature_tournaments.domain.data_holder.TournamentsDataHolder
import com.valvorix.features.feature_tournaments.presentation.mapper.TournamentsMapper
import com.valvorix.features.feature_tournaments.presentation.screen.page.state.TournamentsPageStateReducer
import com.valvorix.features.feature_tournaments.presentation.screen.selected_tournament_group.SelectedTournamentsGroupPresenter
import dagger.Module
import dagger.Provides

/**
 * No binding here is scoped; TournamentsMainComponentBuilder keeps one TournamentsDataHolderImpl per
 * component, and every other injection point gets a new instance.
 */
@Module
internal class TournamentsModule {

    /**
     * TransferSource from the dependencies becomes the network source. With no scope, Dagger calls
     * this method again for every consumer, so each interactor below receives its own repository.
     */
    @Provides
    fun provideTournamentsRepository(
        settingsLocalSource: SettingsLocalSource,
        tournamentsNetworkSource: TransferSource,
        resultHandler: ResultHandler,
    ): TournamentsRepository = TournamentsRepositoryImpl(
        settingsLocalSource = settingsLocalSource,
        tournamentsNetworkSource = tournamentsNetworkSource,
        resultHandler = resultHandler,
    )

    /**
     * ResourceManager supplies the strings the mapper puts into list rows, such as the recommended
     * title and the international group names. The reducer and the presenter each receive a
     * separate mapper instance.
     */
    @Provides
    fun provideTournamentsMapper(resourceManager: ResourceManager): TournamentsMapper = TournamentsMapper(
        resourceManager = resourceManager,
    )

    /**
     * Consumers ask for the GetRecommendedInteractor type; the implementation class is chosen only
     * here.
     */
    @Provides
    fun provideGetTournamentsUseCase(
        repository: TournamentsRepository,
    ): GetRecommendedInteractor = RecommendedTournamentsUseCaseImpl(
        repository = repository,
    )

    /**
     * Same pattern as above, binding GetShortTournamentListByCountryIdInteractor to its
     * implementation over the repository.
     */
    @Provides
    fun provideGetTournamentsGroupsUseCase(
        repository: TournamentsRepository,
    ): GetShortTournamentListByCountryIdInteractor = ShortTournamentsByCountryUseCaseImpl(
        repository = repository,
    )

    @Provides
    fun provideTournamentsPageStateFactory(
        mapper: TournamentsMapper,
    ): TournamentsPageStateReducer = TournamentsPageStateReducer(mapper = mapper)

    @Provides
    fun provideSelectedTournamentsGroupPresenter(
        mapper: TournamentsMapper,
    ): SelectedTournamentsGroupPresenter = SelectedTournamentsGroupPresenter(mapper)

    /**
     * Feature code depends on TournamentsAnalyticsTracker, and the shared AnalyticsTracker is
     * reached only through this wrapper.
     */
    @Provides
    fun provideTournamentsAnalytics(
        analytics: AnalyticsTracker,
    ): TournamentsAnalyticsTracker = TournamentAnalyticsTrackerImpl(analytics)

    /**
     * Returns a holder whose lists stay empty until setTournaments is called on it.
     */
    @Provides
    fun provideTournamentsDataHolder(): TournamentsDataHolder = TournamentsDataHolderImpl()
}
