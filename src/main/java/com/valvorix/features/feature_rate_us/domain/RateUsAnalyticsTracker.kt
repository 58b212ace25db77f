/*
 * Declares three rate-us analytics events: negative, positive and close.
 */
package com.valvorix.features.feature_rate_us.domain

interface RateUsAnalyticsTracker {

    fun trackNegative()

    fun trackPositive()

    fun trackClose()
}
