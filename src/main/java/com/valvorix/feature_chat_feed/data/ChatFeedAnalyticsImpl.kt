/*
 * Reports a click on the chat feed's premium promo header to the shared analytics tracker.
 */
package com.valvorix.feature_chat_feed.data

import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.feature_chat_feed.domain.ChatFeedAnalytics

class ChatFeedAnalyticsImpl(
    private val analytics: AnalyticsTracker,
) : ChatFeedAnalytics {

    override fun trackPremiumClick() {
        analytics.event("promo_header", "click_premium", null, null)
    }
}
