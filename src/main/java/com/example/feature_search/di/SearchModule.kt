/*
 * Hand-written provider functions for the search screen. One SearchRepository feeds both search
 * interactors, the tracker feeds analytics, and the resource manager feeds the UI mapper that the
 * screen state updater is built on.
 */
package com.example.feature_search.di

import com.example.feature_search.data.PagedSearchInteractorImpl
import com.example.feature_search.data.SearchAnalyticsInteractorImpl
import com.example.feature_search.data.SearchInteractorImpl
import com.example.feature_search.data.SearchRepositoryImpl
import com.example.feature_search.domain.repository.SearchRepository
import com.example.feature_search.presentation.screen.mapper.SearchUIMapper
import com.example.feature_search.presentation.screen.state.SearchScreenStateUpdater
import com.example.feature_search_api.interactor.analytics.SearchAnalyticsInteractor
import com.example.feature_search_api.interactor.search.PagedSearchInteractor
import com.example.feature_search_api.interactor.search.SearchInteractor
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.core_network.source.ConfigSource
import com.valvorix.core.core_network.source.FavoriteSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource

class SearchModule {
    /**
     * The favorite source comes before the config source because SearchRepositoryImpl uses the
     * first for search and the second for recommendations.
     */
    fun provideRepository(
        contentSource: FavoriteSource,
        searchSource: ConfigSource,
        resultHandler: ResultHandler,
        mainSettings: SettingsLocalSource,
    ): SearchRepository = SearchRepositoryImpl(contentSource, searchSource, resultHandler, mainSettings)

    /**
     * Paged search and recommendations each wrap the repository they are given; whether both get
     * the same one is up to the caller.
     */
    fun providePagedInteractor(repository: SearchRepository): PagedSearchInteractor =
        PagedSearchInteractorImpl(repository)

    fun provideSearchInteractor(repository: SearchRepository): SearchInteractor =
        SearchInteractorImpl(repository)

    fun provideAnalyticsInteractor(tracker: AnalyticsTracker): SearchAnalyticsInteractor =
        SearchAnalyticsInteractorImpl(tracker)

    fun provideMapper(resourceManager: ResourceManager): SearchUIMapper = SearchUIMapper(resourceManager)

    /**
     * Takes the SearchUIMapper that provideMapper builds.
     */
    fun provideScreenState(mapper: SearchUIMapper): SearchScreenStateUpdater = SearchScreenStateUpdater(mapper)
}
