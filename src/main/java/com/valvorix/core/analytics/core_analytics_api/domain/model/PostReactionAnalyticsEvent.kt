package com.valvorix.core.analytics.core_analytics_api.domain.model

/** A reaction to a post: the post id as label, like or dislike as action. */
class PostReactionAnalyticsEvent(id: String, reaction: Boolean) :
    AnalyticsEvent(category = "post_reaction", action = if (reaction) "like" else "dislike", label = id)
