/*
 * Produces AmplitudeAnalytics from AnalyticsCoreModule using a Context, an AppTypeHolder,
 * AppInitialData and an AnalyticsScreenMapper. get() reads all four providers on every call and
 * hands the values to the static method. That method delegates to the module and throws on a null
 * result. Nothing is cached here, so each get() asks the module again.
 */
package com.valvorix.core.analytics.core_analytics_impl.di;

import android.content.Context;

import com.valvorix.common.common_models.domain.app_initialize.AppInitialData;
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder;
import com.valvorix.core.analytics.core_analytics_impl.data.AmplitudeAnalytics;
import com.valvorix.core.analytics.core_analytics_impl.data.AnalyticsScreenMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AnalyticsRepositoryFactory implements Factory<AmplitudeAnalytics> {
    private final AnalyticsCoreModule module;
    private final Provider<Context> contextProvider;
    private final Provider<AppTypeHolder> appTypeHolderProvider;
    private final Provider<AppInitialData> appInitializerProvider;
    /**
     * Despite its name, this provider supplies the AnalyticsScreenMapper.
     */
    private final Provider<AnalyticsScreenMapper> storageProvider;

    public AnalyticsRepositoryFactory(AnalyticsCoreModule module, Provider<Context> contextProvider, Provider<AppTypeHolder> appTypeHolderProvider, Provider<AppInitialData> appInitializerProvider, Provider<AnalyticsScreenMapper> storageProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.appTypeHolderProvider = appTypeHolderProvider;
        this.appInitializerProvider = appInitializerProvider;
        this.storageProvider = storageProvider;
    }

    /**
     * Callable without a factory instance. Argument order is context, app type holder, initial
     * data, then screen mapper, matching the module method.
     */
    public static AmplitudeAnalytics provideAnalyticsRepository(AnalyticsCoreModule analyticsCoreModule, Context context, AppTypeHolder appTypeHolder, AppInitialData appInitialData, AnalyticsScreenMapper analyticsScreenMapper) {
        return Preconditions.checkNotNullFromProvides(analyticsCoreModule.provideAmplitudeAnalyticsAdapter(context, appTypeHolder, appInitialData, analyticsScreenMapper));
    }

    public static AnalyticsRepositoryFactory create(AnalyticsCoreModule analyticsCoreModule, Provider<Context> contextProvider, Provider<AppTypeHolder> appTypeHolderProvider, Provider<AppInitialData> appInitializerProvider, Provider<AnalyticsScreenMapper> storageProvider) {
        return new AnalyticsRepositoryFactory(analyticsCoreModule, contextProvider, appTypeHolderProvider, appInitializerProvider, storageProvider);
    }

    @Override
    public AmplitudeAnalytics get() {
        // Every provider is queried at this moment, so a failure inside any of them surfaces from
        // get() before the module is called.
        return provideAnalyticsRepository(this.module, this.contextProvider.get(), this.appTypeHolderProvider.get(), this.appInitializerProvider.get(), this.storageProvider.get());
    }
}
