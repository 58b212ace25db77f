/*
 * Returns the subscriptionDisabled flag from remote config, read after fetchAndActivate inside
 * resultHandler.catchingResult.
 */
package com.valvorix.common.common_bl.subscriptions.domain.impl

import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionRemoteConfigStatusInteractor
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_utils.result_api.mapError
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_remote_settings.data.RemoteConfigSource

internal class GetSubscriptionRemoteConfigStatusInteractorImpl(
    private val remoteConfigSource: RemoteConfigSource,
    private val resultHandler: ResultHandler
) : GetSubscriptionRemoteConfigStatusInteractor {
    override suspend fun execute(): Result2<Boolean> {
        // Any error from this block is mapped to false by mapError, unlike the top bar check,
        // which maps errors to true.
        return resultHandler.catchingResult {
            // Every execute triggers fetchAndActivate before the flag is read, because the class
            // holds no stored copy of the value.
            remoteConfigSource.fetchAndActivate().subscriptionDisabled
        }.mapError { false }
    }
}
