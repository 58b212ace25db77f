package com.valvorix.common.common_bl.admin.domain

import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.vote.VoteResult

/** Bans the user until the given time, in epoch seconds. */
interface TemporaryBanUserInteractor {
    suspend fun execute(id: String, until: Int): Result2<Unit>
}

interface PermanentlyBanUserInteractor {
    suspend fun execute(id: String): Result2<Unit>
}

interface DeleteUserPostInteractor {
    suspend fun execute(id: String): Result2<Unit>
}

interface DeleteUserCommentInteractor {
    suspend fun deleteComment(contentId: String, commentId: String, contentType: ContentType): Result2<Unit>
}

/** Adds a reaction (up or down) from the moderator to the content; gives the content's id. */
interface AddReactionsToContentInteractor {
    suspend fun execute(id: String, voteResult: VoteResult, contentType: ContentType): Result2<String>
}
