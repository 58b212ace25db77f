/*
 * Decides whether the top bar subscription button is shown. It calls setAutoRenew with shouldSet =
 * false on the subscriptions manager and negates the Boolean it reports, so a successful result of
 * true gives false and one of false gives true.
 */
package com.valvorix.common.common_bl.subscriptions.domain.impl

import com.valvorix.common.common_bl.subscriptions.domain.CheckShouldShowTopBarSubscriptionButtonInteractor
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_utils.result_api.map
import com.valvorix.common.common_utils.result_api.mapError
import com.valvorix.core.core_subscriptions.domain.SubscriptionsManager

internal class CheckShouldShowTopBarSubscriptionButtonInteractorImpl(
    private val premiumSubscriptionsManager: SubscriptionsManager,
) : CheckShouldShowTopBarSubscriptionButtonInteractor{
    override suspend fun execute(): Result2<Boolean> {
        // Each execute call makes this setAutoRenew request again, because nothing from an earlier
        // call is kept in the class.
        return premiumSubscriptionsManager.setAutoRenew(shouldSet = false)
            .map { autoRenewSuccessfully -> !autoRenewSuccessfully }
            // On failure the button is shown
            .mapError { true }
    }
}
