/*
 * Suspending check, returned as a Result2 Boolean, of whether the top-bar subscription button
 * shows.
 */
package com.valvorix.common.common_bl.subscriptions.domain

import com.valvorix.common.common_models.domain.Result2

interface CheckShouldShowTopBarSubscriptionButtonInteractor {
    suspend fun execute(): Result2<Boolean>
}
