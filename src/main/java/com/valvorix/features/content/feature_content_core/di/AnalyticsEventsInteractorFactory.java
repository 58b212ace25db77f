/*
 * Supplies the PairStateInteractor by taking an AnalyticsTracker from a provider and handing it to
 * ContentModule.provideAnalyticsInteractor. ContentComponent wraps create() in a caching provider,
 * so get() runs at most once per component. The static method can be called directly by code that
 * already holds a tracker.
 */
package com.valvorix.features.content.feature_content_core.di;

import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.features.content.feature_content_core.domain.interactor.analytics.PairStateInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings("rawtypes")
public final class AnalyticsEventsInteractorFactory implements Factory {
    private final ContentModule contentModule;

    private final Provider analyticsProvider;

    public AnalyticsEventsInteractorFactory(ContentModule contentModule, Provider analyticsProvider) {
        this.contentModule = contentModule;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public PairStateInteractor get() {
        // The raw provider is cast to AnalyticsTracker, so a provider of another type fails here
        // with ClassCastException.
        return provideAnalyticsEventsInteractor(contentModule, (AnalyticsTracker) analyticsProvider.get());
    }

    public static AnalyticsEventsInteractorFactory create(ContentModule contentModule, Provider analyticsProvider) {
        return new AnalyticsEventsInteractorFactory(contentModule, analyticsProvider);
    }

    public static PairStateInteractor provideAnalyticsEventsInteractor(ContentModule instance, AnalyticsTracker analyticsTracker) {
        // A null return from the module throws NullPointerException here instead of being
        // injected.
        return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsInteractor(analyticsTracker));
    }
}
