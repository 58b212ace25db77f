/*
 * Wraps the chat string that MatchChatScreenAnalytics carries as its match field.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class ChatAnalyticsParam(val chat: String)
