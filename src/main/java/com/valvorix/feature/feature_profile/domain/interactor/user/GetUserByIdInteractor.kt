/*
 * One suspend call taking a user id; its Result2 carries only success or failure.
 */
package com.valvorix.feature.feature_profile.domain.interactor.user

import com.valvorix.common.common_models.domain.Result2

interface GetUserByIdInteractor {
    suspend fun execute(userId: String): Result2<Unit>
}
