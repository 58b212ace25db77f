/* An advertisement event: the action (show, close, ...) with the ad type as its label. */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class AdvertisementAnalyticsEvent(action: String, advertisementType: String) :
    AnalyticsEvent(ANALYTICS_CONSTANTS_ADVERTISEMENT, action, advertisementType)
