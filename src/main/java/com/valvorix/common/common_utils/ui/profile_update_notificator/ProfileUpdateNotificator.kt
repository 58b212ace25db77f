/*
 * Declares a suspending call that publishes an updated UserInfoModel, and a method through which
 * profile updates are observed.
 */
package com.valvorix.common.common_utils.ui.profile_update_notificator

import com.valvorix.common.common_models.domain.user.UserInfoModel
import kotlinx.coroutines.flow.Flow

interface ProfileUpdateNotificator {
    suspend fun notifyProfileUpdated(user: UserInfoModel)

    fun observeProfileUpdates(): Flow<ProfileUpdateEvent>
}
