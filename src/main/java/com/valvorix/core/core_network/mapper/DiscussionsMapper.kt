/*
 * Maps the three discussion queries into domain data and leans on CommentsMapper for every
 * comment, so discussions and ordinary threads share one comment model. mapDiscussionMainInfo and
 * mapCurrentUserDiscussions build each thread's first comment with toNewComment and no parent,
 * which yields a top-level ParentCommentModel. mapDiscussionComments reuses toCommentThread and
 * flattens its page into one list. The local toPagination defaults to an empty cursor and no next
 * page.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.comments.CommentModel
import com.valvorix.common.common_models.domain.comments.CurrentUserDiscussionsData
import com.valvorix.common.common_models.domain.comments.DiscussionCommentsData
import com.valvorix.common.common_models.domain.comments.DiscussionMainInfoData
import com.valvorix.common.common_models.domain.comments.DiscussionThreadNotificationType
import com.valvorix.common.common_models.domain.comments.DiscussionsPaginationInfo
import com.valvorix.common.common_models.domain.comments.ParentCommentModel
import com.valvorix.common.common_models.domain.comments.ParentContentModel
import com.valvorix.common.common_models.domain.comments.UserDiscussionModel
import com.valvorix.core.core_network.CurrentUserDiscussionsQuery
import com.valvorix.core.core_network.DiscussionCommentsQuery
import com.valvorix.core.core_network.DiscussionMainInfoQuery
import com.valvorix.core.core_network.fragment.PaginationByCursorFragment
import com.valvorix.core.core_network.type.ThreadNotificationType

/** The user's discussions (comment threads he wrote in): the list, one thread's head and its comments. */
class DiscussionsMapper(
    @Suppress("UnusedPrivateMember")
    private val commonMapper: NetworkMapper,
    private val commentsMapper: CommentsMapper,
) {
    /** The thread's news or post, its first comment and why the user follows it; null without a news or post. */
    fun mapDiscussionMainInfo(data: DiscussionMainInfoQuery.UserDiscussionsQueries?, childClass: String): DiscussionMainInfoData? {
        // Only the first thread returned is used, and an empty result gives null.
        val thread = data?.fetchUserDiscussionsByThreadIDs?.firstOrNull() ?: return null
        val parent = thread.parentObject
        // News is checked before post. A parent that is neither makes the whole result null.
        val content = parent?.onNews?.let { ParentContentModel(it.id, it.newsTitle.defaultValue.orEmpty(), ContentType.NEWS) }
            ?: parent?.onPost?.let { ParentContentModel(it.id, it.postTitle?.defaultValue.orEmpty(), ContentType.POST) }
            ?: return null
        // The cast holds because toNewComment without a parent returns the ParentCommentModel
        // built by toParentComment.
        return DiscussionMainInfoData(
            parentContent = content,
            initialComment = commentsMapper.toNewComment(thread.threadInitialComment.commentFragment, null) as ParentCommentModel,
            threadNotificationType = when (thread.threadNotificationType) {
                // Notification types this client does not know become UNDEFINED.
                ThreadNotificationType.POST_COMMENT -> DiscussionThreadNotificationType.POST_COMMENT
                ThreadNotificationType.COMMENT_REPLY -> DiscussionThreadNotificationType.COMMENT_REPLY
                else -> DiscussionThreadNotificationType.UNDEFINED
            },
        )
    }

    /** Each discussion shown by the comment that began it, with the count of comments the user has not read. */
    fun mapCurrentUserDiscussions(feed: CurrentUserDiscussionsQuery.Feed?): CurrentUserDiscussionsData? {
        feed ?: return null
        return CurrentUserDiscussionsData(
            userDiscussions = feed.items.map { item ->
                val initial = commentsMapper.toNewComment(item.threadInitialComment.commentFragment, null)
                // The id is the discussion's, not the first comment's. Every other field is copied
                // from that comment.
                UserDiscussionModel(
                    id = item.id,
                    userName = initial.userName,
                    userId = initial.userId,
                    avatar = initial.avatar,
                    comment = initial.comment,
                    dateTime = initial.dateTime,
                    unreadMessagesCount = item.unreadMessagesCount,
                )
            },
            paginationInfo = toPagination(feed.paginationInfo.paginationByCursorFragment),
        )
    }

    /**
     * One page of a thread: its first comment (on the first page only, pageCursor empty) followed by
     * the responses; the cursor is the responses'.
     */
    fun mapDiscussionComments(data: DiscussionCommentsQuery.Data?, pageCursor: String): DiscussionCommentsData? {
        val feed = data?.commentsQueries?.feed?.commentsFeedFragment ?: return null
        val item = feed.items.firstOrNull()
        // This pagination comes from the first item's child thread, that is, the responses under
        // the thread's head comment. It is not the feed's own pagination.
        val pagination = item?.childThread?.childThreadFragment?.paginationInfo?.paginationByCursorFragment
        // Passing the responses' endCursor makes the page cursor that value, or pageCursor when it
        // is empty.
        val page = commentsMapper.toCommentThread(feed, pagination?.hasNextPage ?: false, pageCursor, pagination?.endCursor.orEmpty())
            ?: return null
        // On the first page the head comment comes first, then its responses. On later pages only
        // the responses come, so the head is not repeated. A parent with no entry in
        // commentResponses adds nothing.
        val comments: List<CommentModel> = page.parentComments.flatMap { parent ->
            (if (pageCursor.isEmpty()) listOf(parent) else emptyList()) + page.commentResponses[parent.id].orEmpty()
        }
        return DiscussionCommentsData(comments, toPagination(pagination))
    }

    private fun toPagination(pagination: PaginationByCursorFragment?) =
        DiscussionsPaginationInfo(endCursor = pagination?.endCursor.orEmpty(), hasNextPage = pagination?.hasNextPage ?: false)
}
