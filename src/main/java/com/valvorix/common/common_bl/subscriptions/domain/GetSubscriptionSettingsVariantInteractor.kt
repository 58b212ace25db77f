/*
 * Suspending fetch of the subscription settings variant, reported as a Result2 Boolean.
 */
package com.valvorix.common.common_bl.subscriptions.domain

import com.valvorix.common.common_models.domain.Result2

interface GetSubscriptionSettingsVariantInteractor {
    suspend fun execute(): Result2<Boolean>
}
