/*
 * Passes each user-comments page request straight to CommentsRepository.loadUserComments, with no
 * checks on page or pageSize, and returns its result unchanged.
 */
package com.valvorix.common.common_bl.comments.domain

class GetCommentsInteractorImpl(
    private val repository: CommentsRepository
) : CommentsInteractor {

    override suspend fun getUserComments(
        postId: String,
        page: Int,
        pageSize: Int
    ) = repository.loadUserComments(
        postId,
        page,
        pageSize
    )
}
