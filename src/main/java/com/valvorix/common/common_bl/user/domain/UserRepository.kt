/*
 * Declares four suspending user operations, each returning Result2: the user id, profile info,
 * auth token, and adding a subscription for a profile id.
 */
package com.valvorix.common.common_bl.user.domain

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.user.UserInfoModel

interface UserRepository {
    suspend fun getUserId(): Result2<String>
    suspend fun getUserInfo(): Result2<UserInfoModel>
    suspend fun getCurrentUserAuthToken(): Result2<String>
    suspend fun addSubscriptionForUser(profileId: String): Result2<Unit>
}
