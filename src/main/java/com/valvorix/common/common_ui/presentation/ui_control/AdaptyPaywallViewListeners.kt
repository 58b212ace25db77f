/*
 * Adapts Adapty's paywall UI event listener to a set of plain lambdas supplied by the caller. Each
 * override drops the Android Context and forwards to the matching lambda. Where a product is
 * involved, it first converts the Adapty product into a PaywallProductModel through
 * AdaptyProductMapper. Only the action and purchase-success lambdas must be given; the others
 * default to doing nothing or, for product-loading failure, to returning false. The view
 * configuration is read only when Adapty asks for subscription update parameters.
 */
package com.valvorix.common.common_ui.presentation.ui_control

import android.content.Context
import com.adapty.errors.AdaptyError
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyProfile
import com.adapty.models.AdaptyPurchaseResult
import com.adapty.models.AdaptySubscriptionUpdateParameters
import com.adapty.ui.AdaptyUI
import com.adapty.ui.listeners.AdaptyUiEventListener
import com.valvorix.common.common_models.domain.subscriptions.PaywallProductModel
import com.valvorix.common.common_ui.presentation.ui_model.adapty.AdaptyPaywallViewConfiguration

/**
 * As a data class, two instances built from an equal configuration and the same lambda references
 * compare equal.
 */
internal data class AdaptyPaywallViewListeners(
    private val viewConfigurationModel: AdaptyPaywallViewConfiguration,
    private val onActionPerformed: (AdaptyUI.Action) -> Unit,
    private val onPurchaseSuccess: (profileId: String, subscription: PaywallProductModel) -> Unit,
    private val onPurchaseFailure: (error: AdaptyError, subscription: PaywallProductModel) -> Unit = { _, _ -> },
    private val onPurchaseStarted: (subscription: PaywallProductModel) -> Unit = {},
    private val onAwaitingSubscriptionUpdateParams: (subscription: PaywallProductModel) -> Nothing? = NoOpSubscriptionHandler,
    private val onLoadingProductsFailure: (error: AdaptyError) -> Boolean = { false },
    private val onPurchaseCanceled: (subscription: PaywallProductModel) -> Unit = {},
    private val onRenderingError: (error: AdaptyError) -> Unit = {},
    private val onRestoreFailure: (error: AdaptyError) -> Unit = {},
    private val onRestoreStarted: () -> Unit = {},
    private val onRestoreSuccess: (profile: AdaptyProfile) -> Unit = {},
    private val onProductSelected: (subscription: PaywallProductModel) -> Unit = {},
): AdaptyUiEventListener {

    override fun onActionPerformed(action: AdaptyUI.Action, context: Context) {
        onActionPerformed.invoke(action)
    }

    override fun onAwaitingSubscriptionUpdateParams(
        product: AdaptyPaywallProduct,
        context: Context,
        onSubscriptionUpdateParamsReceived: AdaptyUiEventListener.SubscriptionUpdateParamsCallback,
    ) {
        // Takes the first of the user's active products as the product being replaced, with the
        // full-price replacement mode; if activeUserProducts is null or empty, the value is null.
        val subscriptionUpdateParams = viewConfigurationModel.activeUserProducts?.firstOrNull()?.let {
            AdaptySubscriptionUpdateParameters(
                it.id,
                AdaptySubscriptionUpdateParameters.ReplacementMode.CHARGE_FULL_PRICE,
            )
        }
        // Invoked on every path, including the null case, so Adapty always receives an answer to
        // its request.
        onSubscriptionUpdateParamsReceived(subscriptionUpdateParams)
    }

    // Returns whatever the caller's lambda decides; the default lambda returns false.
    override fun onLoadingProductsFailure(
        error: AdaptyError,
        context: Context,
    ): Boolean = onLoadingProductsFailure(error)

    override fun onProductSelected(product: AdaptyPaywallProduct, context: Context) {
        val model = AdaptyProductMapper.toSubscriptionModel(product)
        onProductSelected(model)
    }

    override fun onPurchaseFailure(
        error: AdaptyError,
        product: AdaptyPaywallProduct,
        context: Context,
    ) {
        val model = AdaptyProductMapper.toSubscriptionModel(product)
        onPurchaseFailure(error, model)
    }

    override fun onPurchaseFinished(
        purchaseResult: AdaptyPurchaseResult,
        product: AdaptyPaywallProduct,
        context: Context,
    ) {
        // Only success and user cancellation are forwarded; any other result kind falls into the
        // empty branch and no lambda fires.
        when (purchaseResult) {
            is AdaptyPurchaseResult.Success -> {
                val model = AdaptyProductMapper.toSubscriptionModel(product)
                // Only the profile id is passed on, not the whole profile returned with the
                // purchase.
                onPurchaseSuccess(purchaseResult.profile.profileId, model)
            }
            is AdaptyPurchaseResult.UserCanceled -> {
                val model = AdaptyProductMapper.toSubscriptionModel(product)
                onPurchaseCanceled(model)
            }
            else -> {}
        }
    }

    override fun onPurchaseStarted(product: AdaptyPaywallProduct, context: Context) {
        val model = AdaptyProductMapper.toSubscriptionModel(product)
        onPurchaseStarted(model)
    }

    override fun onRenderingError(error: AdaptyError, context: Context) {
        onRenderingError(error)
    }

    override fun onRestoreFailure(error: AdaptyError, context: Context) {
        onRestoreFailure(error)
    }

    override fun onRestoreStarted(context: Context) {
        onRestoreStarted()
    }

    override fun onRestoreSuccess(profile: AdaptyProfile, context: Context) {
        onRestoreSuccess(profile)
    }

    // Ignores its argument and always returns null; its only use is as the default for the
    // update-params constructor lambda.
    private object NoOpSubscriptionHandler : (PaywallProductModel) -> Nothing? {
        override fun invoke(subscription: PaywallProductModel): Nothing? = null
    }
}
