/*
 * One suspend call taking a PostStatus and giving a Boolean in a Result2.
 */
package com.valvorix.feature.feature_profile.domain.interactor.user

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.posts.PostStatus

interface GetUserPostsByStatusInteractor {
    suspend fun execute(postStatus: PostStatus): Result2<Boolean>
}
