/*
 * Declares how the news feed feature's objects are built for the component. The repository wraps
 * the network news source and the local settings, and both feed interactors share that one
 * repository. The screen reducer takes the best-posts mapper, and the analytics interactor wraps
 * the tracker. Every provider carries FeatureFeedNewsScope, so within one component each type is
 * created once and reused. Inputs such as AnalyticsTracker, ResourceManager, AdsManager and
 * ResultHandler are not built here and must reach the component from outside this module.
 */
package com.valvorix.features.feed.feature_feed_news.di

import com.valvorix.common.common_ui.presentation.mapper.best_posts.BestPostsUIMapper
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.core_ads.domain.AdsManager
import com.valvorix.core.core_network.source.NewsFeedSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.core.core_settings.data.saved_sports.SavedSportsLocalSource
import com.valvorix.features.feed.feature_feed_news.data.repository.NewsFeedRepositoryImpl
import com.valvorix.features.feed.feature_feed_news.domain.interactor.analytics.AnalyticsInteractor
import com.valvorix.features.feed.feature_feed_news.domain.interactor.analytics.FeedNewsAnalyticsInteractorImpl
import com.valvorix.features.feed.feature_feed_news.domain.interactor.news_feed.GetFirstNewsPageIdsInteractor
import com.valvorix.features.feed.feature_feed_news.domain.interactor.news_feed.GetFirstNewsPageIdsInteractorImpl
import com.valvorix.features.feed.feature_feed_news.domain.interactor.news_feed.NewsFeedInteractor
import com.valvorix.features.feed.feature_feed_news.domain.interactor.news_feed.NewsFeedInteractorImpl
import com.valvorix.features.feed.feature_feed_news.domain.repository.NewsFeedRepository
import com.valvorix.features.feed.feature_feed_news.presentation.screen.state.NewsScreenReducer
import com.valvorix.features.feed.feature_feed_news.presentation.screen.update_indicator.UpdateIndicator
import com.valvorix.features.feed.feature_feed_news.presentation.screen.update_indicator.UpdateIndicatorViewImpl
import dagger.Module
import dagger.Provides

@Module
internal class FeedNewsModule {

    @FeatureFeedNewsScope
    @Provides
    fun provideAnalyticsInteractor(analytics: AnalyticsTracker): AnalyticsInteractor {
        return FeedNewsAnalyticsInteractorImpl(analytics = analytics)
    }

    /**
     * The reducer's BestPostsUIMapper comes from provideAllBestPostsUIMapper below, so it uses the
     * same scoped mapper instance as any other consumer in this component.
     */
    @FeatureFeedNewsScope
    @Provides
    fun provideNewsFeedState(
        bestPostsUIMapper: BestPostsUIMapper,
    ): NewsScreenReducer {
        return NewsScreenReducer(bestPostsUIMapper = bestPostsUIMapper)
    }

    /**
     * The repository is scoped, so NewsFeedInteractor and GetFirstNewsPageIdsInteractor receive
     * the same instance; changing the scope would give each interactor its own repository.
     */
    @FeatureFeedNewsScope
    @Provides
    fun provideNewsFeedRepository(
        newsFeedNetworkSource: NewsFeedSource,
        settingsLocalSource: SettingsLocalSource,
    ): NewsFeedRepository =
        NewsFeedRepositoryImpl(
            newsFeedNetworkSource = newsFeedNetworkSource,
            settingsLocalSource = settingsLocalSource,
        )

    /**
     * The AdsManager is passed in under the parameter name adsManager.
     */
    @FeatureFeedNewsScope
    @Provides
    fun provideNewsFeedInteractor(
        newsFeedRepository: NewsFeedRepository,
        savedSportsLocalSource: SavedSportsLocalSource,
        adsManager: AdsManager,
    ): NewsFeedInteractor {
        // Builds on the scoped repository from provideNewsFeedRepository; saved sports come from
        // outside this module, as the ads manager does.
        return NewsFeedInteractorImpl(
            newsFeedRepository = newsFeedRepository,
            savedSportsLocalSource = savedSportsLocalSource,
            adsManager = adsManager,
        )
    }

    @FeatureFeedNewsScope
    @Provides
    fun provideAllBestPostsUIMapper(
        resourceManager: ResourceManager,
    ): BestPostsUIMapper {
        return BestPostsUIMapper(resourceManager = resourceManager)
    }

    @FeatureFeedNewsScope
    @Provides
    fun provideUpdateIndicator(
        resourceManager: ResourceManager,
    ): UpdateIndicator {
        // ResourceManager is shared with the best-posts mapper; callers get the UpdateIndicator
        // interface, not the view implementation.
        return UpdateIndicatorViewImpl(resourceManager = resourceManager)
    }

    @FeatureFeedNewsScope
    @Provides
    fun provideGetFirstNewsPageIdsInteractor(
        newsFeedRepository: NewsFeedRepository,
        resultHandler: ResultHandler,
    ): GetFirstNewsPageIdsInteractor {
        // Reuses the same repository as the feed interactor, with ResultHandler wrapping its calls
        // into results.
        return GetFirstNewsPageIdsInteractorImpl(
            newsFeedRepository = newsFeedRepository,
            resultHandler = resultHandler,
        )
    }
}
