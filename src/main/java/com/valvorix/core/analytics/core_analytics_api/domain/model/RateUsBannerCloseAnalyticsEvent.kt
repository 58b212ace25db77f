/*
 * The rate-us banner in the feed: its close button.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class RateUsBannerCloseAnalyticsEvent :
    AnalyticsEvent(
        category = ANALYTICS_CONSTANTS_RATE_APP,
        action = ANALYTICS_CONSTANTS_CLOSE,
        label = ANALYTICS_CONSTANTS_BANNER
    )
