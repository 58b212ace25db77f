/*
 * Builds the feature's injector from a FeedNewsDependencies instance through the
 * DaggerFeedNewsComponent builder; callers then use inject to fill a NewsFeedFragment.
 */
package com.valvorix.features.feed.feature_feed_news.di

import com.valvorix.features.feed.feature_feed_news.presentation.screen.NewsFeedFragment

@Suppress("LateinitUsage")
internal abstract class FeedNewsComponent {

    abstract fun inject(fragment: NewsFeedFragment)

    companion object {
        fun create(featureFeedNewsDependencies: FeedNewsDependencies): FeedNewsComponent {
            return DaggerFeedNewsComponent.builder()
                .dependencies(featureFeedNewsDependencies)
                .build()
        }
    }
}
