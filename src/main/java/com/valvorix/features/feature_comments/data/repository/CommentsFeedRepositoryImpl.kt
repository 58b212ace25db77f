package com.valvorix.features.feature_comments.data.repository

import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.comments.CommentsPagination
import com.valvorix.common.common_models.domain.comments.SortType
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.source.CommentsFeedSource
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import com.valvorix.features.feature_comments.domain.repository.CommentsFeedRepository

/**
 * Every call reads the user id from userDataLocalSource at call time, so a login or logout between
 * calls shows up in the next request.
 */
class CommentsFeedRepositoryImpl(
    private val commentsNetworkSource: CommentsFeedSource,
    private val userDataLocalSource: UserDataLocalSource,
    private val resultHandler: ResultHandler,
) : CommentsFeedRepository {

    override suspend fun loadMoreCommentResponses(
        postId: String,
        contentId: String,
        type: ContentType,
        pagination: CommentsPagination,
        parentId: String,
    ) = commentsNetworkSource.postComment(
        postId = postId,
        contentId = contentId,
        type = type,
        pagination = pagination,
        userId = userDataLocalSource.getUserId(),
        parentId = parentId,
    )

    /**
     * Passes null as pageable, so this request carries no position value, unlike loadMoreComments.
     */
    override suspend fun reloadData(
        postId: String,
        type: ContentType,
        sortType: SortType,
        pageable: Int,
        first: Int,
        contentId: String,
    ) = commentsNetworkSource.loadSortedComments(
        postId = postId,
        type = type,
        sortType = sortType,
        pageable = null,
        first = pageable,
        last = first,
        userId = userDataLocalSource.getUserId(),
        parentId = contentId,
    )

    /**
     * Same request as reloadData, except that last is passed as pageable instead of null.
     */
    override suspend fun loadMoreComments(
        postId: String,
        type: ContentType,
        sortType: SortType,
        pageable: Int,
        first: Int,
        last: String,
        contentId: String,
    ) = commentsNetworkSource.loadSortedComments(
        postId = postId,
        type = type,
        sortType = sortType,
        pageable = last,
        first = pageable,
        last = first,
        userId = userDataLocalSource.getUserId(),
        parentId = contentId,
    )
}
