/*
 * Holds one required string under the property name career.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class CareerAnalyticsParam(val career: String)
