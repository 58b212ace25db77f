/*
 * Fetches one page of a user's posts, filtered by status, by delegating to UserActions. It holds
 * no state of its own.
 */
package com.valvorix.feature.feature_profile.domain.interactor.user

import com.valvorix.common.common_models.domain.posts.PostStatus

class PostsPageInteractorImpl(
    private val repository: UserActions
) : GetUserPostsInteractor {

    /**
     * The repository takes pageSize before page, so the arguments are reordered here.
     */
    override suspend fun execute(
        userId: String,
        page: Int,
        pageSize: Int,
        status: PostStatus
    ) =
        repository.loadUserPosts(userId, pageSize, page, status)
}
