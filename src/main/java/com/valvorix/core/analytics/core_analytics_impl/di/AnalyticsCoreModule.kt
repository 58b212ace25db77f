/*
 * Dagger module that assembles the analytics stack. It builds the Firebase, Snowplow and Amplitude
 * adapters and combines them into a single AnalyticsTracker. User id, device id, push token and
 * locale all come from AppInitialData, while Firebase and Amplitude each receive an
 * AnalyticsScreenMapper. None of the providers is scoped, so Dagger calls each one every time its
 * type is requested.
 */
package com.valvorix.core.analytics.core_analytics_impl.di

import android.app.Application
import android.content.Context
import com.valvorix.common.common_models.domain.app_initialize.AppInitialData
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder
import com.valvorix.common.common_utils.coroutines.MainDispatchers
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.analytics.core_analytics_impl.data.AmplitudeAnalytics
import com.valvorix.core.analytics.core_analytics_impl.data.AnalyticsImpl
import com.valvorix.core.analytics.core_analytics_impl.data.AnalyticsScreenMapper
import com.valvorix.core.analytics.core_analytics_impl.data.FirebaseAnalyticsAdapter
import com.valvorix.core.analytics.core_analytics_impl.data.SnowplowAnalyticsAdapter
import dagger.Module
import dagger.Provides

@Module
class AnalyticsCoreModule {

    /**
     * The adapters are handed to AnalyticsImpl in the order Snowplow, Firebase, Amplitude,
     * together with MainDispatchers.
     */
    @Provides
    fun provideAnalytics(
        appScopeProvider: MainDispatchers,
        snowplowAnalyticsAdapter: SnowplowAnalyticsAdapter,
        firebaseAnalyticsAdapter: FirebaseAnalyticsAdapter,
        amplitudeAnalyticsAdapter: AmplitudeAnalytics,
    ): AnalyticsTracker = AnalyticsImpl(
        appScopeProvider = appScopeProvider,
        analyticsAdapters = listOf(
            snowplowAnalyticsAdapter,
            firebaseAnalyticsAdapter,
            amplitudeAnalyticsAdapter,
        ),
    )

    @Provides
    fun provideFirebaseAnalyticsAdapter(
        application: Context,
        analyticsScreenDataMapper: AnalyticsScreenMapper,
    ): FirebaseAnalyticsAdapter {
        return FirebaseAnalyticsAdapter(
            context = application,
            analyticsScreenDataMapper = analyticsScreenDataMapper,
        )
    }

    @Provides
    fun provideAmplitudeAnalyticsAdapter(
        application: Context,
        appTypeHolder: AppTypeHolder,
        appInitialData: AppInitialData,
        analyticsScreenDataMapper: AnalyticsScreenMapper,
    ): AmplitudeAnalytics {
        // The provided object is the result of applyIdentifiers called on the new adapter, not the
        // constructor result directly.
        return AmplitudeAnalytics(
            context = application,
            appType = appTypeHolder.appType,
            userId = appInitialData.userId,
            deviceId = appInitialData.deviceId,
            screenDataMapper = analyticsScreenDataMapper,
        ).applyIdentifiers()
    }

    @Provides
    fun provideScreenDataMapper(): AnalyticsScreenMapper {
        // Because the method is unscoped, a new mapper is created for each request.
        return AnalyticsScreenMapper()
    }

    @Provides
    fun provideSnowplowAnalyticsAdapter(
        application: Context,
        appInitialData: AppInitialData,
    ): SnowplowAnalyticsAdapter {
        // The injected Context is cast to Application, which throws ClassCastException if a
        // non-Application context is bound. Each call also runs the adapter's init, so a Snowplow
        // tracker is created again.
        return SnowplowAnalyticsAdapter(
            userId = appInitialData.userId,
            pushToken = appInitialData.pushToken,
            local = appInitialData.localeCode,
            app = application as Application,
        )
    }
}
