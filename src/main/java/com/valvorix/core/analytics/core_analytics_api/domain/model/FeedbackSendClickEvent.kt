/* The user sent feedback; the text goes into the label. */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class FeedbackSendClickEvent(input: String) : AnalyticsEvent(ANALYTICS_CONSTANTS_FEEDBACK, "send", input)
