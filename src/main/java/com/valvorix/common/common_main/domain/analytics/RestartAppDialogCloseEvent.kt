/* The restart-app dialog was closed without a choice. */
package com.valvorix.common.common_main.domain.analytics

import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.ANALYTICS_CONSTANTS_CLOSE
import com.valvorix.core.analytics.core_analytics_api.domain.model.ANALYTICS_CONSTANTS_POPUP_RESTART

/**
 * Shares ANALYTICS_CONSTANTS_CLOSE with FeedbackPopupCloseEvent, so the two close events differ
 * only in their first argument, the restart-popup constant; it takes no parameters and holds no
 * state.
 */
internal class RestartAppDialogCloseEvent : AnalyticsEvent(ANALYTICS_CONSTANTS_POPUP_RESTART, ANALYTICS_CONSTANTS_CLOSE)
