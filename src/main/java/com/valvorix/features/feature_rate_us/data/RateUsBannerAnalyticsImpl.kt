/*
 * Reports the rate-us banner's three user actions to the shared AnalyticsTracker, one event per
 * action: the negative button, the positive button and close. A new event object is built on each
 * call, and the class holds no state beyond the tracker.
 */
package com.valvorix.features.feature_rate_us.data

import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.analytics.core_analytics_api.domain.model.RateUsBannerBtnNoAnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.RateUsBannerBtnYesAnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.RateUsBannerCloseAnalyticsEvent
import com.valvorix.features.feature_rate_us.domain.RateUsAnalyticsTracker

internal class RateUsBannerAnalyticsImpl(
    private val analytics: AnalyticsTracker,
) : RateUsAnalyticsTracker {

    override fun trackNegative() {
        analytics.trackEvent(RateUsBannerBtnNoAnalyticsEvent())
    }

    override fun trackPositive() {
        analytics.trackEvent(RateUsBannerBtnYesAnalyticsEvent())
    }

    override fun trackClose() {
        analytics.trackEvent(RateUsBannerCloseAnalyticsEvent())
    }
}
