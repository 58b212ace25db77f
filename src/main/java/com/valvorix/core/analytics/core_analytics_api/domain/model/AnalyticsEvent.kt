/*
 * Base for analytics events: category and action are required, while label, value and the target
 * (what the event is about) are optional and default to null.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

abstract class AnalyticsEvent @JvmOverloads constructor(
    val category: String,
    val action: String,
    val label: String? = null,
    val value: String? = null,
    val target: String? = null,
) : AnalyticsEntity
