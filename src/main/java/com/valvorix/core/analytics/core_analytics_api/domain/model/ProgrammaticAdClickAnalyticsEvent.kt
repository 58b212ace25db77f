/*
 * A tap on a programmatic (network-served) ad: the ad unit id is the label.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class ProgrammaticAdClickAnalyticsEvent(adUnitId: String) :
    AnalyticsEvent(
        category = ANALYTICS_CONSTANTS_PROGRAMMATIC,
        action = ANALYTICS_CONSTANTS_CLICK,
        label = adUnitId
    )
