/*
 * Supplies the tag cost callback for dependency injection: get() asks the analytics provider for a
 * tracker and hands it, with the module, to provideTagCostUseCase, which builds the callback
 * through the module's provideTagCostAnalytics.
 */
package com.valvorix.features.tags.feature_tag_cost.di;

import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.features.tags.feature_tag_cost.domain.TagCostCallback;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TournamentCostListenerFactory implements Factory {
    private final Provider analyticsProvider;
    private final TagCostModule module;

    public TournamentCostListenerFactory(TagCostModule tagCostModule, Provider analyticsProvider) {
        this.module = tagCostModule;
        this.analyticsProvider = analyticsProvider;
    }

    public static TournamentCostListenerFactory create(TagCostModule tagCostModule, Provider analyticsProvider) {
        return new TournamentCostListenerFactory(tagCostModule, analyticsProvider);
    }

    /**
     * checkNotNullFromProvides throws when the module returns null, so callers never receive a
     * null callback.
     */
    public static TagCostCallback provideTagCostUseCase(TagCostModule tagCostModule, AnalyticsTracker analyticsTracker) {
        return Preconditions.checkNotNullFromProvides(tagCostModule.provideTagCostAnalytics(analyticsTracker));
    }

    @Override
    public TagCostCallback get() {
        // The raw Provider yields Object, hence the cast; each call asks the provider and module
        // again, nothing is cached here.
        return provideTagCostUseCase(this.module, (AnalyticsTracker) this.analyticsProvider.get());
    }
}
