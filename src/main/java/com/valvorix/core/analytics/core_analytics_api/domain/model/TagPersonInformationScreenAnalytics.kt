/*
 * The tag holds person, which holds the info string for this view.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class TagPersonInformationScreenAnalytics(val tag: PersonInformationAnalyticsParam) : AnalyticsScreen
