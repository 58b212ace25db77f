package com.valvorix.core.analytics.core_analytics_api.domain.model

/** An event given by its four fields, with no event class of its own. */
class CommonAnalyticsEvent(
    category: String,
    action: String,
    label: String? = null,
    value: String? = null,
) : AnalyticsEvent(category, action, label, value)
