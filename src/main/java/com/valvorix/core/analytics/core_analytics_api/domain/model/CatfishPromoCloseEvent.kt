/* The premium promo shown in the catfish slot was closed. */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class CatfishPromoCloseEvent : AnalyticsEvent("catfish_promo", ANALYTICS_CONSTANTS_CLOSE)
