/* The app was launched. */
package com.valvorix.common.common_main.domain.analytics

import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsEvent

/**
 * Passes "app" and "launch" as the two AnalyticsEvent constructor arguments and adds no state.
 */
internal class AppLaunchEvent : AnalyticsEvent("app", "launch")
