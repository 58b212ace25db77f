/*
 * The rate-us banner in the feed: its "no" button.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class RateUsBannerBtnNoAnalyticsEvent :
    AnalyticsEvent(
        category = ANALYTICS_CONSTANTS_RATE_APP,
        action = ANALYTICS_CONSTANTS_CLICK,
        label = ANALYTICS_CONSTANTS_NO
    )
