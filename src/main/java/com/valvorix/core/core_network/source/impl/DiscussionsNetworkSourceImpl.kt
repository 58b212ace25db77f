/*
 * Serves discussion threads and their comments over GraphQL through Apollo. It reads unread
 * counts, marks a thread read, and loads thread info, the user's discussion feed and comment
 * pages. Each method runs one query or mutation, then either reads a value off the nullable
 * response path or passes the raw data to DiscussionsMapper. CommentsMapper only turns content and
 * sort types into query arguments. When the extracted value or mapped result is null, the method
 * throws EmptyServerDataException named after its operation.
 */
package com.valvorix.core.core_network.source.impl

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.comments.DiscussionCommentsData
import com.valvorix.common.common_models.domain.comments.DiscussionMainInfoData
import com.valvorix.common.common_models.domain.comments.SortType
import com.valvorix.common.common_models.domain.errors.EmptyServerDataException
import com.valvorix.core.core_network.CurrentUserDiscussionsQuery
import com.valvorix.core.core_network.CurrentUserDiscussionsUnreadCommentsQuery
import com.valvorix.core.core_network.DiscussionCommentsQuery
import com.valvorix.core.core_network.DiscussionMainInfoQuery
import com.valvorix.core.core_network.DiscussionReadCommentsMutation
import com.valvorix.core.core_network.DiscussionUnreadCommentsQuery
import com.valvorix.core.core_network.mapper.CommentsMapper
import com.valvorix.core.core_network.mapper.DiscussionsMapper
import com.valvorix.core.core_network.mapper.LanguageMapper
import com.valvorix.core.core_network.source.LiveSource

class DiscussionsNetworkSourceImpl(
    private val apolloClient: ApolloClient,
    private val discussionsMapper: DiscussionsMapper,
    private val commentsMapper: CommentsMapper,
    @Suppress("UnusedPrivateMember")
    private val localeMapper: LanguageMapper,
) : LiveSource {
    /**
     * Marks the thread read up to lastCommentReadDateTime and returns the threadId the server
     * echoes back; a missing echo throws.
     */
    override suspend fun sendLastCommentReadInDiscussion(
        discussionId: String,
        lastCommentReadDateTime: Long,
    ) = apolloClient.mutation(
        DiscussionReadCommentsMutation(
            threadId = discussionId,
            setReadUntil = lastCommentReadDateTime,
        ),
    )
        .execute()
        .data
        ?.userDiscussionsMutations
        ?.setUserDiscussionRead
        ?.threadId
        ?: throw EmptyServerDataException("DiscussionReadCommentsMutation")

    /**
     * Only one thread id is requested, so the first entry of fetchUserDiscussionsByThreadIDs is
     * the answer; an empty list yields null and throws instead of returning 0.
     */
    override suspend fun getUnreadDiscussionCommentsCount(discussionId: String): Int =
        apolloClient.query(
            DiscussionUnreadCommentsQuery(
                discussionId = discussionId,
            ),
        )
            .execute()
            .data
            ?.userDiscussionsQueries
            ?.fetchUserDiscussionsByThreadIDs
            ?.firstOrNull()
            ?.unreadMessagesCount
            ?: throw EmptyServerDataException("DiscussionUnreadCommentsQuery")

    override suspend fun getCurrentUserUnreadDiscussionsCount() =
        apolloClient.query(
            CurrentUserDiscussionsUnreadCommentsQuery(),
        )
            .execute()
            .data
            ?.userDiscussionsQueries
            ?.currentUserDiscussions
            ?.unreadDiscussionsCount
            ?: throw EmptyServerDataException("CurrentUserDiscussionsUnreadCommentsQuery")

    override suspend fun loadDiscussionMainInfo(
        id: String,
        childId: String,
        childClass: String,
    ): DiscussionMainInfoData {
        // The id is sent as a one-element threadId list and childId is not sent. Because this uses
        // plain let rather than ?.let, the mapper runs even when data is null and gets a null
        // userDiscussionsQueries; only a null mapper result throws.
        return apolloClient.query(
            DiscussionMainInfoQuery(
                threadId = listOf(id),
            ),
        )
            .execute()
            .data
            .let { data ->
                discussionsMapper.mapDiscussionMainInfo(
                    data?.userDiscussionsQueries,
                    childClass,
                )
            }
            ?: throw EmptyServerDataException("DiscussionMainInfoQuery")
    }

    /**
     * A null cursor becomes Optional.Absent, so the argument is omitted; limit is sent as
     * childrensCount. The possibly null feed still reaches mapCurrentUserDiscussions, and only its
     * null result throws.
     */
    override suspend fun loadCurrentUserDiscussions(
        limit: Int,
        cursor: String?,
    ) = apolloClient.query(
        CurrentUserDiscussionsQuery(cursor = Optional.presentIfNotNull(cursor), childrensCount = limit),
    )
        .execute()
        .data
        ?.userDiscussionsQueries
        ?.currentUserDiscussions
        ?.feed
        .let { feed ->
            discussionsMapper.mapCurrentUserDiscussions(feed)
        }
        ?: throw EmptyServerDataException("CurrentUserDiscussionsQuery")

    /**
     * id is sent as threadId and childId as objectId; commentsMapper converts objectClass and
     * sorting into the query's argument values.
     */
    override suspend fun loadDiscussionComments(
        id: String,
        childId: String,
        objectClass: ContentType,
        sorting: SortType,
        filterKey: String?,
        limit: Int,
        pageCursor: String,
    ): DiscussionCommentsData {
        // pageCursor pages the thread's responses, limit of them at a time; filterKey is not sent.
        val data =
            apolloClient.query(
                DiscussionCommentsQuery(
                    objectClass = commentsMapper.toObjectClass(objectClass),
                    objectId = childId,
                    threadId = id,
                    sort = commentsMapper.toSortOrder(sorting),
                    childrenCursor = pageCursor,
                    childrenCount = limit,
                ),
            )
                .execute()
                .data

        // A null mapper result throws.
        return discussionsMapper
            .mapDiscussionComments(
                data = data,
                pageCursor = pageCursor,
            ) ?: throw EmptyServerDataException("DiscussionCommentsQuery")
    }
}
