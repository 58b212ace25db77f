package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi;
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsComponent;

/**
 * Turns an AnalyticsComponent into AnalyticsApi, the type ClubFeedFactory, ClubMatchesFactory and
 * ContentCoreFactory take. Those classes also have a field named analyticsProvider, but here it
 * yields the component, not the API.
 */
public final class AnalyticsFactory implements dagger.internal.c {
    private final AppComponentsModule module;
    private final dagger.internal.g analyticsProvider;

    public AnalyticsFactory(AppComponentsModule appComponentsModule, dagger.internal.g analyticsProvider) {
        this.module = appComponentsModule;
        this.analyticsProvider = analyticsProvider;
    }

    public static AnalyticsFactory create(AppComponentsModule appComponentsModule, dagger.internal.g analyticsProvider) {
        return new AnalyticsFactory(appComponentsModule, analyticsProvider);
    }

    public static AnalyticsApi provideAnalytics(AppComponentsModule appComponentsModule, AnalyticsComponent analyticsComponent) {
        return (AnalyticsApi) dagger.internal.f.e(appComponentsModule.provideAnalyticsCore(analyticsComponent));
    }

    /**
     * Nothing is cached; each call reads the source and calls provideAnalyticsCore again.
     */
    @Override
    public AnalyticsApi get() {
        return provideAnalytics(this.module, (AnalyticsComponent) this.analyticsProvider.get());
    }
}
