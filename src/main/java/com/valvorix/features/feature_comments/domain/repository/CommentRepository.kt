/*
 * Declares add (new comment or reply), edit and delete operations on comments.
 */
package com.valvorix.features.feature_comments.domain.repository

import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.comments.CommentModel

interface CommentRepository {
    /**
     * Deletion and editing both address a comment by its content id, ContentType and own id;
     * success carries Unit, so callers learn only whether the call worked.
     */
    suspend fun deleteComment(contentId: String, commentId: String, contentType: ContentType): Result2<Unit>

    suspend fun editComment(contentId: String, commentId: String, contentType: ContentType, text: String): Result2<Unit>

    /**
     * Unlike the two calls above, a successful result carries the added comment.
     */
    suspend fun addComment(id: String, type: ContentType, commentEntity: CommentModel?, message: String): Result2<CommentModel>
}
