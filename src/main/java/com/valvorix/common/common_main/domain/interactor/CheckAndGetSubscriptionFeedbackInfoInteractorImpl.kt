/*
 * Decides whether subscription cancel feedback should be asked for and, if so, which cancelled
 * subscription it concerns. Once the local setting says the feedback was shown, it returns success
 * with null without loading anything. Otherwise it loads the user's cancelled subscriptions and,
 * inside resultHandler.catchingResult, yields the first one, or null when the list is null or
 * empty.
 */
package com.valvorix.common.common_main.domain.interactor

import com.valvorix.common.common_bl.subscriptions.domain.GetUserCancelledSubscriptionInteractor
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.subscriptions.SubscriptionProductModel
import com.valvorix.common.common_utils.result_api.flatMapSuspend
import com.valvorix.common.common_utils.result_api.success
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource

internal class CheckAndGetSubscriptionFeedbackInfoInteractorImpl(
    private val settingsLocalSource: SettingsLocalSource,
    private val resultHandler: ResultHandler,
    private val getUserCancelledSubscriptionInteractor: GetUserCancelledSubscriptionInteractor,
) : CheckAndGetSubscriptionFeedbackInfoInteractor {

    override suspend fun execute(): Result2<SubscriptionProductModel?> {
        return if (settingsLocalSource.isSubscriptionCancelFeedbackShown()) {
            success(null)
        } else {
            getUserCancelledSubscriptionInteractor.execute().flatMapSuspend { subscriptions ->
                resultHandler.catchingResult { subscriptions?.firstOrNull() }
            }
        }
    }
}
