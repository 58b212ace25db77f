/*
 * Supplies a CareerAnalyticsInteractor by passing an AnalyticsTracker from its provider to
 * CareerModule.provideCareerAnalyticsInteractor. Construction stores only the module and the
 * provider. The tracker is fetched on each get call, and the module's result must be non-null or a
 * NullPointerException is thrown.
 */
package com.valvorix.features.tags.feature_tag_career.di;

import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.features.tags.feature_tag_career.domain.interactor.analytics.CareerAnalyticsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProvideAnalyticsInteractorFactory implements Factory {
    private final CareerModule module;
    private final Provider analyticsProvider;

    public ProvideAnalyticsInteractorFactory(CareerModule module, Provider analyticsProvider) {
        this.module = module;
        this.analyticsProvider = analyticsProvider;
    }

    public static ProvideAnalyticsInteractorFactory create(
        CareerModule module,
        Provider analyticsProvider
    ) {
        return new ProvideAnalyticsInteractorFactory(module, analyticsProvider);
    }

    public static CareerAnalyticsInteractor provideCareerAnalyticsInteractor(
        CareerModule module,
        AnalyticsTracker analytics
    ) {
        // A null from the module stops here with a NullPointerException, so callers never see a
        // null interactor.
        return Preconditions.checkNotNullFromProvides(
            module.provideCareerAnalyticsInteractor(analytics)
        );
    }

    @Override
    public CareerAnalyticsInteractor get() {
        // The raw value is cast to AnalyticsTracker, and a wrongly bound provider fails here at
        // runtime.
        return provideCareerAnalyticsInteractor(
            module,
            (AnalyticsTracker) analyticsProvider.get()
        );
    }
}
