/*
 * The rate-us banner in the feed: its "yes" button.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class RateUsBannerBtnYesAnalyticsEvent :
    AnalyticsEvent(
        category = ANALYTICS_CONSTANTS_RATE_APP,
        action = ANALYTICS_CONSTANTS_CLICK,
        label = ANALYTICS_CONSTANTS_YES
    )
