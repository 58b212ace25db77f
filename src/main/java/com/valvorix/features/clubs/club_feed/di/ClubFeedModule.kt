/*
 * Supplies the club feed's mappers, state reducers and analytics interactor to ClubFeedComponent.
 * Reducers are built from the UI mappers provided here, and those mappers are built from
 * AdsMapper, ResourceManager and a date formatter. ResourceManager and AnalyticsTracker are not
 * provided in this module, so they must reach the graph through ClubFeedDependencies. No method is
 * scoped, so Dagger calls the matching method for every injection point and each consumer gets its
 * own instance.
 */
package com.valvorix.features.clubs.club_feed.di

import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_ui.presentation.mapper.ads.AdsMapper
import com.valvorix.common.common_ui.presentation.mapper.matches.MatchShortTeaserUIMapper
import com.valvorix.common.common_ui.presentation.mapper.posts_feed.PostsFeedMapper
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.features.clubs.club_feed.domain.interactor.ClubFeedAnalyticsTracker
import com.valvorix.features.clubs.club_feed.domain.interactor.ClubFeedInteractor
import com.valvorix.features.clubs.club_feed.presentation.header.state.ClubFeedHeaderStateReducer
import com.valvorix.features.clubs.club_feed.presentation.main.mapper.ClubFeedItemsMapper
import com.valvorix.features.clubs.club_feed.presentation.main.state.ClubFeedMainStateReducer
import com.valvorix.features.clubs.club_feed.presentation.news.mapper.ClubFeedNewsMapper
import com.valvorix.features.clubs.club_feed.presentation.news.state.ClubFeedNewsStateReducer
import com.valvorix.features.clubs.club_feed.presentation.posts.mapper.ClubFeedPostsMapper
import com.valvorix.features.clubs.club_feed.presentation.posts.state.ClubFeedPostsReducer
import dagger.Module
import dagger.Provides

@Module
internal class ClubFeedModule {
    @Provides
    fun provideMainFeedUIMapper(adBookmakersWidgetUIMapper: AdsMapper): ClubFeedItemsMapper = ClubFeedItemsMapper(adBookmakersWidgetUIMapper)

    @Provides
    fun provideMainStateMapper(): ClubFeedMainStateReducer = ClubFeedMainStateReducer()

    @Provides
    fun providePostsFeedUIMapper(resourceManager: ResourceManager): PostsFeedMapper = PostsFeedMapper(resourceManager)

    @Provides
    fun providePostsUIMapper(postsFeedUIMapper: PostsFeedMapper): ClubFeedPostsMapper = ClubFeedPostsMapper(postsFeedUIMapper)

    /**
     * ClubFeedPostsMapper already wraps one PostsFeedMapper, and the reducer receives another one
     * directly. Because there is no scope, these are two separate instances.
     */
    @Provides
    fun providePostsStateMapper(
        postsUIMapper: ClubFeedPostsMapper,
        postsFeedUIMapper: PostsFeedMapper
    ): ClubFeedPostsReducer =
        ClubFeedPostsReducer(
            postsUIMapper = postsUIMapper,
            postsFeedUIMapper = postsFeedUIMapper
        )

    @Provides
    fun provideNewsUIMapper(): ClubFeedNewsMapper = ClubFeedNewsMapper()

    /**
     * The news reducer gets its mapper from provideNewsUIMapper just above.
     */
    @Provides
    fun provideNewsStateMapper(newsUIMapper: ClubFeedNewsMapper): ClubFeedNewsStateReducer = ClubFeedNewsStateReducer(newsUIMapper = newsUIMapper)

    /**
     * Passes the DateFormatter object itself as the date utility.
     */
    @Provides
    fun provideMatchShortTeaserUIMapper(resourceManager: ResourceManager): MatchShortTeaserUIMapper =
        MatchShortTeaserUIMapper(resourceManager = resourceManager, dateUtil = DateFormatter)

    /**
     * The header reducer formats match teasers through the mapper provided just above.
     */
    @Provides
    fun provideHeaderStateMapper(matchShortTeaserUIMapper: MatchShortTeaserUIMapper): ClubFeedHeaderStateReducer =
        ClubFeedHeaderStateReducer(matchShortTeaserUIMapper = matchShortTeaserUIMapper)

    @Provides
    fun provideAdsUIMapper(): AdsMapper = AdsMapper()

    /**
     * Binds the ClubFeedInteractor interface to the ClubFeedAnalyticsTracker implementation, which
     * wraps the injected AnalyticsTracker.
     */
    @Provides
    fun provideClubFeedInteractor(analytics: AnalyticsTracker): ClubFeedInteractor = ClubFeedAnalyticsTracker(analytics = analytics)
}
