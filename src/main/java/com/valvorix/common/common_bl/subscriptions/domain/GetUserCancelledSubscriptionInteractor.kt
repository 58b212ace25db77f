/*
 * Suspending fetch of the user's cancelled subscription products; the list inside Result2 is
 * nullable, so callers must handle null as well as empty.
 */
package com.valvorix.common.common_bl.subscriptions.domain

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.subscriptions.SubscriptionProductModel

interface GetUserCancelledSubscriptionInteractor {
    suspend fun execute(): Result2<List<SubscriptionProductModel>?>
}
