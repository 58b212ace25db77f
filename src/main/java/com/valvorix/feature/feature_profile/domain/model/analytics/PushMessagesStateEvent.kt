/*
 * An AnalyticsEvent fixed to "tech" and "push", differing only by the name the caller passes.
 */
package com.valvorix.feature.feature_profile.domain.model.analytics

import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsEvent

internal class PushMessagesStateEvent(
    name: String
) : AnalyticsEvent(
    "tech",
    name,
    "push"
)
