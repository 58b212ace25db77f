/*
 * Holds one required string under the property name schedule.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class CalendarAnalyticsParam(val schedule: String)
