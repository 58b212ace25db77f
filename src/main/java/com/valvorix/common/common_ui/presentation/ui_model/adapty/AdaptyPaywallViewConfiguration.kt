/*
 * Pairs an Adapty UI localized paywall view configuration with the user's active subscriptions;
 * unlike the models around it, this is not a list item.
 */
package com.valvorix.common.common_ui.presentation.ui_model.adapty

import com.adapty.ui.AdaptyUI
import com.valvorix.common.common_models.domain.subscriptions.SubscriptionModel

data class AdaptyPaywallViewConfiguration(
    val paywallViewConfiguration: AdaptyUI.LocalizedViewConfiguration,
    val activeUserProducts: List<SubscriptionModel>?
)
