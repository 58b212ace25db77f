/*
 * The feeds' own actions: the sports selector (opened, a sport picked: the sport id is the label)
 * and the best posts widget (shown, a post or its blog opened: the id is the label, all posts).
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class OpensSportsSelectorAnalyticsEvent : AnalyticsEvent(category = "sports_selector", action = "open")

class SelectSportsInSelectorAnalyticsEvent(sportId: String) :
    AnalyticsEvent(category = "sports_selector", action = "select_sport", label = sportId)

class BestPostsShownAnalyticsEvent : AnalyticsEvent(category = "best_posts", action = "shown")

class GoToBestPostAnalyticsEvent(postId: String) :
    AnalyticsEvent(category = "best_posts", action = "go_to_post", label = postId)

class GoToBlogAnalyticsEvent(blogId: String) :
    AnalyticsEvent(category = "best_posts", action = "go_to_blog", label = blogId)

class GoToAllPostsAnalyticsEvent : AnalyticsEvent(category = "best_posts", action = "go_to_all_posts")
