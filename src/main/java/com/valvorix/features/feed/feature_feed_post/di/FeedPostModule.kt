/*
 * A Dagger module that builds the feed post feature's repositories, interactors, mappers and
 * container reducer. Data flows along two chains: SessionSource and settings lead to
 * SportsRepository and then PostsContainerInteractor, while UserPostsSource, settings and user
 * data lead to PostsFeedRepository and then PostsFeedInteractor. A separate branch combines the
 * two UI mappers into FeedPostScreenStateMapper. No provider carries a scope annotation, so Dagger
 * calls it again for every injection request and each consumer gets a new instance. Inputs this
 * module does not provide, such as ResourceManager, AdsManager or the local sources, must be
 * resolvable by the component from elsewhere.
 */
package com.valvorix.features.feed.feature_feed_post.di

import com.valvorix.common.common_ui.presentation.mapper.best_posts.BestPostsUIMapper
import com.valvorix.common.common_ui.presentation.mapper.posts_feed.PostsFeedMapper
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.core_ads.domain.AdsManager
import com.valvorix.core.core_network.source.SessionSource
import com.valvorix.core.core_network.source.UserPostsSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.core.core_settings.data.saved_sports.SavedSportsLocalSource
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import com.valvorix.features.feed.feature_feed_post.data.repository.PostsFeedRepositoryImpl
import com.valvorix.features.feed.feature_feed_post.data.repository.SportsRepositoryImpl
import com.valvorix.features.feed.feature_feed_post.domain.interactor.analytics.AnalyticsInteractor
import com.valvorix.features.feed.feature_feed_post.domain.interactor.analytics.PostsFeedAnalyticsInteractorImpl
import com.valvorix.features.feed.feature_feed_post.domain.interactor.container.PostsContainerInteractor
import com.valvorix.features.feed.feature_feed_post.domain.interactor.container.PostsContainerInteractorImpl
import com.valvorix.features.feed.feature_feed_post.domain.interactor.posts_feed.PostsFeedInteractor
import com.valvorix.features.feed.feature_feed_post.domain.interactor.posts_feed.PostsFeedInteractorImpl
import com.valvorix.features.feed.feature_feed_post.domain.repository.PostsFeedRepository
import com.valvorix.features.feed.feature_feed_post.domain.repository.SportsRepository
import com.valvorix.features.feed.feature_feed_post.presentation.screen.container.PostsContainerReducer
import com.valvorix.features.feed.feature_feed_post.presentation.screen.state.FeedPostScreenStateMapper
import dagger.Module
import dagger.Provides

@Module
internal class FeedPostModule {

    /**
     * The return type is inferred as the concrete BestPostsUIMapper, so injection sites must
     * request that class rather than an interface.
     */
    @Provides
    fun provideBestPostsUIMapper(
        resourceManager: ResourceManager,
    ) = BestPostsUIMapper(
        resourceManager,
    )

    /**
     * Exposes the implementation only as PostsContainerInteractor. Its SportsRepository comes from
     * provideSportsRepository at the bottom of this module.
     */
    @Provides
    fun provideContainerInteractor(
        sportsRepository: SportsRepository,
        savedSportsLocalSource: SavedSportsLocalSource,
        dispatcherProvider: CoroutineDispatchers,
    ): PostsContainerInteractor = PostsContainerInteractorImpl(
        sportsRepository,
        savedSportsLocalSource,
        dispatcherProvider,
    )

    /**
     * Takes no inputs and supplies a new PostsContainerReducer each time one is injected.
     */
    @Provides
    fun provideContainerMapper() = PostsContainerReducer()

    @Provides
    fun provideAnalyticsInteractor(
        analytics: AnalyticsTracker,
    ): AnalyticsInteractor = PostsFeedAnalyticsInteractorImpl(
        analytics,
    )

    /**
     * The AdsManager binding is passed in as the interactor's ads manager.
     */
    @Provides
    fun providePostsFeedInteractor(
        postsFeedRepository: PostsFeedRepository,
        adsManager: AdsManager,
        savedSportsLocalSource: SavedSportsLocalSource,
    ): PostsFeedInteractor = PostsFeedInteractorImpl(
        postsFeedRepository,
        adsManager,
        savedSportsLocalSource,
    )

    /**
     * Backs the PostsFeedRepository interface with the implementation built from the network posts
     * source plus the settings and user-data stores. provideStatePostsFeedInteractor above
     * receives it through this binding.
     */
    @Provides
    fun providePostsFeedRepository(
        postsFeedNetworkSource: UserPostsSource,
        settingsLocalSource: SettingsLocalSource,
        userDataLocalSource: UserDataLocalSource,
    ): PostsFeedRepository = PostsFeedRepositoryImpl(
        postsFeedNetworkSource,
        settingsLocalSource,
        userDataLocalSource,
    )

    /**
     * Like the best-posts mapper, this is bound under its concrete type PostsFeedMapper and built
     * from the same ResourceManager.
     */
    @Provides
    fun providePostsFeedUIMapper(
        resourceManager: ResourceManager,
    ) = PostsFeedMapper(
        resourceManager,
    )

    /**
     * Dagger fills both parameters from the two mapper providers in this module, so the state
     * mapper gets fresh mapper instances of its own.
     */
    @Provides
    fun provideFeedState(
        bestPostsUIMapper: BestPostsUIMapper,
        postsFeedUIMapper: PostsFeedMapper,
    ) = FeedPostScreenStateMapper(
        bestPostsUIMapper,
        postsFeedUIMapper,
    )

    /**
     * Named arguments tie each source to its matching constructor parameter. This is the only
     * SportsRepository binding, and the container interactor depends on it.
     */
    @Provides
    fun provideSportsRepository(
        sportsNetworkSource: SessionSource,
        settingsLocalSource: SettingsLocalSource,
    ): SportsRepository = SportsRepositoryImpl(
        sportsNetworkSource = sportsNetworkSource,
        settingsLocalSource = settingsLocalSource,
    )
}
