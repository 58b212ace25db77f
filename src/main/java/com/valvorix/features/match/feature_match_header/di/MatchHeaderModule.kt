/*
 * Dagger providers for the match header feature. The repository, built over ArticleSource and
 * ResultHandler, feeds the interactor. The poll mapper feeds the UI mapper, which in turn feeds
 * the state reducer. The calendar view is backed by the device calendar data source. No provider
 * here creates ArticleSource, ResultHandler, ResourceManager, DateUtils or
 * DeviceCalendarDataSource, so the component must obtain them elsewhere.
 */
package com.valvorix.features.match.feature_match_header.di

import com.valvorix.common.common_ui.presentation.device_calendar.DeviceCalendarView
import com.valvorix.common.common_ui.presentation.device_calendar.MatchDeviceCalendarManagerImpl
import com.valvorix.common.common_ui.presentation.mapper.match.MatchPollUIMapper
import com.valvorix.common.common_utils.date.DateUtils
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_database.domain.DeviceCalendarDataSource
import com.valvorix.core.core_network.source.ArticleSource
import com.valvorix.features.match.feature_match_header.data.MatchHeaderRepositoryImpl
import com.valvorix.features.match.feature_match_header.domain.interactor.GetMatchHeaderInteractor
import com.valvorix.features.match.feature_match_header.domain.interactor.MatchHeaderInteractorImpl
import com.valvorix.features.match.feature_match_header.domain.interactor.MatchHeaderLoaderInput
import com.valvorix.features.match.feature_match_header.presentation.mapper.MatchHeaderUIMapper
import com.valvorix.features.match.feature_match_header.presentation.state.MatchHeaderStateReducer
import dagger.Module
import dagger.Provides

@Module
class MatchHeaderModule {

    /**
     * This provider has no scope annotation, so every injection point receives a new repository
     * instance.
     */
    @Provides
    fun provideRepository(
        matchNetworkSource: ArticleSource,
        resultHandler: ResultHandler,
    ): MatchHeaderLoaderInput {
        return MatchHeaderRepositoryImpl(
            matchNetworkSource = matchNetworkSource,
            resultHandler = resultHandler,
        )
    }

    /**
     * The interactor receives the MatchHeaderLoaderInput bound above, so all loading goes through
     * MatchHeaderRepositoryImpl.
     */
    @Provides
    fun provideInteractor(repository: MatchHeaderLoaderInput): GetMatchHeaderInteractor {
        return MatchHeaderInteractorImpl(repository = repository)
    }

    @Provides
    fun provideState(
        matchHeaderUIMapper: MatchHeaderUIMapper,
    ): MatchHeaderStateReducer {
        return MatchHeaderStateReducer(matchHeaderUIMapper = matchHeaderUIMapper)
    }

    /**
     * The MatchPollUIMapper comes from provideMatchPollUIMapper below; Dagger resolves providers
     * by type, so their order in the class does not matter.
     */
    @Provides
    fun provideMatchHeaderUIMapper(
        resourceManager: ResourceManager,
        dateFormat: DateUtils,
        matchPollUIMapper: MatchPollUIMapper,
    ): MatchHeaderUIMapper {
        return MatchHeaderUIMapper(
            resourceManager = resourceManager,
            dateFormat = dateFormat,
            matchPollUIMapper = matchPollUIMapper,
        )
    }

    @Provides
    fun provideMatchPollUIMapper(): MatchPollUIMapper {
        return MatchPollUIMapper()
    }

    /**
     * Binds the DeviceCalendarView interface to MatchDeviceCalendarManagerImpl.
     */
    @Provides
    fun provideDeviceCalendar(deviceCalendarDataSource: DeviceCalendarDataSource): DeviceCalendarView =
        MatchDeviceCalendarManagerImpl(
            deviceCalendarDataSource = deviceCalendarDataSource,
        )
}
