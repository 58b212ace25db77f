/*
 * Decides whether Facebook sign-in should still be offered, based on a support end time in seconds
 * read from remote config.
 */
package com.valvorix.common.common_bl.settings.data

import com.valvorix.common.common_bl.settings.domain.CheckShouldShowFacebookAuthInteractor
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_utils.result_api.map
import com.valvorix.common.common_utils.result_api.mapError
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_remote_settings.data.RemoteConfigSource

class CheckShouldShowFacebookAuthInteractorImpl(
    private val remoteConfigSource: RemoteConfigSource,
    private val resultHandler: ResultHandler
) : CheckShouldShowFacebookAuthInteractor {

    override suspend fun execute(): Result2<Boolean> {
        return resultHandler.catchingResult {
            // Each call fetches and activates the remote config before reading the end time from
            // it.
            remoteConfigSource.fetchAndActivate().facebookSupportEndTimeSeconds
        }.map { endTime -> endTime.isTimestampValid() }
            .mapError { true }
    }

    // The end time is given in seconds; 0 means no end time is set.
    private fun Long.isTimestampValid(): Boolean {
        // Seconds are scaled to milliseconds to match the clock; for example, an end time of 5
        // becomes 5000 ms, which is already past, so the result is false.
        return this == 0L || times(1000L) > System.currentTimeMillis()
    }
}
