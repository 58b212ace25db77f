/*
 * Builds the career tab's objects by hand. One repository over TeamSource feeds the career,
 * injuries and positions interactors, and the five screen mappers plus RenderItemsCombiner are
 * handed to CareerStateReducer. Each method creates a new instance on every call and caches
 * nothing, so whether a repository or a mapper is shared depends on the component that calls these
 * methods. The return type, not the method name, tells which binding each method supplies.
 */
package com.valvorix.features.tags.feature_tag_career.di

import com.valvorix.common.common_ui.presentation.NumberFormatter
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.date.DateUtils
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.core_ads.domain.AdsManager
import com.valvorix.core.core_network.source.TeamSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.features.tags.feature_tag_career.data.CareerRepositoryImpl
import com.valvorix.features.tags.feature_tag_career.domain.interactor.CareerInteractor
import com.valvorix.features.tags.feature_tag_career.domain.interactor.PlayerInjuriesInteractor
import com.valvorix.features.tags.feature_tag_career.domain.interactor.PlayerPositionsInteractor
import com.valvorix.features.tags.feature_tag_career.domain.interactor.analytics.CareerAnalyticsInteractor
import com.valvorix.features.tags.feature_tag_career.domain.interactor.analytics.CareerAnalyticsInteractorImpl
import com.valvorix.features.tags.feature_tag_career.domain.interactor.impl.CareerInteractorImpl
import com.valvorix.features.tags.feature_tag_career.domain.interactor.impl.PlayerInjuriesInteractorImpl
import com.valvorix.features.tags.feature_tag_career.domain.interactor.impl.PlayerPositionsInteractorImpl
import com.valvorix.features.tags.feature_tag_career.domain.repository.CareerRepository
import com.valvorix.features.tags.feature_tag_career.presentation.screen.CareerStateReducer
import com.valvorix.features.tags.feature_tag_career.presentation.screen.RenderItemsCombiner
import com.valvorix.features.tags.feature_tag_career.presentation.screen.mapper.CareerPitchMapper
import com.valvorix.features.tags.feature_tag_career.presentation.screen.mapper.CareerTrophiesMapper
import com.valvorix.features.tags.feature_tag_career.presentation.screen.mapper.InjuryMapper
import com.valvorix.features.tags.feature_tag_career.presentation.screen.mapper.PlayHistoryMapper
import com.valvorix.features.tags.feature_tag_career.presentation.screen.mapper.TransferHistoryListUIMapper

/** What TagCareerComponent's factories ask for: the career tab's repository, interactors, mappers and reducer. */
class CareerModule {

    /**
     * The repository gets the network source and the result handler; each call builds a separate
     * repository.
     */
    fun provideRepository(networkSource: TeamSource, resultHandler: ResultHandler): CareerRepository =
        CareerRepositoryImpl(networkSource, resultHandler)

    /**
     * Besides the repository and dispatchers, the career interactor takes the settings source and
     * the ads manager, because it loads in the app's locale and asks for an ad with each
     * successful load.
     */
    fun provideInteractor(
        repository: CareerRepository,
        settings: SettingsLocalSource,
        adsDomain: AdsManager,
        coroutines: CoroutineDispatchers,
    ): CareerInteractor = CareerInteractorImpl(repository, settings, adsDomain, coroutines)

    /**
     * Supplies the PlayerInjuriesInteractor binding, backed by the given repository.
     */
    fun provideLoadCareerHistoryInteractor(repository: CareerRepository): PlayerInjuriesInteractor =
        PlayerInjuriesInteractorImpl(repository)

    /**
     * Supplies the PlayerPositionsInteractor binding, backed by the given repository.
     */
    fun provideLoadTransferHistoryInteractor(repository: CareerRepository): PlayerPositionsInteractor =
        PlayerPositionsInteractorImpl(repository)

    fun provideCareerAnalyticsInteractor(analytics: AnalyticsTracker): CareerAnalyticsInteractor =
        CareerAnalyticsInteractorImpl(analytics)

    /**
     * Supplies PlayHistoryMapper, which the reducer receives as its career mapper.
     */
    fun provideCareerResourceMapper(resourceManager: ResourceManager) = PlayHistoryMapper(resourceManager)

    /**
     * NumberFormatter is passed as the object itself rather than as a parameter, so the graph
     * can't replace it; the date utils go first in the constructor, although they come second
     * here.
     */
    fun provideTransferHistoryMapper(resourceManager: ResourceManager, dateManager: DateUtils) =
        TransferHistoryListUIMapper(dateManager, resourceManager, NumberFormatter)

    /**
     * Supplies CareerPitchMapper, the reducer's pitch mapper.
     */
    fun provideCareerHeaderMapper(resourceManager: ResourceManager) = CareerPitchMapper(resourceManager)

    /**
     * Supplies InjuryMapper, which needs the date utils and the resource manager.
     */
    fun provideCareerStatsMapper(dateManager: DateUtils, resourceManager: ResourceManager) =
        InjuryMapper(dateManager, resourceManager)

    /**
     * Supplies CareerTrophiesMapper, the reducer's trophies mapper.
     */
    fun provideCareerFormatMapper(resourceManager: ResourceManager) = CareerTrophiesMapper(resourceManager)

    /**
     * RenderItemsCombiner needs no dependencies.
     */
    fun provideScreenRouter() = RenderItemsCombiner()

    /**
     * Hands the five mappers and the combiner to the reducer in the order the constructor takes
     * them.
     */
    fun provideStateReducer(
        careerMapper: PlayHistoryMapper,
        transferHistoryMapper: TransferHistoryListUIMapper,
        pitchMapper: CareerPitchMapper,
        injuryMapper: InjuryMapper,
        trophiesMapper: CareerTrophiesMapper,
        renderItemsCombiner: RenderItemsCombiner,
    ) = CareerStateReducer(careerMapper, transferHistoryMapper, pitchMapper, injuryMapper, trophiesMapper, renderItemsCombiner)
}
