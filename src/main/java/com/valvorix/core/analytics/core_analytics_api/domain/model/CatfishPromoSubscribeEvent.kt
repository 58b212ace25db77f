/* The premium promo in the catfish slot led the user to the subscription screen. */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class CatfishPromoSubscribeEvent : AnalyticsEvent("catfish_promo", ANALYTICS_CONSTANTS_TO_PREMIUM_SUBSCR)
