package com.valvorix.core.analytics.core_analytics_api.domain.model

/** A screen reported with all its fields given by the caller. */
class CommonAnalyticsScreen(
    val screenClass: String,
    val screenName: String? = null,
    val contentId: String? = null,
    val contentGroup: String? = null,
    val contentGroup2: String? = null,
) : AnalyticsScreen
