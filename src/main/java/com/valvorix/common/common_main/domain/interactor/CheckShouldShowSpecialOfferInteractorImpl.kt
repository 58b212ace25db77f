/*
 * Decides whether a special offer should be shown. Users with active premium never get it, and
 * others get it only while the remote-config end date has not passed. A failure from the premium
 * check or the config step is passed to logFailure and returned as a failure.
 */
package com.valvorix.common.common_main.domain.interactor

import com.valvorix.common.common_bl.subscriptions.domain.HasUserActivePremiumInteractor
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_utils.result_api.flatMapSuspend
import com.valvorix.common.common_utils.result_api.logFailure
import com.valvorix.common.common_utils.result_api.success
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_remote_settings.data.RemoteConfigSource
import kotlinx.coroutines.withTimeout

class CheckShouldShowSpecialOfferInteractorImpl(
    private val remoteConfigSource: RemoteConfigSource,
    private val checkUserHasUserActivePremiumInteractor: HasUserActivePremiumInteractor,
    private val resultHandler: ResultHandler
) : CheckShouldShowSpecialOfferInteractor {

    override suspend fun execute(): Result2<Boolean> = checkUserHasUserActivePremiumInteractor
        .execute()
        .flatMapSuspend { isPremiumUser: Boolean ->
            if (isPremiumUser) {
                success(false)
            } else {
                shouldShowSpecialOfferByConfig()
            }
        }.logFailure()

    // The offer is shown while its remote end date has not passed yet
    private suspend fun shouldShowSpecialOfferByConfig() = resultHandler.catchingResult {
        // Caps the remote fetch and the comparison at 1000 ms, and a timeout throws inside the
        // resultHandler.catchingResult block.
        withTimeout(1000L) {
            // The remote value is in seconds, so 5 becomes 5000 ms before it is compared with
            // System.currentTimeMillis.
            val specialOfferEndDateMillis = remoteConfigSource.fetchAndActivate().specialOfferEndDateSeconds.times(1000)
            specialOfferEndDateMillis >= System.currentTimeMillis()
        }
    }
}
