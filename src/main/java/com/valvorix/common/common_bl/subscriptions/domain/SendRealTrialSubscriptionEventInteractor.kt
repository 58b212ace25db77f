/*
 * Suspending call with no result that sends the real trial subscription event.
 */
package com.valvorix.common.common_bl.subscriptions.domain

interface SendRealTrialSubscriptionEventInteractor {
    suspend fun execute()
}
