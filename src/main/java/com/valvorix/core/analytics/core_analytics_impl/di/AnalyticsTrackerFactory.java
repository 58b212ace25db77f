/*
 * Produces the AnalyticsTracker by handing main dispatchers and the Snowplow, Firebase and
 * Amplitude adapters to AnalyticsCoreModule.provideAnalytics. get() resolves all four providers on
 * each call, and the static method rejects a null tracker. No caching is done here; the component
 * wraps this factory in DoubleCheck to keep a single tracker.
 */
package com.valvorix.core.analytics.core_analytics_impl.di;

import com.valvorix.common.common_utils.coroutines.MainDispatchers;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.analytics.core_analytics_impl.data.AmplitudeAnalytics;
import com.valvorix.core.analytics.core_analytics_impl.data.FirebaseAnalyticsAdapter;
import com.valvorix.core.analytics.core_analytics_impl.data.SnowplowAnalyticsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AnalyticsTrackerFactory implements Factory<AnalyticsTracker> {
    private final AnalyticsCoreModule module;
    private final Provider<MainDispatchers> coroutinesProvider;
    /**
     * Field names do not match their types: sourceProvider yields the Snowplow adapter,
     * helperProvider the Firebase adapter and repositoryProvider the Amplitude adapter.
     */
    private final Provider<SnowplowAnalyticsAdapter> sourceProvider;
    private final Provider<FirebaseAnalyticsAdapter> helperProvider;
    private final Provider<AmplitudeAnalytics> repositoryProvider;

    public AnalyticsTrackerFactory(AnalyticsCoreModule module, Provider<MainDispatchers> coroutinesProvider, Provider<SnowplowAnalyticsAdapter> sourceProvider, Provider<FirebaseAnalyticsAdapter> helperProvider, Provider<AmplitudeAnalytics> repositoryProvider) {
        this.module = module;
        this.coroutinesProvider = coroutinesProvider;
        this.sourceProvider = sourceProvider;
        this.helperProvider = helperProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Arguments reach the module in the order dispatchers, Snowplow, Firebase, Amplitude.
     * checkNotNullFromProvides throws rather than returning null.
     */
    public static AnalyticsTracker provideAnalyticsTracker(AnalyticsCoreModule analyticsCoreModule, MainDispatchers mainDispatchers, SnowplowAnalyticsAdapter snowplowAnalyticsAdapter, FirebaseAnalyticsAdapter firebaseAnalyticsAdapter, AmplitudeAnalytics amplitudeAnalytics) {
        return Preconditions.checkNotNullFromProvides(analyticsCoreModule.provideAnalytics(mainDispatchers, snowplowAnalyticsAdapter, firebaseAnalyticsAdapter, amplitudeAnalytics));
    }

    public static AnalyticsTrackerFactory create(AnalyticsCoreModule analyticsCoreModule, Provider<MainDispatchers> coroutinesProvider, Provider<SnowplowAnalyticsAdapter> sourceProvider, Provider<FirebaseAnalyticsAdapter> helperProvider, Provider<AmplitudeAnalytics> repositoryProvider) {
        return new AnalyticsTrackerFactory(analyticsCoreModule, coroutinesProvider, sourceProvider, helperProvider, repositoryProvider);
    }

    @Override
    public AnalyticsTracker get() {
        // Each adapter provider is asked here, so when the supplied providers are unscoped, every
        // get() also builds new adapters.
        return provideAnalyticsTracker(this.module, this.coroutinesProvider.get(), this.sourceProvider.get(), this.helperProvider.get(), this.repositoryProvider.get());
    }
}
