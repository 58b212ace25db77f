/*
 * Pairs a localized AdaptyUI paywall view configuration with the active subscriptions, which may
 * be null.
 */
package com.valvorix.common.common_models.domain.subscriptions

import com.adapty.ui.AdaptyUI

data class SubscriptionPaywallViewConfigModel(
    val viewConfig: AdaptyUI.LocalizedViewConfiguration,
    val activeSubscriptions: List<SubscriptionModel>?,
)
