/*
 * Parameter pairing a country_id and a sport_id string, both required, with no defaults.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class CountryTournamentsAnalyticsParam(val country_id: String, val sport_id: String)
