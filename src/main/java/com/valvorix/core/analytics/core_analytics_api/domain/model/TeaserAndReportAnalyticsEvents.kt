/*
 * Events the feeds send for the report dialog (the reported object's id and kind) and the
 * matches teaser (a match opened from it; scrolled, with whether it was fully loaded).
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class ShowReportDialogEvent(objectId: String, objectType: String) :
    AnalyticsEvent(category = "report", action = "show_dialog", label = objectType, target = objectId)

class OpenMatchFromTeaserAnalyticsEvent(objectId: String) :
    AnalyticsEvent(category = "matches_teaser", action = "open_match", label = objectId)

class OpenAllMatchesFromTeaserAnalyticsEvent : AnalyticsEvent(category = "matches_teaser", action = "open_all_matches")

class ScrollMatchesTeaserAnalyticsEvent(fullyLoaded: Boolean) :
    AnalyticsEvent(category = "matches_teaser", action = "scroll", label = fullyLoaded.toString())
