/*
 * Suspending notice, with no result, that the product with this vendorProductId was purchased.
 */
package com.valvorix.common.common_bl.subscriptions.domain

interface SubscriptionPurchasedInteractor {
    suspend fun execute(vendorProductId: String)
}
