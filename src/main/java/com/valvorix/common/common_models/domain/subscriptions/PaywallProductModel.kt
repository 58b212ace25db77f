/*
 * Describes a paywall product by vendor id, with optional subscription period type and count.
 */
package com.valvorix.common.common_models.domain.subscriptions

data class PaywallProductModel(
    val vendorProductId: String,
    val subscriptionPeriodType: SubscriptionPeriodType?,
    val subscriptionPeriodCount: Int?,
)
