/* The catfish (bottom banner) ad was shown. */
package com.valvorix.common.common_main.domain.analytics

import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.ANALYTICS_CONSTANTS_ADVERTISEMENT

/**
 * Unlike the two-argument events, passes a third argument, "catfish", after the shared
 * advertisement constant and "show"; it holds no state of its own.
 */
internal class CatfishAdShowEvent : AnalyticsEvent(ANALYTICS_CONSTANTS_ADVERTISEMENT, "show", "catfish")
