package com.valvorix.core.analytics.core_analytics_api.domain.model

/** Anything the analytics tracker sends: an event, a screen or user properties. */
sealed interface AnalyticsEntity
