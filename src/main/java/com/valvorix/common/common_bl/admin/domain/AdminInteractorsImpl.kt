/*
 * Adapters that each forward to one AdminRepository method and return its Result2 unchanged. Being
 * internal, they are visible only within this module.
 */
package com.valvorix.common.common_bl.admin.domain

import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.vote.VoteResult

internal class TemporaryBanUserInteractorImpl(private val repository: AdminRepository) : TemporaryBanUserInteractor {
    override suspend fun execute(id: String, until: Int) = repository.temporaryBanUser(id, until)
}

internal class PermanentlyBanUserInteractorImpl(private val repository: AdminRepository) : PermanentlyBanUserInteractor {
    override suspend fun execute(id: String) = repository.permanentlyBanUser(id)
}

internal class DeleteUserPostInteractorImpl(private val repository: AdminRepository) : DeleteUserPostInteractor {
    override suspend fun execute(id: String) = repository.deleteUserPost(id)
}

internal class DeleteUserCommentInteractorImpl(private val repository: AdminRepository) : DeleteUserCommentInteractor {
    override suspend fun deleteComment(contentId: String, commentId: String, contentType: ContentType) =
        repository.deleteUserComment(contentId, commentId, contentType)
}

internal class AddReactionsToContentInteractorImpl(private val repository: AdminRepository) : AddReactionsToContentInteractor {
    /**
     * The up or down choice passes through with the count fixed at 1, so each call asks for one
     * reaction and returns the content id the repository gives.
     */
    override suspend fun execute(id: String, voteResult: VoteResult, contentType: ContentType): Result2<String> =
        repository.addReactionsToContent(id, voteResult, contentType, REACTIONS_PER_ACTION)

    /**
     * Private, so callers cannot change the count; addReactionsToContent always receives value = 1
     * from here.
     */
    private companion object {
        /** One reaction for each moderator action. */
        const val REACTIONS_PER_ACTION = 1
    }
}
