/*
 * Describes one GraphQL read of a paged comment feed for an object, with a nested page of replies
 * under each comment, for the Apollo client. The constructor holds the operation variables, and
 * serializeVariables hands them to CommentableObjectInputAdapter. CommentsQueriesAdapter parses
 * the response into the Data, CommentsQueries and Feed chain. document and id return the fixed
 * operation text and identifier, so any change to the variables here must be matched in
 * OPERATION_DOCUMENT.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.CommentableObjectInputAdapter
import com.valvorix.core.core_network.adapter.CommentsQueriesAdapter
import com.valvorix.core.core_network.fragment.CommentsFeedFragment
import com.valvorix.core.core_network.type.CommentsSort
import com.valvorix.core.core_network.type.ObjectClass

/**
 * The three Optional variables default to Absent and match the nullable String variables in the
 * document, while the others are declared non-null there. commentsCursor and commentsCount page
 * the top-level comments, and childrenCursor and childrenCount page each comment's reply thread.
 */
data class CommentListQuery(
    val objectClass: ObjectClass,
    val objectId: String,
    val commentsCount: Int,
    val commentsCursor: com.apollographql.apollo.api.Optional<String?> = Optional.Absent,
    val childrenCursor: com.apollographql.apollo.api.Optional<String?> = Optional.Absent,
    val childrenCount: Int,
    val sort: CommentsSort,
    val superTag: com.apollographql.apollo.api.Optional<String?> = Optional.Absent,
) : Query<CommentListQuery.Data> {
    data class Data(
        val commentsQueries: CommentsQueries,
    ) : Query.Data

    /**
     * feed is nullable, so callers must handle a missing feed even when the query itself succeeds.
     */
    data class CommentsQueries(
        val feed: Feed?,
    )

    /**
     * __typename is kept beside the fragment data because the document requests it next to the
     * CommentsFeedFragment spread.
     */
    data class Feed(
        val __typename: String,
        val commentsFeedFragment: CommentsFeedFragment,
    )

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        CommentableObjectInputAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun adapter(): Adapter<Data> = CommentsQueriesAdapter.obj()

    override fun name(): String = "CommentList"

    override fun document(): String = OPERATION_DOCUMENT

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun id(): String = "d91e271e71d44516179fc987685b2bc31662477579152f8c1a12ba5e723919fd"

    companion object {
        /**
         * The string is built anew on each get rather than stored. The same childrenCursor and
         * childrenCount apply to the childThread of every item on the page. Child threads are
         * always sorted OLDEST, whatever sort is passed, because sort only orders the top-level
         * feed.
         */
        val OPERATION_DOCUMENT: String
            get() = "query CommentList(\$objectClass: ObjectClass!, \$objectId: ID!, \$commentsCount: Int!, \$commentsCursor: String, \$childrenCursor: String, \$childrenCount: Int!, \$sort: CommentsSort!, \$superTag: String) { commentsQueries { feed(input: { filter: { objectClass: \$objectClass objectId: \$objectId superTag: \$superTag }  sort: \$sort pagination: { ByCursor: { after: \$commentsCursor first: \$commentsCount }  }  } ) { __typename ...CommentsFeedFragment } } }  fragment UserShortDataFragment on User { id name avatar { url } hasActiveSubscription }  fragment ParentCommentFragment on Comment { id created isDeleted user { __typename ...UserShortDataFragment } text }  fragment ReactionsFragment on ObjectReactions { likeCount dislikeCount userReaction { reactionType } }  fragment CommentFragment on Comment { id created isDeleted isReadByUser user { __typename ...UserShortDataFragment } parentComment { __typename ...ParentCommentFragment } reactions { __typename ...ReactionsFragment } text application }  fragment PaginationByCursorFragment on PaginationByCursor { endCursor startCursor totalItemsCount hasNextPage hasPrevPage }  fragment ChildThreadFragment on CommentsFeedPage { items { __typename ...CommentFragment } paginationInfo { __typename ...PaginationByCursorFragment } }  fragment CommentsFeedFragment on CommentsFeedPage { items { __typename ...CommentFragment childThread(input: { sort: OLDEST pagination: { ByCursor: { after: \$childrenCursor first: \$childrenCount }  }  } ) { __typename ...ChildThreadFragment } } paginationInfo { __typename ...PaginationByCursorFragment } }"
    }
}
