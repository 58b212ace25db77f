/*
 * Produces an AnalyticsScreenMapper from AnalyticsCoreModule with no other inputs; get() simply
 * calls the static method.
 */
package com.valvorix.core.analytics.core_analytics_impl.di;

import com.valvorix.core.analytics.core_analytics_impl.data.AnalyticsScreenMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsStorageFactory implements Factory<AnalyticsScreenMapper> {
    private final AnalyticsCoreModule module;

    public AnalyticsStorageFactory(AnalyticsCoreModule module) {
        this.module = module;
    }

    public static AnalyticsStorageFactory create(AnalyticsCoreModule module) {
        return new AnalyticsStorageFactory(module);
    }

    public static AnalyticsScreenMapper provideAnalyticsStorage(AnalyticsCoreModule module) {
        // Each call asks the module again and throws if it returns null. No instance is cached in
        // this factory.
        return Preconditions.checkNotNullFromProvides(module.provideScreenDataMapper());
    }

    @Override
    public AnalyticsScreenMapper get() {
        return provideAnalyticsStorage(this.module);
    }
}
