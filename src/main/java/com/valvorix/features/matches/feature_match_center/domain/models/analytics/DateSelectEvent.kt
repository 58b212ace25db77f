package com.valvorix.features.matches.feature_match_center.domain.models.analytics

import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsEvent

/**
 * The selected date travels in the value field; category and action are fixed.
 */
class DateSelectEvent(
    date: String,
    label: String,
) : AnalyticsEvent(
    category = "schedule",
    action = "select",
    label = label,
    value = date
)
