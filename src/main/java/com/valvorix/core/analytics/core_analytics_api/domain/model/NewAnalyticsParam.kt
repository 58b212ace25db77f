/*
 * Wraps one string in a property named new, which is legal in Kotlin.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class NewAnalyticsParam(val new: String)
