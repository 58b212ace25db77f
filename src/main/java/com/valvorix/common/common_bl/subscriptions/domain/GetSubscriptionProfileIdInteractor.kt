package com.valvorix.common.common_bl.subscriptions.domain

import com.valvorix.common.common_models.domain.Result2

/** Binds the billing profile to the signed-in user (the subscriptions manager reads the profile id). */
interface GetSubscriptionProfileIdInteractor {
    suspend fun execute(): Result2<Unit>
}
