/*
 * Its main value defaults to ANALYTICS_CONSTANTS_MAIN, and the match, tag, custom, person, team
 * and tournament types nest it.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class MainAnalyticsParam(val main: String = ANALYTICS_CONSTANTS_MAIN)
