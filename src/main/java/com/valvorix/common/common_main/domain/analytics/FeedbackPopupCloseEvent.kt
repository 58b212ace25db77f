/* The feedback popup was closed. */
package com.valvorix.common.common_main.domain.analytics

import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.ANALYTICS_CONSTANTS_CLOSE
import com.valvorix.core.analytics.core_analytics_api.domain.model.ANALYTICS_CONSTANTS_FEEDBACK

/**
 * Both arguments are shared constants, so this event changes whenever ANALYTICS_CONSTANTS_FEEDBACK
 * or ANALYTICS_CONSTANTS_CLOSE changes; RestartAppDialogCloseEvent uses the same close constant.
 */
internal class FeedbackPopupCloseEvent : AnalyticsEvent(ANALYTICS_CONSTANTS_FEEDBACK, ANALYTICS_CONSTANTS_CLOSE)
