package com.valvorix.common.common_bl.subscriptions.domain

import com.valvorix.common.common_models.domain.Result2

/** The billing profile's id, which callers bind to the signed-in user (AddPremiumForCurrentUserInteractor). */
interface GetSubscriptionProfileIdInteractor {
    suspend fun execute(): Result2<String>
}
