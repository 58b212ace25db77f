/* The catfish (bottom banner) ad was closed by the user. */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class CatfishAdCloseEvent : AnalyticsEvent(ANALYTICS_CONSTANTS_ADVERTISEMENT, ANALYTICS_CONSTANTS_CLOSE, "catfish")
