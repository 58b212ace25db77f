/*
 * Converts between the app's comment models and the GraphQL comment types. It turns the request
 * enums (object class, sort order) into their server values, and maps query results into super tag
 * configs, a user's comment history, paged comment threads and single new comments.
 * toCommentThread builds a page by pairing each top-level comment (toParentComment) with its first
 * responses (toResponse) and a CommentsPagination per thread. Later pages of one thread go through
 * toComment and toCommentsPagination. Every date passes through toMillis and every rating through
 * toVoteRating, so all the comment models share milliseconds and a likes-minus-dislikes score.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.comments.CommentModel
import com.valvorix.common.common_models.domain.comments.CommentResponseModel
import com.valvorix.common.common_models.domain.comments.CommentSuperTagModel
import com.valvorix.common.common_models.domain.comments.CommentThreadsPage
import com.valvorix.common.common_models.domain.comments.CommentsPagination
import com.valvorix.common.common_models.domain.comments.ParentCommentModel
import com.valvorix.common.common_models.domain.comments.SortType
import com.valvorix.common.common_models.domain.comments.UserCommentModel
import com.valvorix.common.common_models.domain.comments.UserCommentParentCommentModel
import com.valvorix.common.common_models.domain.comments.UserCommentParentObjectContentType
import com.valvorix.common.common_models.domain.comments.UserCommentParentObjectModel
import com.valvorix.common.common_models.domain.vote.VoteRatingModel
import com.valvorix.common.common_models.domain.vote.VoteResult
import com.valvorix.core.core_network.GetCommentsSuperTagsConfigQuery
import com.valvorix.core.core_network.GetUserCommentsQuery
import com.valvorix.core.core_network.fragment.ChildThreadFragment
import com.valvorix.core.core_network.fragment.CommentFragment
import com.valvorix.core.core_network.fragment.CommentsFeedFragment
import com.valvorix.core.core_network.fragment.ParentCommentFragment
import com.valvorix.core.core_network.fragment.ReactionsFragment
import com.valvorix.core.core_network.type.CommentsSort
import com.valvorix.core.core_network.type.ObjectClass
import com.valvorix.core.core_network.type.ReactionType

class CommentsMapper {
    /** The server's class of a commented or reported object; types it has no class for give UNKNOWN__. */
    fun toObjectClass(contentType: ContentType): ObjectClass = when (contentType) {
        // Only these five content types have a server class. Every other ContentType falls to
        // UNKNOWN__ below.
        ContentType.POST -> ObjectClass.POST
        ContentType.NEWS -> ObjectClass.NEWS
        ContentType.COMMENT -> ObjectClass.COMMENT
        ContentType.CHAT -> ObjectClass.CHATROOM
        ContentType.CHAT_MESSAGE -> ObjectClass.CHATMESSAGE
        else -> ObjectClass.UNKNOWN__
    }

    /**
     * The when covers all of SortType, so a new sort type will not compile until it gets a server
     * order here. AT_FIRST maps to oldest first.
     */
    fun toSortOrder(sortType: SortType): CommentsSort = when (sortType) {
        SortType.BEST -> CommentsSort.BEST
        SortType.NEW -> CommentsSort.NEWEST
        SortType.AT_FIRST -> CommentsSort.OLDEST
    }

    /** The apps whose comments can be filtered by super tag; null when the server sent no list. */
    fun toSuperTags(superTags: List<GetCommentsSuperTagsConfigQuery.SuperTag>?): List<CommentSuperTagModel>? =
        superTags?.map {
            // Each super tag wraps a mobile app config. The app's id and name become the model's
            // id and title, while both colors come from the super tag itself. Missing logos become
            // empty strings, but a missing dark color stays null.
            val app = it.mobileAppConfig
            CommentSuperTagModel(
                appUrl = app.appURL.toString(),
                appLogoUrl = app.logoURL?.toString().orEmpty(),
                id = app.id,
                title = app.name,
                tagId = app.tag.id,
                tagLogoUrl = app.tag.logo?.url?.toString().orEmpty(),
                colorLight = it.colorLight.toString(),
                colorDark = it.colorDark?.toString(),
            )
        }

    /** A user's comments with the news item or post each stands under; comments under anything else are left out. */
    fun toUserComment(items: List<GetUserCommentsQuery.CommentData>?): List<UserCommentModel>? =
        items?.mapNotNull { comment ->
            val parentObject = comment.news?.newsFragment?.let {
                // A comment under a news item is taken as news first, and only then is the post
                // checked. A comment with neither returns null from mapNotNull and is dropped. A
                // missing title becomes an empty string.
                UserCommentParentObjectModel(it.id, it.title?.defaultValue.orEmpty(), UserCommentParentObjectContentType.NEWS)
            } ?: comment.post?.onPost?.let {
                UserCommentParentObjectModel(it.id, it.title?.defaultValue.orEmpty(), UserCommentParentObjectContentType.POST)
            } ?: return@mapNotNull null
            // Unlike the thread models, this one keeps likes and dislikes as two separate counts,
            // and the user's own reaction is not read.
            val user = comment.user.userShortDataFragment
            UserCommentModel(
                id = comment.id,
                userName = user.name,
                userId = user.id,
                avatar = user.avatar?.url?.toString().orEmpty(),
                comment = comment.text,
                dateTime = toMillis(comment.created),
                deleted = comment.isDeleted,
                dislikesCount = comment.reactions.dislikeCount,
                likesCount = comment.reactions.likeCount,
                parentComment = comment.parentComment?.let {
                    // The answered comment keeps only its text, its deleted flag and its author's
                    // name.
                    UserCommentParentCommentModel(it.text, it.isDeleted, it.user.userShortDataFragment.name)
                },
                parentObject = parentObject,
            )
        }

    /** One page of top-level comments, each with the first responses of its thread and their pagination. */
    fun toCommentThread(
        feed: CommentsFeedFragment?,
        hasMore: Boolean,
        pageCursor: String,
        endCursor: String,
    ): CommentThreadsPage? {
        feed ?: return null
        // Each feed item gives a triple: the parent model, its mapped responses and the raw
        // thread. The three outputs below are then built from this single pass. A parent is marked
        // as having responses only when its child thread has at least one item, and every response
        // is tied to that same parent model.
        val parents = feed.items.map { item ->
            val thread = item.childThread?.childThreadFragment
            val parent = toParentComment(item.commentFragment, hasResponses = !thread?.items.isNullOrEmpty())
            Triple(parent, thread?.items.orEmpty().map { toResponse(it.commentFragment, parent) }, thread)
        }
        // Both maps are keyed by parent id, and if two items share an id, associate keeps the
        // later one. Each thread counts its responses as loaded from zero. For example, 3
        // responses with no pagination info give totalCount 3, loadedCount 3 and hasMore false.
        // When endCursor is empty, the page keeps the pageCursor it was fetched with.
        return CommentThreadsPage(
            parentComments = parents.map { it.first },
            commentResponses = parents.associate { (parent, responses, _) -> parent.id to responses },
            commentsResponsesPaginationMap = parents.associate { (parent, responses, thread) ->
                parent.id to toPagination(thread?.paginationInfo?.paginationByCursorFragment, responses.size, 0)
            },
            hasMore = hasMore,
            commentsCursor = endCursor.ifEmpty { pageCursor },
        )
    }

    /** The further responses of one thread, each tied to the comment it answers. */
    fun toComment(thread: ChildThreadFragment?, cursor: String): List<Any>? =
        thread?.items?.map { item ->
            val parent = item.commentFragment.parentComment?.parentCommentFragment
            // A response whose fragment names its parent comment gets that parent, built with
            // rating UNKNOWN 0 and no app name. Otherwise the response's own fragment is made its
            // parent, with hasResponses false. The elements are CommentResponseModel values, even
            // though the list is typed List<Any>.
            toResponse(item.commentFragment, parent?.let { toParentComment(it) } ?: toParentComment(item.commentFragment, false))
        }

    /**
     * Gives null when the thread or its cursor pagination is missing. Otherwise the loaded count
     * adds list.size to loadedCount: 10 already shown plus 5 new gives 15.
     */
    fun toCommentsPagination(thread: ChildThreadFragment?, list: List<Any>, loadedCount: Int): CommentsPagination? =
        thread?.paginationInfo?.paginationByCursorFragment?.let { toPagination(it, list.size, loadedCount) }

    /**
     * Without server pagination, the total is the loaded count and hasMore is false, so no further
     * page is announced. The cursor then becomes an empty string.
     */
    private fun toPagination(
        page: com.valvorix.core.core_network.fragment.PaginationByCursorFragment?,
        loaded: Int,
        loadedBefore: Int,
    ): CommentsPagination = CommentsPagination(
        cursor = page?.endCursor.orEmpty(),
        totalCount = page?.totalItemsCount ?: (loadedBefore + loaded),
        loadedCount = loadedBefore + loaded,
        hasMore = page?.hasNextPage ?: false,
    )

    /** A comment the user has just written (self: the signed-in user's own): a response to parent, or a top-level comment without one. */
    fun toNewComment(comment: CommentFragment, parent: CommentModel?, self: Boolean = false): CommentModel =
        parent?.let { toResponse(comment, it, self) } ?: toParentComment(comment, hasResponses = false, self)

    /**
     * Used for the top-level comments of a page and for a newly written top-level comment. hidden
     * always starts false, and a missing application name becomes empty.
     */
    private fun toParentComment(comment: CommentFragment, hasResponses: Boolean, self: Boolean = false): ParentCommentModel {
        val user = comment.user.userShortDataFragment
        return ParentCommentModel(
            id = comment.id,
            userName = user.name,
            userId = user.id,
            avatar = user.avatar?.url?.toString().orEmpty(),
            comment = comment.text,
            dateTime = toMillis(comment.created),
            selfComment = self,
            voteRatingModel = toVoteRating(comment.reactions.reactionsFragment),
            deleted = comment.isDeleted,
            hidden = false,
            readByUser = comment.isReadByUser,
            authorHasActivePremium = user.hasActiveSubscription,
            appName = comment.application.orEmpty(),
            hasResponses = hasResponses,
        )
    }

    /**
     * Built from the slimmer ParentCommentFragment, which has no reactions, read flag or
     * application. So the rating is UNKNOWN with score 0, readByUser is not set, and hasResponses
     * is true because a response points at this comment.
     */
    private fun toParentComment(comment: ParentCommentFragment): ParentCommentModel {
        val user = comment.user.userShortData
        return ParentCommentModel(
            id = comment.id,
            userName = user.name,
            userId = user.id,
            avatar = user.avatar?.url?.toString().orEmpty(),
            comment = comment.text,
            dateTime = toMillis(comment.created),
            selfComment = false,
            voteRatingModel = VoteRatingModel(VoteResult.UNKNOWN, 0),
            deleted = comment.isDeleted,
            hidden = false,
            authorHasActivePremium = user.hasActiveSubscription,
            appName = "",
            hasResponses = true,
        )
    }

    /**
     * Same field mapping as the first toParentComment, plus the comment this one answers.
     * selfComment can only come in as true through toNewComment.
     */
    private fun toResponse(comment: CommentFragment, parent: CommentModel, self: Boolean = false): CommentResponseModel {
        val user = comment.user.userShortDataFragment
        return CommentResponseModel(
            id = comment.id,
            userName = user.name,
            userId = user.id,
            avatar = user.avatar?.url?.toString().orEmpty(),
            comment = comment.text,
            dateTime = toMillis(comment.created),
            selfComment = self,
            voteRatingModel = toVoteRating(comment.reactions.reactionsFragment),
            deleted = comment.isDeleted,
            hidden = false,
            authorHasActivePremium = user.hasActiveSubscription,
            readByUser = comment.isReadByUser,
            appName = comment.application.orEmpty(),
            parentCommentModel = parent,
        )
    }

    /**
     * Any other reaction, or none at all, gives UNKNOWN. The rating is likes minus dislikes, so 7
     * likes and 10 dislikes give -3.
     */
    private fun toVoteRating(reactions: ReactionsFragment) = VoteRatingModel(
        selfVoteResult = when (reactions.userReaction?.reactionType) {
            ReactionType.LIKE -> VoteResult.VOTE_UP
            ReactionType.DISLIKE -> VoteResult.VOTE_DOWN
            else -> VoteResult.UNKNOWN
        },
        voteRating = reactions.likeCount - reactions.dislikeCount,
    )

    /** created comes as seconds since the epoch. */
    private fun toMillis(created: Any): Long = ((created as? Number)?.toLong() ?: created.toString().toLongOrNull() ?: 0L) * 1000
}
