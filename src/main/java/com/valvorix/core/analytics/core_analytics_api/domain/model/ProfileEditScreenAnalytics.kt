/*
 * A profile edit view; profile defaults to ANALYTICS_CONSTANTS_EDIT unless the caller overrides
 * it.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class ProfileEditScreenAnalytics(val profile: String = ANALYTICS_CONSTANTS_EDIT) : AnalyticsScreen
