/*
 * One suspend call taking a user id, page, page size and PostStatus, in that order, and giving a
 * UserPostsDataModel in a Result2; UserActions.loadUserPosts takes page size before page.
 */
package com.valvorix.feature.feature_profile.domain.interactor.user

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.posts.PostStatus
import com.valvorix.common.common_models.domain.user.UserPostsDataModel

interface GetUserPostsInteractor {
    suspend fun execute(userId: String, page: Int, pageSize: Int, postStatus: PostStatus): Result2<UserPostsDataModel>
}
