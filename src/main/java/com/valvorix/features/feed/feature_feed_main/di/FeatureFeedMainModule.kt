/*
 * Supplies the Dagger bindings for the main sports feed. Network and local sources build
 * MainFeedSportsRepositoryImpl, which, together with saved sports and the ads manager, backs
 * MainFeedSportsInteractorImpl. UI mappers are combined into a FeedScreenStateReducer, and the
 * analytics tracker is wrapped for feed events. No method carries a scope annotation, so Dagger
 * calls the provider again for every request of a type. Types not bound here, such as
 * ResourceManager or AnalyticsTracker, must come from FeatureFeedMainDependencies or from
 * injectable constructors.
 */
package com.valvorix.features.feed.feature_feed_main.di

import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_ui.presentation.mapper.ads.AdsMapper
import com.valvorix.common.common_ui.presentation.mapper.best_posts.BestPostsUIMapper
import com.valvorix.common.common_ui.presentation.mapper.matches.MatchShortTeaserUIMapper
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.core_ads.domain.AdsManager
import com.valvorix.core.core_network.source.ListSource
import com.valvorix.core.core_network.source.UserPostsSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.core.core_settings.data.saved_sports.SavedSportsLocalSource
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import com.valvorix.features.feed.feature_feed_core.presentation.screen.FeedScreenStateReducer
import com.valvorix.features.feed.feature_feed_main.data.repository.MainFeedSportsRepositoryImpl
import com.valvorix.features.feed.feature_feed_main.domain.interactor.analytics.FeedAnalyticsInteractorImpl
import com.valvorix.features.feed.feature_feed_main.domain.interactor.analytics.FeedAnalyticsTracker
import com.valvorix.features.feed.feature_feed_main.domain.interactor.sport_main_feed.MainFeedSportsInteractor
import com.valvorix.features.feed.feature_feed_main.domain.interactor.sport_main_feed.MainFeedSportsInteractorImpl
import com.valvorix.features.feed.feature_feed_main.domain.repository.MainFeedRepository
import dagger.Module
import dagger.Provides

@Module
class FeatureFeedMainModule {

    /**
     * Builds the reducer from the mappers provided below; AdsMapper is handed over as
     * adBookmakersWidgetUIMapper.
     */
    @Provides
    fun provideFeedScreenMappers(
        bestPostsUIMapper: BestPostsUIMapper,
        matchShortTeaserUIMapper: MatchShortTeaserUIMapper,
        adBookmakersWidgetUIMapper: AdsMapper,
    ): FeedScreenStateReducer =
        FeedScreenStateReducer(
            bestPostsUIMapper = bestPostsUIMapper,
            matchShortTeaserUIMapper = matchShortTeaserUIMapper,
            adBookmakersWidgetUIMapper = adBookmakersWidgetUIMapper,
        )

    /**
     * DateFormatter is passed as a direct object reference instead of an injected dependency, so
     * every mapper built here uses the same one.
     */
    @Provides
    fun provideMatchShortTeaserUIMapper(
        resourceManager: ResourceManager,
    ): MatchShortTeaserUIMapper =
        MatchShortTeaserUIMapper(
            resourceManager = resourceManager,
            dateUtil = DateFormatter,
        )

    @Provides
    fun provideBestPostsUIMapper(
        resourceManager: ResourceManager,
    ): BestPostsUIMapper =
        BestPostsUIMapper(
            resourceManager = resourceManager,
        )

    /**
     * Binds the FeedAnalyticsTracker interface to FeedAnalyticsInteractorImpl, which forwards each
     * feed event to AnalyticsTracker.
     */
    @Provides
    fun provideFeedAnalytics(analytics: AnalyticsTracker): FeedAnalyticsTracker =
        FeedAnalyticsInteractorImpl(analytics)

    /**
     * AdsManager is passed under the parameter name adsManager.
     */
    @Provides
    fun provideMainFeedSportsInteractor(
        mainFeedRepository: MainFeedRepository,
        savedSportsLocalSource: SavedSportsLocalSource,
        adsManager: AdsManager,
    ): MainFeedSportsInteractor =
        MainFeedSportsInteractorImpl(
            mainFeedRepository = mainFeedRepository,
            savedSportsLocalSource = savedSportsLocalSource,
            adsManager = adsManager,
        )

    /**
     * The parameters are listed in a different order from the constructor. Named arguments keep
     * UserPostsSource as the posts source and ListSource as the main feed source.
     */
    @Provides
    fun provideMainFeedRepository(
        postsFeedNetworkSource: UserPostsSource,
        mainFeedNetworkSource: ListSource,
        settingsLocalSource: SettingsLocalSource,
        userDataLocalSource: UserDataLocalSource,
    ): MainFeedRepository =
        MainFeedSportsRepositoryImpl(
            mainFeedNetworkSource = mainFeedNetworkSource,
            postsFeedNetworkSource = postsFeedNetworkSource,
            settingsLocalSource = settingsLocalSource,
            userDataLocalSource = userDataLocalSource,
        )

    /**
     * AdsMapper takes no arguments, so a new one is built on every request.
     */
    @Provides
    fun provideAdsMapper(): AdsMapper = AdsMapper()
}
