package com.valvorix.common.common_bl.comments.domain

import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.comments.CommentSuperTagModel
import com.valvorix.common.common_models.domain.user.UserCommentsDataModel

/** Comment super tags (the comment filters) and a user's comments. */
interface CommentsRepository {
    /**
     * Loads the configured super tag list that all filters draw from.
     */
    suspend fun loadCommentsSuperTagsConfig(): Result2<List<CommentSuperTagModel>>
    /**
     * Gets one item's super tags and parent tags, each keyed by the content id and its
     * ContentType.
     */
    suspend fun loadCommentsSuperTags(contentId: String, contentType: ContentType): Result2<List<String>>
    suspend fun loadUserComments(id: String, page: Int, pageSize: Int): Result2<UserCommentsDataModel>
    suspend fun loadCommentsParentTags(contentId: String, contentType: ContentType): Result2<List<String>>
}
