/* The feedback popup was shown. */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class FeedbackPopupShownEvent : AnalyticsEvent(ANALYTICS_CONSTANTS_FEEDBACK, "view")
