/*
 * Wraps one string in a property named clubs.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class InternationalTournamentsAnalyticsParam(val clubs: String)
