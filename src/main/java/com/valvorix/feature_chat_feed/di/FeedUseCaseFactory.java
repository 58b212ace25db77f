/*
 * Factory that builds the feed's ChatFeedAnalytics from an AnalyticsTracker through
 * FeatureChatFeedModule.provideChatFeedAnalytics.
 */
package com.valvorix.feature_chat_feed.di;

import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.feature_chat_feed.domain.ChatFeedAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FeedUseCaseFactory implements Factory {
    private final Provider analyticsProvider;
    private final FeatureChatFeedModule module;

    public FeedUseCaseFactory(FeatureChatFeedModule featureChatFeedModule, Provider analyticsProvider) {
        this.module = featureChatFeedModule;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Static form that needs no factory instance; checkNotNullFromProvides throws
     * NullPointerException if the module returns null.
     */
    public static ChatFeedAnalytics provideFeedUseCase(FeatureChatFeedModule featureChatFeedModule, AnalyticsTracker analyticsTracker) {
        return Preconditions.checkNotNullFromProvides(featureChatFeedModule.provideChatFeedAnalytics(analyticsTracker));
    }

    public static FeedUseCaseFactory create(FeatureChatFeedModule featureChatFeedModule, Provider analyticsProvider) {
        return new FeedUseCaseFactory(featureChatFeedModule, analyticsProvider);
    }

    @Override
    public ChatFeedAnalytics get() {
        // Pulls a tracker from analyticsProvider and calls the module again on every get, with no
        // caching here, so repeated gets may yield distinct objects.
        return provideFeedUseCase(this.module, (AnalyticsTracker) this.analyticsProvider.get());
    }
}
