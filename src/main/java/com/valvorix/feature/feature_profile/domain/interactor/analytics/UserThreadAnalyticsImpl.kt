/*
 * Reports the user-thread screen, and the opening of content from a thread, to the shared
 * AnalyticsTracker. It keeps no state beyond that tracker.
 */
package com.valvorix.feature.feature_profile.domain.interactor.analytics

import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.analytics.core_analytics_api.domain.model.OpenContentFromThreadEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.ThreadCommentAnalyticsParam
import com.valvorix.core.analytics.core_analytics_api.domain.model.UserThreadAnalyticsParam
import com.valvorix.core.analytics.core_analytics_api.domain.model.UserThreadScreenAnalytics

class UserThreadAnalyticsImpl(
    private val analytics: AnalyticsTracker,
) : AnalyticsInteractor {

    /**
     * Nests the comment id two levels deep: ThreadCommentAnalyticsParam sits inside
     * UserThreadAnalyticsParam, which sits inside the screen model passed to trackScreen.
     */
    override fun trackUserThreadScreen(commentId: String) {
        analytics.trackScreen(
            UserThreadScreenAnalytics(
                UserThreadAnalyticsParam(ThreadCommentAnalyticsParam(commentId)),
            ),
        )
    }

    /**
     * The id is passed unchanged to the event.
     */
    override fun trackOpenContentFromThread(id: String) {
        analytics.trackEvent(OpenContentFromThreadEvent(id))
    }
}
