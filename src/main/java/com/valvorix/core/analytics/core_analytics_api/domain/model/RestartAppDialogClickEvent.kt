/* A click in the restart-app dialog; value is "yes" (restart) or "no". */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class RestartAppDialogClickEvent(value: String) :
    AnalyticsEvent(ANALYTICS_CONSTANTS_POPUP_RESTART, "click", value = value)
