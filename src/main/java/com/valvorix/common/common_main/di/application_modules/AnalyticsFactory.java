/*
 * Supplies the AnalyticsApi: get() fetches an AnalyticsComponent from analyticsProvider and hands
 * it to AppComponentsModule.provideAnalyticsCore through the static provideAnalytics. Here a
 * component goes in and an API comes out, whereas in AdsFactory a dependencies value goes in and a
 * component comes out.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi;
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsComponent;

public final class AnalyticsFactory implements dagger.internal.Factory {
    private final AppComponentsModule module;
    private final dagger.internal.Provider analyticsProvider;

    public AnalyticsFactory(AppComponentsModule appComponentsModule, dagger.internal.Provider analyticsProvider) {
        this.module = appComponentsModule;
        this.analyticsProvider = analyticsProvider;
    }

    public static AnalyticsFactory create(AppComponentsModule appComponentsModule, dagger.internal.Provider analyticsProvider) {
        return new AnalyticsFactory(appComponentsModule, analyticsProvider);
    }

    public static AnalyticsApi provideAnalytics(AppComponentsModule appComponentsModule, AnalyticsComponent analyticsComponent) {
        // checkNotNullFromProvides throws NullPointerException if provideAnalyticsCore returns
        // null, so consumers such as ClubFeedFactory never receive a null AnalyticsApi from this
        // path.
        return dagger.internal.Preconditions.checkNotNullFromProvides(appComponentsModule.provideAnalyticsCore(analyticsComponent));
    }

    @Override
    public AnalyticsApi get() {
        return provideAnalytics(this.module, (AnalyticsComponent) this.analyticsProvider.get());
    }
}
