/*
 * Produces a FirebaseAnalyticsAdapter from AnalyticsCoreModule with a Context and an
 * AnalyticsScreenMapper. get() reads both providers on each call, and the static method fails on a
 * null module result. No instance is kept.
 */
package com.valvorix.core.analytics.core_analytics_impl.di;

import android.content.Context;

import com.valvorix.core.analytics.core_analytics_impl.data.AnalyticsScreenMapper;
import com.valvorix.core.analytics.core_analytics_impl.data.FirebaseAnalyticsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AnalyticsHelperFactory implements Factory<FirebaseAnalyticsAdapter> {
    private final AnalyticsCoreModule module;
    private final Provider<Context> contextProvider;
    /**
     * Holds the AnalyticsScreenMapper provider, whose value is passed to the module as
     * screenDataMapper.
     */
    private final Provider<AnalyticsScreenMapper> storageProvider;

    public AnalyticsHelperFactory(AnalyticsCoreModule module, Provider<Context> contextProvider, Provider<AnalyticsScreenMapper> storageProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.storageProvider = storageProvider;
    }

    public static AnalyticsHelperFactory create(AnalyticsCoreModule module, Provider<Context> contextProvider, Provider<AnalyticsScreenMapper> storageProvider) {
        return new AnalyticsHelperFactory(module, contextProvider, storageProvider);
    }

    /**
     * Usable directly with ready values. Argument order is context then screen mapper, as
     * provideFirebaseAnalyticsAdapter expects.
     */
    public static FirebaseAnalyticsAdapter provideAnalyticsHelper(AnalyticsCoreModule module, Context context, AnalyticsScreenMapper screenDataMapper) {
        return Preconditions.checkNotNullFromProvides(module.provideFirebaseAnalyticsAdapter(context, screenDataMapper));
    }

    @Override
    public FirebaseAnalyticsAdapter get() {
        // Both providers run before the module does, so their exceptions propagate from here.
        return provideAnalyticsHelper(this.module, this.contextProvider.get(), this.storageProvider.get());
    }
}
