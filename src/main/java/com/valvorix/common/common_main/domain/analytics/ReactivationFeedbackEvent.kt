/*
 * Builds a subscription reactivation feedback event that carries only a value, with no label
 * passed to the base event.
 */
package com.valvorix.common.common_main.domain.analytics

import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsEvent

internal class ReactivationFeedbackEvent(value: String) : AnalyticsEvent(
    category = "subscription_reactivation",
    action = "feedback",
    value = value,
)
