/*
 * Turns feed UI actions into analytics calls. Each FeedAnalyticsTracker method builds one event or
 * screen model and hands it to AnalyticsTracker, and no state is kept between calls. Most methods
 * go through trackEvent; trackAllPostsScreen uses trackScreen, and clickPremiumInPromoHeader uses
 * the string-based event() call. IDs are passed through unchanged and are not checked.
 */
package com.valvorix.features.feed.feature_feed_main.domain.interactor.analytics

import com.valvorix.common.common_models.domain.Category
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.analytics.core_analytics_api.domain.model.AllAnalyticsParam
import com.valvorix.core.analytics.core_analytics_api.domain.model.BestPostsShownAnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.FeedAllAnalyticsScreen
import com.valvorix.core.analytics.core_analytics_api.domain.model.GoToAllPostsAnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.GoToBestPostAnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.GoToBlogAnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.OpenAllMatchesFromTeaserAnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.OpenMatchFromTeaserAnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.OpensSportsSelectorAnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.ProgrammaticAdClickAnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.ProgrammaticAdShownAnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.ScrollMatchesTeaserAnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.SelectSportsInSelectorAnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.ShowReportDialogEvent
import com.valvorix.features.feed.feature_feed_main.domain.models.analytics.PostClickEvent
import com.valvorix.features.feed.feature_feed_main.domain.models.analytics.PostsFeedOpenedAnalyticsEvent

class FeedAnalyticsInteractorImpl(
    private val analyticsTracker: AnalyticsTracker,
) : FeedAnalyticsTracker {

    /**
     * objectType is fixed to "post"; ShowReportDialogEvent itself accepts any object type.
     */
    override fun showReportDialogForPost(postId: String) {
        analyticsTracker.trackEvent(
            ShowReportDialogEvent(
                objectId = postId,
                objectType = "post",
            ),
        )
    }

    override fun postClick(postId: String) {
        analyticsTracker.trackEvent(
            PostClickEvent(
                postId = postId,
            ),
        )
    }

    override fun bestPostsShown() {
        analyticsTracker.trackEvent(
            BestPostsShownAnalyticsEvent(),
        )
    }

    override fun trackAllPostsScreen(sport: Category?) {
        analyticsTracker.trackScreen(
            FeedAllAnalyticsScreen(
                if (sport == null || sport.isDefault() || sport.id.isEmpty()) {
                    AllAnalyticsParam()
                } else {
                    AllAnalyticsParam(sport.id)
                },
            ),
        )
    }

    /**
     * Reports a programmatic ad as shown, keyed only by the ad unit id passed in.
     */
    override fun showFirstAdsPostForBookmaker(adUnitId: String) {
        analyticsTracker.trackEvent(
            ProgrammaticAdShownAnalyticsEvent(
                adUnitId = adUnitId,
            ),
        )
    }

    /**
     * Click counterpart of showFirstAdsPostForBookmaker, carrying the same ad unit id field.
     */
    override fun adsPostClickForBookmaker(adUnitId: String) {
        analyticsTracker.trackEvent(
            ProgrammaticAdClickAnalyticsEvent(
                adUnitId = adUnitId,
            ),
        )
    }

    /**
     * blogId is passed by position, so the first constructor parameter of GoToBlogAnalyticsEvent
     * must stay the blog id.
     */
    override fun goToBlog(blogId: String) {
        analyticsTracker.trackEvent(
            GoToBlogAnalyticsEvent(
                blogId,
            ),
        )
    }

    override fun openChangeSportsSelector() {
        analyticsTracker.trackEvent(OpensSportsSelectorAnalyticsEvent())
    }

    override fun selectSportsInSelector(sportId: String) {
        analyticsTracker.trackEvent(
            SelectSportsInSelectorAnalyticsEvent(
                sportId = sportId,
            ),
        )
    }

    /**
     * The match id is sent in the generic objectId field.
     */
    override fun openMatchFromTeaser(matchId: String) {
        analyticsTracker.trackEvent(
            OpenMatchFromTeaserAnalyticsEvent(
                objectId = matchId,
            ),
        )
    }

    /**
     * The flag is passed by position, so its meaning depends on the first parameter of
     * ScrollMatchesTeaserAnalyticsEvent.
     */
    override fun scrollMatchesTeaser(isLeft: Boolean) {
        analyticsTracker.trackEvent(
            ScrollMatchesTeaserAnalyticsEvent(
                isLeft,
            ),
        )
    }

    override fun openAllMatchesFromTeaser() {
        analyticsTracker.trackEvent(
            OpenAllMatchesFromTeaserAnalyticsEvent(),
        )
    }

    override fun goToBestPost(postId: String) {
        analyticsTracker.trackEvent(
            GoToBestPostAnalyticsEvent(
                postId = postId,
            ),
        )
    }

    override fun goToAllPosts() {
        analyticsTracker.trackEvent(
            GoToAllPostsAnalyticsEvent(),
        )
    }

    override fun clickPremiumInPromoHeader() {
        // Goes through the string-based event() API with a category and an action name, and both
        // remaining arguments are null instead of a typed event class.
        analyticsTracker.event("promo_header", "click_premium", null, null)
    }

    override fun postsFeedOpened() {
        analyticsTracker.trackEvent(
            PostsFeedOpenedAnalyticsEvent(),
        )
    }

}
