/*
 * Supplies an AnalyticsInteractor by taking an AnalyticsTracker from one provider and passing it
 * to FeatureTagTableModule.provideAnalyticsInteractor. get performs that lookup on every call,
 * while the static provideAnalyticsInteractor lets callers that already hold a tracker skip the
 * provider.
 */
package com.valvorix.features.tags.feature_tag_table.di;

import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.features.tags.feature_tag_table.domain.interactor.analytics.AnalyticsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AnalyticsInteractorFactory implements Factory {
    private final FeatureTagTableModule module;
    private final Provider analyticsProvider;

    public AnalyticsInteractorFactory(FeatureTagTableModule module, Provider analyticsProvider) {
        this.module = module;
        this.analyticsProvider = analyticsProvider;
    }

    public static AnalyticsInteractorFactory create(FeatureTagTableModule module, Provider analyticsProvider) {
        return new AnalyticsInteractorFactory(module, analyticsProvider);
    }

    public static AnalyticsInteractor provideAnalyticsInteractor(FeatureTagTableModule module, AnalyticsTracker analyticsTracker) {
        // The module alone decides which AnalyticsInteractor implementation wraps the tracker.
        return Preconditions.checkNotNullFromProvides(module.provideAnalyticsInteractor(analyticsTracker));
    }

    @Override
    public AnalyticsInteractor get() {
        // The raw provider returns Object, so the cast to AnalyticsTracker is where a wrong
        // binding fails.
        return provideAnalyticsInteractor(module, (AnalyticsTracker) this.analyticsProvider.get());
    }
}
