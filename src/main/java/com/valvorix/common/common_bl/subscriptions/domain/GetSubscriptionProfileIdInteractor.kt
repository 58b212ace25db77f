package com.valvorix.common.common_bl.subscriptions.domain

import com.valvorix.common.common_models.domain.Result2

interface GetSubscriptionProfileIdInteractor {
    suspend fun execute(): Result2<String>
}
