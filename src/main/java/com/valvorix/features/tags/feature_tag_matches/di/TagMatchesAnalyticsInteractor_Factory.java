/*
 * Wraps module.provideAnalytics so the graph can obtain a TagMatchesAnalyticsInteractor from an
 * analytics-tracker provider. The component feeds it analyticsProvider and passes this factory to
 * both view-model factories.
 */
package com.valvorix.features.tags.feature_tag_matches.di;

import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.features.tags.feature_tag_matches.domain.interactor.analytics.TagMatchesAnalyticsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TagMatchesAnalyticsInteractor_Factory implements Factory {
    private final dagger.internal.Provider analyticsProvider;
    private final TagMatchesModule module;

    public TagMatchesAnalyticsInteractor_Factory(TagMatchesModule tagMatchesModule, dagger.internal.Provider analyticsProvider) {
        this.module = tagMatchesModule;
        this.analyticsProvider = analyticsProvider;
    }

    public static TagMatchesAnalyticsInteractor_Factory create(TagMatchesModule tagMatchesModule, dagger.internal.Provider analyticsProvider) {
        return new TagMatchesAnalyticsInteractor_Factory(tagMatchesModule, analyticsProvider);
    }

    /**
     * checkNotNullFromProvides throws if provideAnalytics returns null, and the cast requires the
     * module's result to be a TagMatchesAnalyticsInteractor.
     */
    public static TagMatchesAnalyticsInteractor provideAnalyticsInteractor(TagMatchesModule tagMatchesModule, AnalyticsTracker analyticsTracker) {
        return (TagMatchesAnalyticsInteractor) Preconditions.checkNotNullFromProvides(tagMatchesModule.provideAnalytics(analyticsTracker));
    }

    /**
     * Fetches the tracker and calls the module again on every call; nothing is cached here.
     */
    @Override
    public TagMatchesAnalyticsInteractor get() {
        return provideAnalyticsInteractor(this.module, (AnalyticsTracker) this.analyticsProvider.get());
    }
}
