/*
 * Base for analytics events: category and action are required, while label and value are optional
 * and default to null.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

abstract class AnalyticsEvent(
    val category: String,
    val action: String,
    val label: String? = null,
    val value: String? = null,
) : AnalyticsEntity
