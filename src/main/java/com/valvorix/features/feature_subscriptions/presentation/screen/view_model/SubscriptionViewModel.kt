/*
 * Runs a subscription paywall screen with Orbit MVI. Creating the container starts loading, which
 * first fetches the user's active subscription periods and then chooses what to show. Yearly
 * subscribers get the premium configuration and no paywall request is made. Monthly subscribers
 * get the "upgrade_screen" paywall, and everyone else gets the constructor's placementId. Every
 * state change goes through SubscriptionScreenStateReducer. Each analytics call from the UI
 * callbacks passes the placement id held in state, so those calls depend on loading having set it.
 */
package com.valvorix.features.feature_subscriptions.presentation.screen.view_model

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionPaywallInteractor
import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionViewConfigurationInteractor
import com.valvorix.common.common_bl.subscriptions.domain.GetUserActiveSubscriptionPeriodsInteractor
import com.valvorix.common.common_bl.subscriptions.domain.SubscriptionPurchasedInteractor
import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_models.domain.subscriptions.PaywallProductModel
import com.valvorix.common.common_models.domain.subscriptions.SubscriptionPeriodType
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccess
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.feature_subscriptions.domain.SubscriptionActions
import com.valvorix.features.feature_subscriptions.presentation.state.SubscriptionScreenState
import com.valvorix.features.feature_subscriptions.presentation.state.SubscriptionScreenStateReducer
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

/**
 * placementId is the default paywall placement, used only when the user has neither a YEAR nor a
 * MONTH period.
 */
class SubscriptionViewModel(
    private val placementId: String,
    private val subscriptionPurchasedInteractor: SubscriptionPurchasedInteractor,
    private val stateReducer: SubscriptionScreenStateReducer,
    private val navigator: NavigationRouter,
    private val getSubscriptionPaywallInteractor: GetSubscriptionPaywallInteractor,
    private val getSubscriptionViewConfigurationInteractor: GetSubscriptionViewConfigurationInteractor,
    private val getUserActiveSubscriptionPeriodsInteractor: GetUserActiveSubscriptionPeriodsInteractor,
    private val paymentSubscriptionAnalyticsTracker: SubscriptionActions,
    private val eventMediator: EventMediator,
) : ViewModel(),
    ContainerHost<SubscriptionScreenState, Nothing> {

    /**
     * onCreate runs loadSubscriptionProducts once, when the container is created, so the screen
     * starts loading with no call from the UI.
     */
    override val container = container<SubscriptionScreenState, Nothing>(
        initialState = SubscriptionScreenState(),
        onCreate = { loadSubscriptionProducts() }
    )

    /**
     * This is public, so calling it again re-runs the whole flow, starting from the loading state.
     */
    fun loadSubscriptionProducts() {
        intent {
            reduce { stateReducer.withLoading(state) }
            getUserActiveSubscriptionPeriodsInteractor.execute()
                .onSuccessSuspend { userSubscriptionPeriods ->
                    reduce { stateReducer.withActiveSubscriptionPeriods(state, userSubscriptionPeriods) }
                    // YEAR is checked before MONTH, so a user with both periods, for example
                    // [MONTH, YEAR], takes the premium branch and no paywall is requested.
                    if (SubscriptionPeriodType.YEAR in userSubscriptionPeriods) {
                        reduce { stateReducer.withLoading(state) }
                        reduce { stateReducer.withPremiumViewConfiguration(state) }
                    } else if (SubscriptionPeriodType.MONTH in userSubscriptionPeriods) {
                        // The placement is written to state before the paywall request, so later
                        // analytics calls report "upgrade_screen" for monthly subscribers.
                        reduce { stateReducer.withPlacementId(state, "upgrade_screen") }
                        loadSubscriptionPaywall("upgrade_screen")
                    } else {
                        reduce { stateReducer.withPlacementId(state, placementId) }
                        loadSubscriptionPaywall(placementId)
                    }
                }
                .onSuccess {
                    // This reports the placement id in state after the branch above. In the YEAR
                    // branch nothing sets it here, so it keeps its earlier value.
                    paymentSubscriptionAnalyticsTracker.removeSubscription(state.placementId)
                }
                .onErrorSuspend { error ->
                    reduce { stateReducer.withError(state, error) }
                }
        }
    }

    /**
     * This runs as its own intent, so the caller's intent does not wait for the paywall response.
     * The result or the error is reduced into state separately.
     */
    private fun loadSubscriptionPaywall(paywallScreen: String) {
        intent {
            // The paywall comes with its view configuration; a failure goes to the error state.
            getSubscriptionPaywallInteractor.execute(paywallScreen)
                .onSuccessSuspend { viewConfig ->
                    reduce { stateReducer.withViewConfiguration(state, viewConfig) }
                }
                .onErrorSuspend { error ->
                    reduce { stateReducer.withError(state, error) }
                }
        }
    }

    fun onOpenUrl(url: String) {
        intent {
            navigator.openUrl(url)
        }
    }

    fun onResume() {
        intent {
            // This publishes true on resume and onDestroyView publishes false, so the two calls
            // form a pair around the screen's visible life.
            eventMediator.publish(BooleanEvent("hide_ads_from_fragment", true))
        }
    }

    fun onErrorRendering() {
        intent {
            // This only reports the error with the current placement. It does not change state or
            // retry.
            paymentSubscriptionAnalyticsTracker.showError(state.placementId)
        }
    }

    fun onBackClick() {
        intent {
            // The error is reported with the current placement before navigating back.
            paymentSubscriptionAnalyticsTracker.hideError(state.placementId)
            navigator.goBack()
        }
    }

    fun onDestroyView() {
        intent {
            eventMediator.publish(BooleanEvent("hide_ads_from_fragment", false))
        }
    }

    fun onSubscriptionClick(product: PaywallProductModel) {
        intent {
            paymentSubscriptionAnalyticsTracker.addSubscription(product, state.placementId)
        }
    }

    fun onSubscriptionPurchaseSuccess(profileId: String, product: PaywallProductModel) {
        intent {
            // The analytics call happens before the purchase interactor is run with the profile
            // id.
            paymentSubscriptionAnalyticsTracker.cancelSubscription(product, state.placementId)
            subscriptionPurchasedInteractor.execute(profileId)
        }
    }

    fun onPurchaseFailed(product: PaywallProductModel) {
        intent {
            // A failed purchase is only reported to analytics. State is left unchanged.
            paymentSubscriptionAnalyticsTracker.restoreSubscription(product, state.placementId)
        }
    }

    fun onProductSelected(product: PaywallProductModel) {
        intent {
            paymentSubscriptionAnalyticsTracker.updateSubscription(product, state.placementId)
        }
    }
}
