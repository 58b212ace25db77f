/*
 * Holds the feature's Dagger bindings. The network source and result handler feed the stream
 * repository, which backs the use case exposed as BroadcastRepository. The resource manager feeds
 * two event mappers, which feed the screen mapper and then the state reducer. The analytics
 * tracker backs the selection listener. No provider here carries a scope, so each injection gets a
 * new instance.
 */
package com.valvorix.features.match.feature_match_broadcast.di

import com.valvorix.common.common_ui.presentation.mapper.match.MatchBroadcastMapper as MatchBroadcastMessageUIMapper
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.core_network.source.ArticleSource
import com.valvorix.features.match.feature_match_broadcast.data.MatchBroadcastAnalyticsImpl
import com.valvorix.features.match.feature_match_broadcast.data.MatchBroadcastRepositoryImpl
import com.valvorix.features.match.feature_match_broadcast.data.MatchBroadcastUseCaseImpl
import com.valvorix.features.match.feature_match_broadcast.domain.BroadcastRepository
import com.valvorix.features.match.feature_match_broadcast.domain.BroadcastSelectionListener
import com.valvorix.features.match.feature_match_broadcast.domain.BroadcastStreamRepository
import com.valvorix.features.match.feature_match_broadcast.presentation.mapper.BroadcastMatchEventsUIMapper
import com.valvorix.features.match.feature_match_broadcast.presentation.mapper.MatchBroadcastMapper
import com.valvorix.features.match.feature_match_broadcast.presentation.screen.state.MatchBroadcastStateReducer
import dagger.Module
import dagger.Provides

@Module
class FeatureMatchBroadcastModule {

    /**
     * MatchBroadcastMessageUIMapper is an import alias for the common UI MatchBroadcastMapper, a
     * different class from the feature's own MatchBroadcastMapper returned here; mixing the two up
     * changes which binding is used.
     */
    @Provides
    fun provideMatchBroadcastUIMapper(
        resourceManager: ResourceManager,
        matchBroadcastMessageUIMapper: MatchBroadcastMessageUIMapper,
        broadcastMatchEventsUIMapper: BroadcastMatchEventsUIMapper
    ): MatchBroadcastMapper {
        return MatchBroadcastMapper(
            resourceManager = resourceManager,
            matchBroadcastMessageUIMapper = matchBroadcastMessageUIMapper,
            broadcastMatchEventsUIMapper = broadcastMatchEventsUIMapper
        )
    }

    @Provides
    fun provideMatchBroadcastMessageUIMapper(resourceManager: ResourceManager): MatchBroadcastMessageUIMapper {
        return MatchBroadcastMessageUIMapper(
            resourceManager = resourceManager
        )
    }

    @Provides
    fun provideBroadcastMatchEventsUIMapper(
        resourceManager: ResourceManager
    ): BroadcastMatchEventsUIMapper {
        return BroadcastMatchEventsUIMapper(resourceManager = resourceManager)
    }

    /**
     * Binding the internal implementation to BroadcastStreamRepository lets code outside this
     * module depend only on the interface.
     */
    @Provides
    fun provideMatchBroadcastRepository(
        networkSource: ArticleSource,
        resultHandler: ResultHandler
    ): BroadcastStreamRepository {
        return MatchBroadcastRepositoryImpl(
            networkSource = networkSource,
            resultHandler = resultHandler
        )
    }

    /**
     * Puts MatchBroadcastUseCaseImpl between the two repository interfaces, so BroadcastRepository
     * resolves to a pass-through over BroadcastStreamRepository.
     */
    @Provides
    fun provideMatchBroadcastUseCase(
        matchBroadcastRepository: BroadcastStreamRepository
    ): BroadcastRepository {
        return MatchBroadcastUseCaseImpl(
            repository = matchBroadcastRepository
        )
    }

    /**
     * Selection events reach analytics through this listener binding; the tracker itself is not
     * provided in this module.
     */
    @Provides
    fun provideMatchBroadcastAnalytics(analytics: AnalyticsTracker): BroadcastSelectionListener {
        return MatchBroadcastAnalyticsImpl(analytics = analytics)
    }

    /**
     * The reducer gets the feature's MatchBroadcastMapper, which needs both event mappers, so
     * building the reducer pulls in the whole mapper chain.
     */
    @Provides
    fun provideMatchBroadcastState(
        matchBroadcastUIMapper: MatchBroadcastMapper
    ): MatchBroadcastStateReducer {
        return MatchBroadcastStateReducer(
            matchBroadcastUIMapper = matchBroadcastUIMapper
        )
    }
}
