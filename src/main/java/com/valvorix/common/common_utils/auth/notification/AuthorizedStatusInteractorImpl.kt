/*
 * Relays the authorization status as a hot stream. setNotificationsEnabled emits on the background
 * dispatcher, and observeNotifications hands collectors the same shared flow.
 */
package com.valvorix.common.common_utils.auth.notification

import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext

class AuthorizedStatusInteractorImpl(
    private val dispatcherProvider: CoroutineDispatchers
) : AuthNotificationController {

    /**
     * The flow has no replay and no buffer. emit suspends until every current subscriber takes the
     * value, and a value sent while no one is collecting is lost.
     */
    private val statusFlow = MutableSharedFlow<Boolean>()

    override fun observeNotifications(): Flow<Boolean> {
        // This is a read-only view, so only setNotificationsEnabled can emit.
        return statusFlow.asSharedFlow()
    }

    override suspend fun setNotificationsEnabled(authorized: Boolean) {
        withContext(dispatcherProvider.background) {
            statusFlow.emit(authorized)
        }
    }
}
