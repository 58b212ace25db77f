/* The restart-app dialog was shown. */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class ShowRestartAppDialogEvent : AnalyticsEvent(ANALYTICS_CONSTANTS_POPUP_RESTART, "view")
