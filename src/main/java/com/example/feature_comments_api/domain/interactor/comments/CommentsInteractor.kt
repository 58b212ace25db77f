package com.example.feature_comments_api.domain.interactor.comments

import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.comments.CommentModel
import com.valvorix.common.common_models.domain.comments.CommentsPageModel
import com.valvorix.common.common_models.domain.comments.CommentsPagination
import com.valvorix.common.common_models.domain.comments.SortType
import kotlinx.coroutines.flow.Flow

/**
 * The comments data contract (the Kotlin form of CommentsInteractor.java, with the names its
 * implementation gives): restorePagination sets the per-thread pagination, the load methods each
 * return a Flow for a first page, a further page after a cursor or further replies to one comment,
 * and onCommentAdded records a new comment.
 */
interface CommentsInteractor {
    fun restorePagination(commentsResponsesPaginationMap: Map<String, CommentsPagination>)

    fun reloadData(contentId: String, contentType: ContentType, sortType: SortType, superTagFilter: String?): Flow<CommentsPageModel>

    fun loadMoreComments(
        contentId: String,
        contentType: ContentType,
        sortType: SortType,
        endCursor: String,
        superTagFilter: String? = null,
    ): Flow<CommentsPageModel>

    fun onCommentAdded(comment: CommentModel)

    fun loadMoreCommentResponses(
        parentId: String,
        contentId: String,
        contentType: ContentType,
        superTagFilter: String? = null,
    ): Flow<CommentsPageModel>
}
