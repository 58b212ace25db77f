package com.valvorix.core.analytics.core_analytics_impl.domain.models

/** A screen view as the analytics services receive it: its class, name and content fields. */
data class AnalyticsScreenData(
    val screenClass: String,
    val screenName: String? = null,
    val contentId: String? = null,
    val contentGroup: String? = null,
    val contentGroup2: String? = null,
)
