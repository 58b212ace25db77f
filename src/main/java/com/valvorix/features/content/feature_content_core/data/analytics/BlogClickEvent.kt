/*
 * Analytics click event for opening a blog post, with the blog id as its label.
 */
package com.valvorix.features.content.feature_content_core.data.analytics

import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsEvent

class BlogClickEvent(blogId: String) :
    AnalyticsEvent(
        action = "to_blog",
        target = "post",
        category = "click",
        label = blogId
    )
