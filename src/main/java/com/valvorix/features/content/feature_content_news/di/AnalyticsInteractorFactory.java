/*
 * Supplies an AnalyticsInteractor by handing an AnalyticsTracker, read from the held provider, to
 * NewsModule.provideAnalyticsInteractor; the constructor and create only capture the module and
 * the provider.
 */
package com.valvorix.features.content.feature_content_news.di;

import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.features.content.feature_content_news.domain.interactor.analytics.AnalyticsInteractor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AnalyticsInteractorFactory implements Factory {

    private final NewsModule module;
    private final Provider provider;

    public AnalyticsInteractorFactory(NewsModule module, Provider provider) {
        this.module = module;
        this.provider = provider;
    }

    public static AnalyticsInteractorFactory create(NewsModule module, Provider provider) {
        return new AnalyticsInteractorFactory(module, provider);
    }

    public static AnalyticsInteractor provideAnalyticsInteractor(NewsModule module, AnalyticsTracker analyticsTracker) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAnalyticsInteractor(analyticsTracker));
    }

    @Override
    public AnalyticsInteractor get() {
        // The tracker is fetched from the provider on every call and no result is kept, so each
        // get asks the module again.
        return provideAnalyticsInteractor(module, (AnalyticsTracker) provider.get());
    }
}
