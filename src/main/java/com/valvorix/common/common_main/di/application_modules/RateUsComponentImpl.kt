package com.valvorix.common.common_main.di.application_modules

import com.valvorix.common.common_utils.di.AppComponent
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi
import com.valvorix.core.core_settings.di.SettingsComponent
import com.valvorix.features.feature_rate_us.di.RateUsDependencies

/** What the rate-us prompt takes from the app: the result handler, analytics, the main settings and the app type. */
class RateUsComponentImpl internal constructor(
    private val commonUtilsApi: AppComponent,
    private val settingsCoreApi: SettingsComponent,
    private val analyticsCoreApi: AnalyticsApi,
) : RateUsDependencies {
    override fun getResultHandler() = commonUtilsApi.resultHandler
    override fun getAnalytics() = analyticsCoreApi.getAnalyticsTracker()
    override fun getSettings() = settingsCoreApi.mainSettings
    override fun getAppTypeHolder() = commonUtilsApi.appTypeHolder
}
