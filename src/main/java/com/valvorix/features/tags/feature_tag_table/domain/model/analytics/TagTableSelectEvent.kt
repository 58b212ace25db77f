/*
 * A table-side selection event whose category, action and label are fixed; only the value varies,
 * such as "home" from the analytics interactor.
 */
package com.valvorix.features.tags.feature_tag_table.domain.model.analytics

import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsEvent

internal class TagTableSelectEvent(value: String) : AnalyticsEvent(
    category = "display",
    action = "select",
    label = "tournament_table",
    value = value,
)
