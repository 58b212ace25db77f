/*
 * Describes one GraphQL query operation that fetches a page of comments in a thread together with
 * the thread's opening comment. The constructor properties are the variables, which
 * serializeVariables writes. The reply is read through adapter() into the nested Data classes.
 * Feed and ThreadInitialComment each pair a __typename with a parsed fragment.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.QueriesAdapter
import com.valvorix.core.core_network.adapter.ThreadCommentInputAdapter
import com.valvorix.core.core_network.fragment.CommentFragment
import com.valvorix.core.core_network.fragment.CommentsFeedFragment
import com.valvorix.core.core_network.type.CommentsSort
import com.valvorix.core.core_network.type.ObjectClass

/**
 * childrenCursor and childrenCount page the top-level feed and also every returned item's
 * childThread, so a single start cursor and page size apply at both levels.
 */
data class DiscussionCommentsQuery(
    val objectClass: ObjectClass,
    val objectId: String,
    val threadId: String,
    val sort: CommentsSort,
    val childrenCursor: String,
    val childrenCount: Int,
) : Query<DiscussionCommentsQuery.Data> {

    /**
     * commentsQueries is required, while userDiscussionsQueries may be null, so callers must
     * handle a reply that lacks the initial comment.
     */
    data class Data(
        val commentsQueries: CommentsQueries,
        val userDiscussionsQueries: UserDiscussionsQueries?,
    ) : Query.Data

    data class CommentsQueries(
        val feed: Feed?,
    )

    /**
     * The request passes threadId as a one-element ID list, yet the list type still lets the reply
     * carry any number of entries, including none.
     */
    data class UserDiscussionsQueries(
        val fetchUserDiscussionsByThreadIDs: List<FetchUserDiscussionsByThreadID>,
    )

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        /**
         * Passes this whole query object to the input adapter, so adding or renaming constructor
         * properties needs that adapter kept in step.
         */
        ThreadCommentInputAdapter.toJson(writer, this, customScalarAdapters, withDefaults)
    }

    override fun adapter(): Adapter<Data> = QueriesAdapter.obj()

    override fun name(): String = "DiscussionComments"

    override fun document(): String = QueryDocument.document()

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()


    /**
     * A fixed operation identifier, returned unchanged and not computed from document() at run
     * time.
     */
    override fun id(): String =
        "238584a4317ca43b5a6d2c20a7e72d874846515bc31fdac454f9ede99d91ef6b"

    companion object QueryDocument {
        /**
         * The threadId variable feeds both the feed filter and the IDs list, and each feed item's
         * childThread is sorted OLDEST whatever value the sort variable holds.
         */
        fun document(): String =
            "query DiscussionComments(\$objectClass: ObjectClass!, \$objectId: ID!, \$threadId: ID!, \$sort: CommentsSort!, \$childrenCursor: String!, \$childrenCount: Int!) { commentsQueries { feed(input: { filter: { objectClass: \$objectClass objectId: \$objectId threadId: \$threadId }  sort: \$sort pagination: { ByCursor: { after: \$childrenCursor first: \$childrenCount }  }  } ) { __typename ...CommentsFeedFragment } } userDiscussionsQueries { fetchUserDiscussionsByThreadIDs(input: { IDs: [\$threadId] } ) { threadInitialComment { __typename ...CommentFragment } } } }  fragment UserShortDataFragment on User { id name avatar { url } hasActiveSubscription }  fragment ParentCommentFragment on Comment { id created isDeleted user { __typename ...UserShortDataFragment } text }  fragment ReactionsFragment on ObjectReactions { likeCount dislikeCount userReaction { reactionType } }  fragment CommentFragment on Comment { id created isDeleted isReadByUser user { __typename ...UserShortDataFragment } parentComment { __typename ...ParentCommentFragment } reactions { __typename ...ReactionsFragment } text application }  fragment PaginationByCursorFragment on PaginationByCursor { endCursor startCursor totalItemsCount hasNextPage hasPrevPage }  fragment ChildThreadFragment on CommentsFeedPage { items { __typename ...CommentFragment } paginationInfo { __typename ...PaginationByCursorFragment } }  fragment CommentsFeedFragment on CommentsFeedPage { items { __typename ...CommentFragment childThread(input: { sort: OLDEST pagination: { ByCursor: { after: \$childrenCursor first: \$childrenCount }  }  } ) { __typename ...ChildThreadFragment } } paginationInfo { __typename ...PaginationByCursorFragment } }"
    }

    /**
     * typename keeps the value of __typename, while the fragment object holds the fields parsed
     * from the same JSON object.
     */
    data class Feed(
        val typename: String,
        val commentsFeedFragment: CommentsFeedFragment,
    )

    data class FetchUserDiscussionsByThreadID(
        val threadInitialComment: ThreadInitialComment,
    )

    data class ThreadInitialComment(
        val __typename: String,
        val commentFragment: CommentFragment,
    )
}
