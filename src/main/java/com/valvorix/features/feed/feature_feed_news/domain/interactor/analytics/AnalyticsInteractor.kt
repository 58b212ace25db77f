/*
 * Declares one call per tracked news feed event, from screen views and sport selector use to best
 * posts, ad and premium promo actions; callers pass only ids and the current sport, tag and
 * category.
 */
package com.valvorix.features.feed.feature_feed_news.domain.interactor.analytics

import com.valvorix.common.common_models.domain.Category
import com.valvorix.common.common_models.domain.tags.TagCategory

/** The news feed's analytics, as FeedNewsAnalyticsInteractorImpl sends them. */
interface AnalyticsInteractor {
    fun trackScreen(selectedSport: Category?, tagId: String?, category: TagCategory?)
    fun trackSelectSportInSelector(sportId: String)
    fun trackOpenSportsSelector()
    fun trackGoToBlog(blogId: String)
    fun trackGoToBestPost(postId: String)
    fun trackGoToAllPosts()
    fun trackBestPostsShown()
    fun trackProgrammaticAdClick(adUnitId: String)
    fun trackProgrammaticAdShown(adUnitId: String)
    fun trackPromoPremiumClick()
}
