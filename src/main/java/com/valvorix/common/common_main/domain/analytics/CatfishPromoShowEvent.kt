/* The premium promo was shown in the catfish slot. */
package com.valvorix.common.common_main.domain.analytics

import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsEvent

internal class CatfishPromoShowEvent : AnalyticsEvent("catfish_promo", "view")
