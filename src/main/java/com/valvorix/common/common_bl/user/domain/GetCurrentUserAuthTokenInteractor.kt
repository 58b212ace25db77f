/*
 * Declares a suspending call yielding the current user's auth token as Result2<String>.
 */
package com.valvorix.common.common_bl.user.domain

import com.valvorix.common.common_models.domain.Result2

interface GetCurrentUserAuthTokenInteractor {
    suspend fun execute(): Result2<String>
}
