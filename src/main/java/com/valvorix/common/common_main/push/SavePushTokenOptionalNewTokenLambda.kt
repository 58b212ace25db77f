package com.valvorix.common.common_main.push

import kotlinx.coroutines.CoroutineScope

/**
 * Stores the given token locally only; it is not sent to the server here.
 */
internal class SavePushTokenOptionalNewTokenLambda(
    private val outer: PushSettingsInteractorImpl,
    private val fromFirebase: String
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        outer.userDataLocalSource.saveToken(fromFirebase)
    }
}
