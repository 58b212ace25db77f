/*
 * Builds a fixed-label analytics event for a post click, carrying only the post id as its target.
 */
package com.valvorix.features.feed.feature_feed_main.domain.models.analytics

import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsEvent

internal class PostClickEvent(
    postId: String
) : AnalyticsEvent(
    category = "to_post",
    action = "click",
    label = "supertop",
    target = postId
)
