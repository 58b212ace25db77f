/*
 * Builds a push analytics event whose action is the given name and whose value is the id.
 */
package com.valvorix.common.common_main.domain.analytics

import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsEvent

internal class PushEvent(
    id: String,
    name: String,
    label: String
) : AnalyticsEvent(
    category = "push",
    action = name,
    label = label,
    value = id
)
