package com.valvorix.common.common_bl.admin.domain

import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.vote.VoteResult

/** Moderators' actions on users and their content, sent to the server. */
interface AdminRepository {
    suspend fun temporaryBanUser(id: String, until: Int): Result2<Unit>
    suspend fun permanentlyBanUser(id: String): Result2<Unit>
    suspend fun deleteUserComment(contentId: String, commentId: String, contentType: ContentType): Result2<Unit>
    suspend fun deleteUserPost(id: String): Result2<Unit>
    /** Adds value reactions of one kind to the content; gives the content's id. */
    suspend fun addReactionsToContent(id: String, reactionType: VoteResult, contentType: ContentType, value: Int): Result2<String>
}
