/*
 * Nests a CostAnalyticsParam under person, for TagPersonCostScreenAnalytics.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class PersonCostAnalyticsParam(val person: CostAnalyticsParam)
