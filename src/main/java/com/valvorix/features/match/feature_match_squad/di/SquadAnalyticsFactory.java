/*
 * Dagger factory that turns the analytics tracker into the module's SquadEventHandler, resolving
 * the tracker each time get() runs.
 */
package com.valvorix.features.match.feature_match_squad.di;

import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.features.match.feature_match_squad.domain.SquadEventHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SquadAnalyticsFactory implements Factory {
    private final MatchSquadProvidersModule module;
    /**
     * In the component this is the adapter over MatchSquadDependencies.getAnalytics, so a null
     * tracker fails there, before it reaches the module.
     */
    private final Provider analyticsProvider;

    public SquadAnalyticsFactory(MatchSquadProvidersModule module, Provider analyticsProvider) {
        this.module = module;
        this.analyticsProvider = analyticsProvider;
    }

    public static SquadAnalyticsFactory create(MatchSquadProvidersModule module, Provider analyticsProvider) {
        return new SquadAnalyticsFactory(module, analyticsProvider);
    }

    public static SquadEventHandler provideSquadAnalytics(MatchSquadProvidersModule module, AnalyticsTracker analyticsTracker) {
        // The module result is null-checked; a null becomes a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideSquadAnalytics(analyticsTracker));
    }

    @Override
    public SquadEventHandler get() {
        return provideSquadAnalytics(this.module, (AnalyticsTracker) this.analyticsProvider.get());
    }
}
