/*
 * Supplies an AnalyticsInteractor by taking an AnalyticsTracker from the provider and passing it
 * to the module's provideAnalyticsInteractor. get() delegates to the static helper, so both ways
 * of building the interactor go through the same null check.
 */
package com.valvorix.features.matches.feature_match_center.di;

import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.features.matches.feature_match_center.domain.interactor.all.analytics.AnalyticsInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AnalyticsInteractorFactory implements Factory {
    private final FeatureMatchCenterModule module;

    /**
     * Raw provider of the tracker, cast to AnalyticsTracker on each get().
     */
    private final Provider analyticsTrackerProvider;

    public AnalyticsInteractorFactory(FeatureMatchCenterModule module, Provider analyticsTrackerProvider) {
        this.module = module;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    public static AnalyticsInteractorFactory create(FeatureMatchCenterModule module,
                                                    Provider analyticsTrackerProvider) {
        return new AnalyticsInteractorFactory(module, analyticsTrackerProvider);
    }

    public static AnalyticsInteractor provideAnalyticsInteractor(FeatureMatchCenterModule instance,
                                                                 AnalyticsTracker analyticsTracker) {
        // Throws NullPointerException if the module returns null instead of an interactor.
        return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsInteractor(analyticsTracker));
    }

    @Override
    public AnalyticsInteractor get() {
        return provideAnalyticsInteractor(module, (AnalyticsTracker) analyticsTrackerProvider.get());
    }
}
