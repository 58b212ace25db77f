/*
 * Fixes the category to reply, the action to close and the label to comment, and passes the given
 * commentId through unchanged as the event value.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class CloseReplyCommentInputAnalyticsEvent(commentId: String) :
    AnalyticsEvent(
        category = ANALYTICS_CONSTANTS_REPLY,
        action = ANALYTICS_CONSTANTS_CLOSE,
        label = ANALYTICS_CONSTANTS_COMMENT,
        value = commentId
    )
