package com.valvorix.common.common_main.di.application_modules

import android.content.Context
import com.valvorix.common.common_models.domain.app_initialize.AppInitialData
import com.valvorix.common.common_utils.di.AppComponent
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsComponent

/** What the analytics core takes from the app: the context, the main dispatchers, the start data and the app type. */
class AnalyticsCoreComponentImpl internal constructor(
    private val commonUtilsApi: AppComponent,
    private val context: Context,
    private val appInitialData: AppInitialData,
) : AnalyticsComponent {
    override fun getAppContext() = context
    override fun getCoroutineDispatchers() = commonUtilsApi.mainDispatchers
    override fun getAppInitializer() = appInitialData
    override fun getAppTypeHolder() = commonUtilsApi.appTypeHolder
}
