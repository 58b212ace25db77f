/*
 * Fetches comment data over GraphQL through the Apollo client and turns the raw query results into
 * domain models with CommentsMapper and PaginationMapper. Most plain loaders throw
 * EmptyServerDataException when the needed part of a response, or the mapper's output, is null.
 * The two feed loaders instead wrap every outcome in a Result, including exceptions thrown during
 * the request. The thread-reply path feeds its mapped list into a pagination step, which maps
 * fresh counts or marks the thread as complete. Only the injected client and mappers are kept
 * between calls.
 */
package com.valvorix.core.core_network.source.impl

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Optional
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.Result
import com.valvorix.common.common_models.domain.comments.CommentSuperTagModel
import com.valvorix.common.common_models.domain.comments.CommentThreadsPage
import com.valvorix.common.common_models.domain.comments.CommentsPagination
import com.valvorix.common.common_models.domain.comments.SortType
import com.valvorix.common.common_models.domain.errors.EmptyServerDataException
import com.valvorix.common.common_models.domain.user.UserCommentsDataModel
import com.valvorix.core.core_network.CommentListQuery
import com.valvorix.core.core_network.CommentListThreadQuery
import com.valvorix.core.core_network.GetCommentsSuperTagsConfigQuery
import com.valvorix.core.core_network.GetCommentsSuperTagsQuery
import com.valvorix.core.core_network.GetNewsTagsQuery
import com.valvorix.core.core_network.GetPostTagsQuery
import com.valvorix.core.core_network.GetUserCommentsQuery
import com.valvorix.core.core_network.mapper.CommentsMapper
import com.valvorix.core.core_network.mapper.PaginationMapper
import com.valvorix.core.core_network.source.CommentsFeedSource

/**
 * Holds no state beyond its constructor dependencies, so concurrent calls do not affect each
 * other.
 */
class CommentsNetworkSourceImpl(
    private val apolloClient: ApolloClient,
    private val commentsMapper: CommentsMapper,
    private val paginationMapper: PaginationMapper,
) : CommentsFeedSource {

    override suspend fun loadCommentsSuperTagsConfig(): List<CommentSuperTagModel> {
        val response = apolloClient.query(GetCommentsSuperTagsConfigQuery())
            .execute()
        // The mapper receives the superTags value even when it is null, so the exception is raised
        // only when the mapper itself returns null.
        return commentsMapper.toSuperTags(response.data?.adminQueries?.configQueries?.superTags)
            ?: throw EmptyServerDataException("GetCommentsSuperTagsConfigQuery")
    }

    /**
     * The strings come straight from the response without a mapper step, and a null anywhere along
     * the data chain raises EmptyServerDataException.
     */
    override suspend fun loadCommentsSuperTags(objectId: String, contentType: ContentType): List<String> {
        return apolloClient.query(
            GetCommentsSuperTagsQuery(
                objectClass = commentsMapper.toObjectClass(contentType),
                objectId = objectId,
            ),
        ).execute()
            .data
            ?.commentsQueries?.commentsSuperTags
            ?: throw EmptyServerDataException("GetCommentsSuperTagsQuery")
    }

    override suspend fun loadUserComments(userId: String, offset: Int, limit: Int): UserCommentsDataModel {
        // The query takes its arguments positionally as userId, limit, offset, which is a
        // different order from this method's offset and limit.
        val byUser = apolloClient.query(GetUserCommentsQuery(userId, limit, offset))
            .execute()
            .data
            ?.commentsQueries?.byUser
        // A null byUser still reaches the mapper as null items, and the call throws only if the
        // mapper returns null.
        val comments = commentsMapper.toUserComment(byUser?.items)
            ?: throw EmptyServerDataException("GetUserCommentsQuery")
        return UserCommentsDataModel(
            comments = comments,
            hasMore = byUser?.paginationInfo?.hasNextPage?.hasNextPage ?: false,
        )
    }

    override suspend fun loadCommentsParentTags(objectId: String, contentType: ContentType): List<String> {
        // The tags come from the parent news item or post, and each tag is reduced to its id.
        return when (contentType) {
            ContentType.NEWS -> {
                apolloClient.query(GetNewsTagsQuery(objectId))
                    .execute()
                    .data
                    ?.newsQueries?.get?.tags
                    ?.map { it.id }
                    ?: throw EmptyServerDataException("GetNewsTagsQuery")
            }

            ContentType.POST -> {
                apolloClient.query(GetPostTagsQuery(objectId))
                    .execute()
                    .data
                    ?.postQueries?.get?.tags
                    ?.map { it.id }
                    ?: throw EmptyServerDataException("GetPostTagsQuery")
            }

            else -> {
                // Any content type other than NEWS or POST fails before a request is made.
                throw IllegalArgumentException("Unsupported content type to get tags $contentType")
            }
        }
    }

    override suspend fun loadComments(
        objectId: String,
        contentType: ContentType,
        sortType: SortType,
        commentsCursor: String?,
        commentsCount: Int,
        childrenCount: Int,
        pageCursor: String,
        superTag: String?,
    ): Result<CommentThreadsPage> =
        try {
            // Optional.presentIfNotNull leaves out the cursor and superTag variables when they are
            // null, so a first-page request sends no cursor at all.
            val response = apolloClient.query(
                CommentListQuery(
                    objectClass = commentsMapper.toObjectClass(contentType),
                    objectId = objectId,
                    commentsCount = commentsCount,
                    commentsCursor = Optional.presentIfNotNull(commentsCursor),
                    childrenCount = childrenCount,
                    sort = commentsMapper.toSortOrder(sortType),
                    superTag = Optional.presentIfNotNull(superTag),
                ),
            ).execute()
            // Either fragment may be null here, and toCommentThread decides whether that still
            // gives a page.
            val feedFragment = response.data?.commentsQueries?.feed?.commentsFeedFragment
            val paginationFragment = feedFragment?.paginationInfo?.paginationByCursorFragment
            // pageCursor is passed through unchanged, and a missing endCursor becomes an empty
            // string, so the mapper always receives a non-null cursor.
            commentsMapper.toCommentThread(
                feedFragment,
                paginationMapper.toHasMore(paginationFragment),
                pageCursor,
                paginationFragment?.endCursor ?: "",
            )?.let {
                Result.Success(it)
            }
                ?: Result.Error(EmptyServerDataException("CommentListQuery($objectId $contentType)"))
        } catch (ex: Exception) {
            // Network and parsing exceptions are returned as Result.Error and are not rethrown to
            // the caller.
            Result.Error(ex)
        }

    override suspend fun loadMoreCommentResponses(
        parentId: String,
        objectId: String,
        contentType: ContentType,
        pagination: CommentsPagination,
        cursor: String,
        superTag: String?,
    ): Result<Pair<List<Any>, CommentsPagination>> =
        try {
            val response = apolloClient.query(
                CommentListThreadQuery(
                    objectClass = commentsMapper.toObjectClass(contentType),
                    objectId = objectId,
                    cursor = pagination.cursor,
                    childrensCount = Int.MAX_VALUE,
                    parentId = parentId,
                    superTag = Optional.presentIfNotNull(superTag),
                ),
            ).execute()
            val list = commentsMapper.toComment(
                response.data?.commentsQueries?.feed?.childThreadFragment,
                cursor,
            )
            list?.let {
                // The reply list and the updated pagination are built from the same response, so
                // the two stay consistent.
                Result.Success(it to getCommentsPage(response, it, pagination))
            }
                ?: Result.Error(EmptyServerDataException("CommentListQuery($objectId $contentType)"))
        } catch (ex: Exception) {
            Result.Error(ex)
        }

    /**
     * For example, if the mapper returns null for a pagination with loadedCount 5 and totalCount
     * 12, the result has loadedCount 12 and hasMore false.
     */
    private fun getCommentsPage(
        response: ApolloResponse<CommentListThreadQuery.Data>,
        list: List<Any>,
        pagination: CommentsPagination,
    ): CommentsPagination {
        // The mapper receives the count loaded before this page together with the newly mapped
        // list.
        return commentsMapper.toCommentsPagination(
            response.data?.commentsQueries?.feed?.childThreadFragment,
            list,
            pagination.loadedCount,
        )
            // Nothing to map: treat the thread as fully loaded
            ?: pagination.copy(
                loadedCount = pagination.totalCount,
                hasMore = false,
            )
    }
}
