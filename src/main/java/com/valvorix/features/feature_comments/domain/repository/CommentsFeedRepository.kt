package com.valvorix.features.feature_comments.domain.repository

import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.comments.CommentModel
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.comments.CommentThreadsPage
import com.valvorix.common.common_models.domain.comments.CommentsPagination
import com.valvorix.common.common_models.domain.comments.SortType

/**
 * Reads comment lists: the first page, a further page after a cursor, and further responses to one
 * comment (the Kotlin form of CommentsFeedRepository.java, with the names its interactor calls).
 */
interface CommentsFeedRepository {
    suspend fun getCommentResponses(
        parentCommentId: String,
        contentId: String,
        sectionName: ContentType,
        pagination: CommentsPagination,
        superTagId: String?,
    ): Result2<Pair<List<CommentModel>, CommentsPagination>>

    suspend fun getInitialComments(
        contentId: String,
        sectionName: ContentType,
        sortType: SortType,
        perPage: Int,
        answerCount: Int,
        superTagId: String?,
    ): Result2<CommentThreadsPage>

    suspend fun getComments(
        contentId: String,
        sectionName: ContentType,
        sortType: SortType,
        perPage: Int,
        answerCount: Int,
        endCursor: String,
        superTagId: String?,
    ): Result2<CommentThreadsPage>
}
