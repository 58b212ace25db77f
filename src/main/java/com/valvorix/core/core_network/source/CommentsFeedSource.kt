/*
 * Declares the comment reads: the super tag config and the tags of a content, a user's comments,
 * and comment threads with their replies. Only the thread and reply loads wrap their answers in
 * Result; the others return plain values.
 */
package com.valvorix.core.core_network.source

import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.Result
import com.valvorix.common.common_models.domain.comments.CommentSuperTagModel
import com.valvorix.common.common_models.domain.comments.CommentThreadsPage
import com.valvorix.common.common_models.domain.comments.CommentsPagination
import com.valvorix.common.common_models.domain.comments.SortType
import com.valvorix.common.common_models.domain.user.UserCommentsDataModel

/** What CommentsNetworkSourceImpl serves; the network component hands it out under this type. */
interface CommentsFeedSource {
    suspend fun loadCommentsSuperTagsConfig(): List<CommentSuperTagModel>

    suspend fun loadCommentsSuperTags(objectId: String, contentType: ContentType): List<String>

    /**
     * Pages by offset and limit, unlike the cursor-based thread loads below.
     */
    suspend fun loadUserComments(userId: String, offset: Int, limit: Int): UserCommentsDataModel

    suspend fun loadCommentsParentTags(objectId: String, contentType: ContentType): List<String>

    /**
     * commentsCount and childrenCount size the threads and the replies per thread; commentsCursor
     * may be null, while pageCursor may not.
     */
    suspend fun loadComments(objectId: String, contentType: ContentType, sortType: SortType, commentsCursor: String?, commentsCount: Int, childrenCount: Int, pageCursor: String, superTag: String?): Result<CommentThreadsPage>

    /**
     * Gives the replies together with the pagination to pass into the next call.
     */
    suspend fun loadMoreCommentResponses(parentId: String, objectId: String, contentType: ContentType, pagination: CommentsPagination, cursor: String, superTag: String?): Result<Pair<List<Any>, CommentsPagination>>
}
