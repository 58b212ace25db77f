/*
 * Supplies the TagCostObserver binding by passing an AnalyticsTracker to the module's
 * provideTeamCostAnalytics; nothing is cached here, so each get() asks the module again.
 */
package com.valvorix.features.tags.feature_tag_cost.di;

import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.features.tags.feature_tag_cost.domain.TagCostObserver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TagCostInteractorFactory implements Factory {
    private final Provider analyticsProvider;
    private final TagCostModule module;

    public TagCostInteractorFactory(TagCostModule tagCostModule, Provider analyticsProvider) {
        this.module = tagCostModule;
        this.analyticsProvider = analyticsProvider;
    }

    public static TagCostInteractorFactory create(TagCostModule tagCostModule, Provider analyticsProvider) {
        return new TagCostInteractorFactory(tagCostModule, analyticsProvider);
    }

    /**
     * Static so callers can skip the factory object; a null from the module ends in a
     * NullPointerException from checkNotNullFromProvides.
     */
    public static TagCostObserver provideTagCostInteractor(TagCostModule tagCostModule, AnalyticsTracker analyticsTracker) {
        return Preconditions.checkNotNullFromProvides(tagCostModule.provideTeamCostAnalytics(analyticsTracker));
    }

    @Override
    public TagCostObserver get() {
        // Fetches a tracker from the analytics provider on each call and casts it, since the
        // provider is raw.
        return provideTagCostInteractor(this.module, (AnalyticsTracker) this.analyticsProvider.get());
    }
}
