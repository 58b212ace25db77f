/*
 * Derives each new SubscriptionScreenState from the previous one with copy, never changing the
 * input. withLoading sets the loading flag and clears the error, while the error,
 * view-configuration and premium steps clear the loading flag again. Fields a step does not name
 * carry over unchanged, so a failure leaves previously loaded data in place.
 */
package com.valvorix.features.feature_subscriptions.presentation.state

import com.valvorix.common.common_models.domain.subscriptions.SubscriptionPaywallViewConfigModel
import com.valvorix.common.common_ui.presentation.mapper.subscriptions.SubscriptionTitleMapper
import com.valvorix.common.common_ui.presentation.ui_model.adapty.AdaptyPaywallViewConfiguration

class SubscriptionScreenStateReducer(
    private val premiumSubscriptionSettingsUIMapper: SubscriptionTitleMapper
) {

    fun withError(
        state: SubscriptionScreenState,
        error: Throwable
    ) = state.copy(
        loading = false,
        error = error
    )

    /**
     * Wraps the model's viewConfig and activeSubscriptions into the UI configuration. Unlike the
     * premium step, it leaves any earlier error as it was.
     */
    fun withViewConfiguration(
        state: SubscriptionScreenState,
        viewConfigModel: SubscriptionPaywallViewConfigModel
    ) = state.copy(
        loading = false,
        viewConfiguration = AdaptyPaywallViewConfiguration(
            viewConfigModel.viewConfig,
            viewConfigModel.activeSubscriptions
        )
    )

    fun withLoading(
        state: SubscriptionScreenState
    ) = state.copy(
        loading = true,
        error = null
    )

    /**
     * The default empty string matches the state's own default placement id.
     */
    fun withPlacementId(
        state: SubscriptionScreenState,
        placementId: String = ""
    ) = state.copy(
        placementId = placementId
    )

    /**
     * Asks the mapper for the description on every call, so the title reflects the mapper's value
     * at that moment.
     */
    fun withPremiumViewConfiguration(
        state: SubscriptionScreenState,
    ) = state.copy(
        loading = false,
        error = null,
        premiumTitle = premiumSubscriptionSettingsUIMapper.getSubscriptionDescription()
    )

    /**
     * Touches neither loading nor error, so it can be applied at any point without changing the
     * progress state.
     */
    fun withActiveSubscriptionPeriods(
        state: SubscriptionScreenState,
        activeSubscriptionPeriods: List<*>
    ) = state.copy(activeSubscriptionPeriods = activeSubscriptionPeriods)
}
