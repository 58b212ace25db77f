/*
 * Produces a SnowplowAnalyticsAdapter from AnalyticsCoreModule using a Context and AppInitialData.
 * get() reads both providers and passes them to the static method, which delegates to the module
 * and throws on null. Every call asks the module anew.
 */
package com.valvorix.core.analytics.core_analytics_impl.di;

import android.content.Context;

import com.valvorix.common.common_models.domain.app_initialize.AppInitialData;
import com.valvorix.core.analytics.core_analytics_impl.data.SnowplowAnalyticsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AnalyticsSourceFactory implements Factory<SnowplowAnalyticsAdapter> {
    private final AnalyticsCoreModule module;
    private final Provider<Context> contextProvider;
    /**
     * Despite the field name, this provider supplies AppInitialData.
     */
    private final Provider<AppInitialData> appInitializerProvider;

    public AnalyticsSourceFactory(AnalyticsCoreModule module, Provider<Context> contextProvider, Provider<AppInitialData> appInitializerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.appInitializerProvider = appInitializerProvider;
    }

    public static AnalyticsSourceFactory create(AnalyticsCoreModule module, Provider<Context> contextProvider, Provider<AppInitialData> appInitializerProvider) {
        return new AnalyticsSourceFactory(module, contextProvider, appInitializerProvider);
    }

    public static SnowplowAnalyticsAdapter provideAnalyticsSource(AnalyticsCoreModule module, Context context, AppInitialData appInitialData) {
        // Argument order is context then initial data. A null adapter from the module raises an
        // error here instead of reaching callers.
        return Preconditions.checkNotNullFromProvides(module.provideSnowplowAnalyticsAdapter(context, appInitialData));
    }

    @Override
    public SnowplowAnalyticsAdapter get() {
        return provideAnalyticsSource(this.module, this.contextProvider.get(), this.appInitializerProvider.get());
    }
}
