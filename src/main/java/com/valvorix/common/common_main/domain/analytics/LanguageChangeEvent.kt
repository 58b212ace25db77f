/*
 * Builds an analytics event with category "language" and action "change", carrying the caller's
 * label.
 */
package com.valvorix.common.common_main.domain.analytics

import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsEvent

internal class LanguageChangeEvent(label: String) : AnalyticsEvent(
    category = "language",
    action = "change",
    label = label
)
