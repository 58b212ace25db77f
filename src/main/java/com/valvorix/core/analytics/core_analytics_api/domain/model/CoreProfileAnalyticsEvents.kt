/* Profile events: the premium banner and menu item, and the comments tab with its content links. */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class SubscriptionBannerAnalyticsEvent(userId: String) :
    AnalyticsEvent(ANALYTICS_CONSTANTS_PROFILE, ANALYTICS_CONSTANTS_TO_PREMIUM_SUBSCR, label = userId)

class SubscriptionMenuAnalyticsEvent(userId: String) :
    AnalyticsEvent(ANALYTICS_CONSTANTS_PROFILE, ANALYTICS_CONSTANTS_CLICK_PREMIUM, label = userId)

class ProfileCommentsTabEvent(userId: String) :
    AnalyticsEvent(ANALYTICS_CONSTANTS_PROFILE, ANALYTICS_CONSTANTS_COMMENTS, label = userId)

class ProfileCommentsNewsTitleEvent(newsId: String, userId: String) :
    AnalyticsEvent(ANALYTICS_CONSTANTS_COMMENTS, ANALYTICS_CONSTANTS_TO_CONTENT_CLICK, label = "news", value = newsId, target = userId)

class ProfileCommentsPostTitleEvent(postId: String, userId: String) :
    AnalyticsEvent(ANALYTICS_CONSTANTS_COMMENTS, ANALYTICS_CONSTANTS_TO_CONTENT_CLICK, label = "post", value = postId, target = userId)

/** A content item (news or post) opened from a user's comment thread: its id is the label. */
class OpenContentFromThreadEvent(id: String) :
    AnalyticsEvent(ANALYTICS_CONSTANTS_COMMENTS, ANALYTICS_CONSTANTS_TO_CONTENT_CLICK, label = id)
