package com.example.feature_comments_api.domain.interactor.action

import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.Result2

/** Deletes the current user's comment from the content it belongs to. */
interface DeleteCommentInteractor {
    suspend fun deleteComment(contentId: String, commentId: String, contentType: ContentType): Result2<Unit>
}
