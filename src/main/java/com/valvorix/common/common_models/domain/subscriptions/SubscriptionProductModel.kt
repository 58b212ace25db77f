/*
 * Describes a subscription: vendor id, trial and canceled flags, period type, and its active
 * period and start as milliseconds.
 */
package com.valvorix.common.common_models.domain.subscriptions

data class SubscriptionProductModel(
    val vendorProductId: String,
    val isTrial: Boolean,
    val activeSubscriptionPeriodMs: Long,
    val subscriptionStartDataMs: Long,
    val isCanceled: Boolean,
    val subscriptionPeriodType: SubscriptionPeriodType?,
)
