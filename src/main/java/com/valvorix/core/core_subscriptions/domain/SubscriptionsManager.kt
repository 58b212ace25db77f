package com.valvorix.core.core_subscriptions.domain

import android.content.Context
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.subscriptions.SubscriptionModel
import com.valvorix.common.common_models.domain.subscriptions.SubscriptionPaywallViewConfigModel
import com.valvorix.common.common_models.domain.subscriptions.SubscriptionPeriodType
import com.valvorix.common.common_models.domain.subscriptions.SubscriptionProductModel

/** The user's premium subscriptions, as the billing service reports them. */
interface SubscriptionsManager {

    fun init(context: Context)

    fun dispose()

    /** The periods (month, year) of the user's active subscriptions. */
    suspend fun loadSubscriptions(): Result2<List<SubscriptionPeriodType>>

    /** Asks the billing service again and stores and announces whether premium is active. */
    suspend fun refreshSubscriptions(): Result2<Boolean>

    /** The billing profile's id (its callers bind it to the signed-in user). */
    suspend fun clearSubscriptions(): Result2<String>

    /** Whether the user has active premium; with shouldSet, only subscriptions that renew count. */
    suspend fun setAutoRenew(shouldSet: Boolean): Result2<Boolean>

    /** The subscription with its current state (active, period) filled in. */
    suspend fun saveSubscription(subscription: SubscriptionModel): Result2<SubscriptionModel>

    /** The paywall of a placement, with the user's active subscriptions. */
    suspend fun updateSubscription(id: String, profileId: String): Result2<SubscriptionPaywallViewConfigModel>

    /** The active subscription bought as this product, if any. */
    suspend fun findSubscription(productId: String): Result2<SubscriptionProductModel?>

    suspend fun getActiveSubscriptions(): Result2<List<SubscriptionProductModel>>
}
