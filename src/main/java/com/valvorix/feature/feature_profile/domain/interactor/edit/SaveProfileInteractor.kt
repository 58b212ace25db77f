/*
 * One suspend call that takes a UserInfoModel and gives a UserInfoModel back in a Result2.
 */
package com.valvorix.feature.feature_profile.domain.interactor.edit

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.user.UserInfoModel

interface SaveProfileInteractor {
    suspend fun execute(userInfoModel: UserInfoModel): Result2<UserInfoModel>
}
