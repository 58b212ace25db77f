package com.valvorix.core.core_network.source

import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.comments.CommentModel

/**
 * Writes comments: deletes or edits one, and adds one to a content or as a reply to a parent
 * comment. The names are the ones CommentRepositoryImpl calls.
 */
interface ContentReactionSource {
    /** Deletes comment commentId of the content (DeleteComment). */
    suspend fun likeContent(contentId: String, commentId: String, contentType: ContentType)

    /** Replaces the text of comment commentId (EditComment). */
    suspend fun unlikeContent(contentId: String, commentId: String, contentType: ContentType, text: String)

    /** Adds text as a reply to parent (CreateComment). */
    suspend fun reportContent(contentId: String, contentType: ContentType, parent: CommentModel, text: String): Result2<CommentModel>

    /** Adds text as a comment on the content (CreateComment). */
    suspend fun loadContentLikes(contentId: String, contentType: ContentType, text: String): Result2<CommentModel>
}
