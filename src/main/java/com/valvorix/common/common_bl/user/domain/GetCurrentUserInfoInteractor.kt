package com.valvorix.common.common_bl.user.domain

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.user.UserInfoModel

/** The signed-in user's profile; a default model when nobody is signed in. */
interface GetCurrentUserInfoInteractor {
    suspend fun execute(): Result2<UserInfoModel>
}
