/*
 * Supplies TagsHeaderAnalyticsInteractor instances on demand. get pulls an AnalyticsTracker from
 * the provider given at creation and passes it to TagsHeaderModule.provideAnalyticsInteractor. The
 * module method is called again on every get, with no caching in this class.
 */
package com.valvorix.features.tags.feature_tags_header.di;

import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.features.tags.feature_tags_header.domain.interactor.analytics.TagsHeaderAnalyticsInteractor;

public final class AnalyticsInteractorFactory implements dagger.internal.Factory {

    private final TagsHeaderModule module;
    private final dagger.internal.Provider analyticsTrackerProvider;

    public AnalyticsInteractorFactory(
            TagsHeaderModule module,
            dagger.internal.Provider analyticsTrackerProvider) {

        this.module = module;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    public static AnalyticsInteractorFactory create(
            TagsHeaderModule module,
            dagger.internal.Provider analyticsTrackerProvider) {

        return new AnalyticsInteractorFactory(module, analyticsTrackerProvider);
    }

    /**
     * Static, so the same module call works without a factory instance. checkNotNullFromProvides
     * throws NullPointerException if the module returns null.
     */
    public static TagsHeaderAnalyticsInteractor provideInteractor(
            TagsHeaderModule module,
            AnalyticsTracker tracker) {

        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAnalyticsInteractor(tracker));
    }

    @Override
    public TagsHeaderAnalyticsInteractor get() {
        // The raw Provider returns Object, hence the cast; a provider yielding anything other than
        // an AnalyticsTracker fails here with ClassCastException.
        return provideInteractor(
                module,
                (AnalyticsTracker) analyticsTrackerProvider.get()
        );
    }
}
