/*
 * An analytics parameter that wraps a ThreadCommentAnalyticsParam under the name notifications.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class UserThreadAnalyticsParam(val notifications: ThreadCommentAnalyticsParam)
