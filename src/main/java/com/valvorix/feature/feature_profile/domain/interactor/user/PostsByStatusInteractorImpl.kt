/*
 * Asks UserActions whether the current user has posts with the given status, returning that answer
 * unchanged.
 */
package com.valvorix.feature.feature_profile.domain.interactor.user

import com.valvorix.common.common_models.domain.posts.PostStatus

class PostsByStatusInteractorImpl(
    private val repository: UserActions
) : GetUserPostsByStatusInteractor {

    override suspend fun execute(
        status: PostStatus
    ) = repository.loadCurrentUserHasPosts(status)
}
