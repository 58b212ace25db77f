/*
 * An ad screen view whose param wraps the ad's name string.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class AdvertisementScreenAnalytics(val param: AdvertisementAnalyticsParam) : AnalyticsScreen
