package com.valvorix.common.common_main.push

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import kotlinx.coroutines.CoroutineScope

internal class SendTokenWriteSettingsCoroutineLambda(
    private val newsResult: Result2<*>,
    private val outer: PushSettingsInteractorImpl,
    private val newsOn: Boolean,
    private val matchesResult: Result2<*>,
    private val matchesOn: Boolean,
    private val socialResult: Result2<Boolean>
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A failed request stores the setting as off, so the local flag matches what the server
        // actually accepted.
        when (newsResult) {
            is Result2.Success<*> -> outer.userDataLocalSource.setNewsEnabled(newsOn)
            is Result2.Error -> outer.userDataLocalSource.setNewsEnabled(false)
        }
        when (matchesResult) {
            is Result2.Success<*> -> outer.userDataLocalSource.setMatchesEnabled(matchesOn)
            is Result2.Error -> outer.userDataLocalSource.setMatchesEnabled(false)
        }
        // Social stores the Boolean returned by the request, not a requested flag like news and
        // matches.
        socialResult.onSuccessSuspend(
            block = SendTokenWriteSettingsFlagLambda(
                outer = outer,
            )
        ).onErrorSuspend(
            block = SendTokenWriteSettingsErrorLambda(
                outer = outer,
            )
        )
        // Any successful request enables push and marks the token as synced
        if (newsResult is Result2.Success<*> || matchesResult is Result2.Success<*> || socialResult is Result2.Success<*>) {
            // If all three requests failed, the push-enabled and token-synced flags are left
            // unchanged.
            outer.userDataLocalSource.setPushEnabled(true)
            outer.userDataLocalSource.setTokenSynced(true)
        }
    }
}
