package com.valvorix.common.common_utils.auth.notification

import kotlinx.coroutines.flow.Flow

interface AuthNotificationController {

    /** Tells every observer that the user's authorized status is now [on]. */
    suspend fun setNotificationsEnabled(on: Boolean)

    fun observeNotifications(): Flow<Boolean>
}
