/*
 * Declares one call per user action or impression on the main sports feed, each taking at most one
 * identifier or flag. In every use in the feed's view model, the event is sent before that intent
 * navigates.
 */
package com.valvorix.features.feed.feature_feed_main.domain.interactor.analytics

import com.valvorix.common.common_models.domain.Category

/**
 * The main sports feed's analytics events (FeedAnalyticsInteractorImpl sends them).
 */
interface FeedAnalyticsTracker {
    fun showReportDialogForPost(postId: String)
    fun postClick(postId: String)
    fun bestPostsShown()
    fun trackAllPostsScreen(sport: Category?)
    /**
     * Takes the ad unit id the view reports for the first bookmaker ad shown.
     */
    fun showFirstAdsPostForBookmaker(adUnitId: String)
    fun adsPostClickForBookmaker(adUnitId: String)
    fun goToBlog(blogId: String)
    fun openChangeSportsSelector()
    fun selectSportsInSelector(sportId: String)
    fun openMatchFromTeaser(matchId: String)
    fun scrollMatchesTeaser(isLeft: Boolean)
    fun openAllMatchesFromTeaser()
    fun goToBestPost(postId: String)
    /**
     * Sent both from the more-posts button and from the best posts header, so the two are not told
     * apart.
     */
    fun goToAllPosts()
    fun clickPremiumInPromoHeader()
    fun postsFeedOpened()
}
