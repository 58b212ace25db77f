/*
 * A programmatic (network-served) ad was shown: the ad unit id is the label.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class ProgrammaticAdShownAnalyticsEvent(adUnitId: String) :
    AnalyticsEvent(
        category = ANALYTICS_CONSTANTS_PROGRAMMATIC,
        action = "show",
        label = adUnitId
    )
