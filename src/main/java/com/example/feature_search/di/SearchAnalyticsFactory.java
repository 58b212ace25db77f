/*
 * Creates the search analytics interactor by passing the host's AnalyticsTracker to
 * SearchModule.provideAnalyticsInteractor. get asks coreAnalyticsProvider for a tracker on every
 * call and delegates to the static method, so a new interactor is requested from the module each
 * time get runs.
 */
package com.example.feature_search.di;

import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.example.feature_search_api.interactor.analytics.SearchAnalyticsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SearchAnalyticsFactory implements Factory {
    private final SearchModule module;

    private final Provider coreAnalyticsProvider;

    public SearchAnalyticsFactory(SearchModule module, Provider coreAnalyticsProvider) {
        this.module = module;
        this.coreAnalyticsProvider = coreAnalyticsProvider;
    }

    public static SearchAnalyticsFactory create(SearchModule module, Provider coreAnalyticsProvider) {
        return new SearchAnalyticsFactory(module, coreAnalyticsProvider);
    }

    public static SearchAnalyticsInteractor provideAnalyticsInteractor(SearchModule instance,
            AnalyticsTracker tracker) {
        return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsInteractor(tracker));
    }

    @Override
    public SearchAnalyticsInteractor get() {
        // The cast assumes coreAnalyticsProvider yields an AnalyticsTracker; the component passes
        // its AnalyticsProvider here.
        return provideAnalyticsInteractor(this.module, (AnalyticsTracker)this.coreAnalyticsProvider.get());
    }
}
