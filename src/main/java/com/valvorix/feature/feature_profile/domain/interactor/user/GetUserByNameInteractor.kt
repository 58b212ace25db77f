/*
 * One suspend call taking a name and giving a UserInfoModel in a Result2.
 */
package com.valvorix.feature.feature_profile.domain.interactor.user

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.user.UserInfoModel

interface GetUserByNameInteractor {
    suspend fun execute(name: String): Result2<UserInfoModel>
}
