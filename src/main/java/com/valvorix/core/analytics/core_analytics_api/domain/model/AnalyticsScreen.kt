package com.valvorix.core.analytics.core_analytics_api.domain.model

/** A screen view; the screen mapper turns each kind into the reported record. */
sealed interface AnalyticsScreen : AnalyticsEntity
