/*
 * Turns each ClubFeedInteractor callback into one call on the injected AnalyticsTracker. Each call
 * is either a typed event object, a raw event built from category, action and label strings, or a
 * screen view. The class keeps no state beyond the tracker, so the methods are independent and can
 * be called in any order.
 */
package com.valvorix.features.clubs.club_feed.domain.interactor

import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.analytics.core_analytics_api.domain.model.ClubMainAnalyticsParam
import com.valvorix.core.analytics.core_analytics_api.domain.model.ClubMainScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.GoToBlogAnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.OpenMatchFromTeaserAnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.ProgrammaticAdClickAnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.ProgrammaticAdShownAnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.ScrollMatchesTeaserAnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.ShowReportDialogEvent
import com.valvorix.features.clubs.club_feed.presentation.container.model.ClubFeedTabs

class ClubFeedAnalyticsTracker(
    private val analytics: AnalyticsTracker
): ClubFeedInteractor {

    override fun openScreen(adUnitId: String) {
        // The ad unit id is passed through unchanged as a programmatic ad click event.
        analytics.trackEvent(ProgrammaticAdClickAnalyticsEvent(adUnitId = adUnitId))
    }

    override fun openLink(adUnitId: String) {
        // Records the same ad unit id as a programmatic ad shown event.
        analytics.trackEvent(ProgrammaticAdShownAnalyticsEvent(adUnitId = adUnitId))
    }

    override fun refresh() {
        // Sends a fixed promo header premium click, with the label and the last argument both
        // null.
        analytics.event("promo_header", "click_premium", null, null)
    }

    override fun showMessage(postId: String) {
        // The post id becomes the object id, and the object type is always the literal post.
        analytics.trackEvent(
            ShowReportDialogEvent(
                objectId = postId,
                objectType = "post"
            )
        )
    }

    override fun trackEvent(matchId: String) {
        analytics.trackEvent(
            OpenMatchFromTeaserAnalyticsEvent(objectId = matchId)
        )
    }

    override fun sendAnalytics(blogId: String) {
        analytics.trackEvent(
            GoToBlogAnalyticsEvent(blogId = blogId)
        )
    }

    override fun setLoading(loading: Boolean) {
        // The boolean is forwarded as the fullyLoaded flag of a matches teaser scroll event.
        analytics.trackEvent(
            ScrollMatchesTeaserAnalyticsEvent(fullyLoaded = loading)
        )
    }

    override fun onBack() {
        // Records a screen view of the club main screen named main, not an event.
        analytics.trackScreen(
            ClubMainScreenAnalytics(param = ClubMainAnalyticsParam(name = "main"))
        )
    }

    override fun selectTab(tab: ClubFeedTabs) {
        // The when is exhaustive over the three tabs, so a new tab value needs a mapping here and
        // in openTab. For example, POSTS sends category to_posts, action open and label feed.
        val category = when (tab) {
            ClubFeedTabs.MAIN -> "to_club_news"
            ClubFeedTabs.POSTS -> "to_posts"
            ClubFeedTabs.NEWS -> "to_all_football_news"
        }
        analytics.event(category, "open", "feed", null)
    }

    /**
     * Uses the same tab mapping as selectTab, but with the action click.
     */
    override fun openTab(tab: ClubFeedTabs) {
        val category = when (tab) {
            ClubFeedTabs.MAIN -> "to_club_news"
            ClubFeedTabs.POSTS -> "to_posts"
            ClubFeedTabs.NEWS -> "to_all_football_news"
        }
        analytics.event(category, "click", "feed", null)
    }
}
