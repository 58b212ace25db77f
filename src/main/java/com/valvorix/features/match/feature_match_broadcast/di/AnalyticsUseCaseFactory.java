/*
 * Builds a BroadcastSelectionListener by taking an AnalyticsTracker from its provider and passing
 * it to the module's provideMatchBroadcastAnalytics. The component wires it in as the listener the
 * view model receives, and it caches nothing, so each get() triggers a fresh module call.
 */
package com.valvorix.features.match.feature_match_broadcast.di;

import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.features.match.feature_match_broadcast.domain.BroadcastSelectionListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AnalyticsUseCaseFactory implements Factory<BroadcastSelectionListener> {

    private final FeatureMatchBroadcastModule module;

    private final Provider<AnalyticsTracker> analyticsProvider;

    public AnalyticsUseCaseFactory(FeatureMatchBroadcastModule module, Provider<AnalyticsTracker> analyticsProvider) {
        this.module = module;
        this.analyticsProvider = analyticsProvider;
    }

    public static AnalyticsUseCaseFactory create(FeatureMatchBroadcastModule module, Provider<AnalyticsTracker> analyticsProvider) {
        return new AnalyticsUseCaseFactory(module, analyticsProvider);
    }

    public static BroadcastSelectionListener provideAnalyticsUseCase(FeatureMatchBroadcastModule instance, AnalyticsTracker analyticsProvider) {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null,
        // so a null listener fails here instead of later inside the view model.
        return Preconditions.checkNotNullFromProvides(instance.provideMatchBroadcastAnalytics(analyticsProvider));
    }

    @Override
    public BroadcastSelectionListener get() {
        return provideAnalyticsUseCase(module, analyticsProvider.get());
    }
}
