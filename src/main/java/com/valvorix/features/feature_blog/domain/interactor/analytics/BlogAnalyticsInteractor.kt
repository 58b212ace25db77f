/*
 * Reports blog screen views and ad impressions or clicks as tracker events under the blogs
 * category. The event name is the action, the blog id or ad unit id is the label, and the value is
 * always null.
 */
package com.valvorix.features.feature_blog.domain.interactor.analytics

import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.analytics.core_analytics_api.domain.model.ANALYTICS_CONSTANTS_BLOGS

interface BlogAnalyticsInteractor {
    fun trackScreenView(blogId: String)
    fun onAdShown(adUnitId: String)
    fun onAdClick(adUnitId: String)
}

class BlogAnalyticsInteractorImpl(private val tracker: AnalyticsTracker) : BlogAnalyticsInteractor {
    override fun trackScreenView(blogId: String) {
        tracker.event(ANALYTICS_CONSTANTS_BLOGS, "screen_view", blogId, null)
    }

    override fun onAdShown(adUnitId: String) {
        tracker.event(ANALYTICS_CONSTANTS_BLOGS, "ad_shown", adUnitId, null)
    }

    override fun onAdClick(adUnitId: String) {
        tracker.event(ANALYTICS_CONSTANTS_BLOGS, "ad_click", adUnitId, null)
    }
}
