/*
 * Relays profile updates to current observers through a shared flow, emitting on the background
 * dispatcher.
 */
package com.valvorix.common.common_utils.ui.profile_update_notificator

import com.valvorix.common.common_models.domain.user.UserInfoModel
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext

class ProfileUpdatedNotificationInteractorImpl(
    private val dispatchers: CoroutineDispatchers,
) : ProfileUpdateNotificator {
    /**
     * There is no replay, so a late observer misses earlier updates; up to 16 buffered events let
     * emit proceed while observers lag.
     */
    private val updates = MutableSharedFlow<ProfileUpdateEvent>(extraBufferCapacity = 16)

    override suspend fun notifyProfileUpdated(user: UserInfoModel) {
        withContext(dispatchers.background) { updates.emit(ProfileUpdateEvent(user)) }
    }

    override fun observeProfileUpdates(): Flow<ProfileUpdateEvent> = updates
}
