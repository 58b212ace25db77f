package com.valvorix.common.common_bl.comments.domain

import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.comments.CommentSuperTagsModel

/** The comment filters of a post or news item: all super tags, the item's own, and its parent tags. */
interface GetCommentsFiltersInfoInteractor {
    suspend fun execute(postId: String, postType: ContentType): Result2<CommentSuperTagsModel>
}
