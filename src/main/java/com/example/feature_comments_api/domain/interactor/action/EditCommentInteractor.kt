package com.example.feature_comments_api.domain.interactor.action

import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.Result2

/** Replaces the text of the current user's comment. */
interface EditCommentInteractor {
    suspend fun editComment(contentId: String, commentId: String, contentType: ContentType, text: String): Result2<Unit>
}
