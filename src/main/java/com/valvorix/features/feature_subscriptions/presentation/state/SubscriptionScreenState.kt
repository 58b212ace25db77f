/*
 * Immutable snapshot of the subscription screen, where every field starts empty, false or null
 * until a reducer step fills it in.
 */
package com.valvorix.features.feature_subscriptions.presentation.state

import com.valvorix.common.common_ui.presentation.ui_model.adapty.AdaptyPaywallViewConfiguration

data class SubscriptionScreenState(
    val loading: Boolean = false,
    val error: Throwable? = null,
    val placementId: String = "",
    val premiumTitle: String = "",
    val subscriptionEndDate: String = "",
    val viewConfiguration: AdaptyPaywallViewConfiguration? = null,
    val activeSubscriptionPeriods: List<*>? = null
)
