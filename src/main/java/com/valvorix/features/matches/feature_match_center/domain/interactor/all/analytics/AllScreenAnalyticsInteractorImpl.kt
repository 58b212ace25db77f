/*
 * Forwards match center analytics to the injected AnalyticsTracker: screen views for the all and
 * live screens, a premium header click and a date selection. Each method makes exactly one tracker
 * call and keeps no state, so calls can come in any order.
 */
package com.valvorix.features.matches.feature_match_center.domain.interactor.all.analytics

import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.analytics.core_analytics_api.domain.model.MatchCenterAllScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.MatchCenterLiveScreenAnalytics
import com.valvorix.features.matches.feature_match_center.domain.models.analytics.DateSelectEvent

internal class AllScreenAnalyticsInteractorImpl(
    private val analytics: AnalyticsTracker
) : AnalyticsInteractor {
    override fun trackDateSelected(date: String, fromCalendar: Boolean) {
        // The label records where the date was picked: "calendar_date" for the calendar and
        // "button_date" for a button. The date string is passed on unchanged.
        analytics.trackEvent(
            DateSelectEvent(
                date = date,
                label = if (fromCalendar) {
                    "calendar_date"
                } else {
                    "button_date"
                }
            )
        )
    }

    override fun trackAllScreenView() {
        analytics.trackScreen(MatchCenterAllScreenAnalytics())
    }

    override fun trackPremiumClick() {
        // This is sent as plain category and action strings rather than as an event object. The
        // last two arguments are passed as null.
        analytics.event("promo_header", "click_premium", null, null)
    }

    override fun trackLiveScreenView() {
        analytics.trackScreen(MatchCenterLiveScreenAnalytics())
    }
}
