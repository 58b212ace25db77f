package com.valvorix.features.matches.feature_match_center.domain.interactor.all.analytics

/** The match center's analytics: date picks, the all/live page views and the premium button. */
interface AnalyticsInteractor {
    fun trackDateSelected(date: String, fromCalendar: Boolean)
    fun trackAllScreenView()
    fun trackPremiumClick()
    fun trackLiveScreenView()
}
