/*
 * A paywall screen view that carries the placement id through PaywallAnalyticsParam.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class PaywallScreenAnalytics(val param: PaywallAnalyticsParam) : AnalyticsScreen
