/*
 * A subscription by id; it has no period type and is inactive by default.
 */
package com.valvorix.common.common_models.domain.subscriptions

data class SubscriptionModel(
    val id: String,
    val periodType: SubscriptionPeriodType? = null,
    val isActive: Boolean = false,
)
