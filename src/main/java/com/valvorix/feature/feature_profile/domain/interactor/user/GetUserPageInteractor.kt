/*
 * One suspend call taking a page and a page size, giving a UserPostsDataModel in a Result2.
 */
package com.valvorix.feature.feature_profile.domain.interactor.user

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.user.UserPostsDataModel

interface GetUserPageInteractor {
    suspend fun execute(page: Int, pageSize: Int): Result2<UserPostsDataModel>
}
