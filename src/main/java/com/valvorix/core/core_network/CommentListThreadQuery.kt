/*
 * Describes one GraphQL query that loads a page of replies in a single comment thread through the
 * Apollo client. The constructor values are the query variables: serializeVariables passes the
 * whole query to ObjectNodeAdapter.writeNode, and adapter() returns CommentsQueriesAdapter2 to
 * read the response into Data. Data nests CommentsQueries and a nullable Feed that carries the
 * ChildThreadFragment. document() returns the text built by getQuery(), and id() returns a fixed
 * identifier for the same operation.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.valvorix.core.core_network.adapter.CommentsQueriesAdapter2
import com.valvorix.core.core_network.adapter.ObjectNodeAdapter
import com.valvorix.core.core_network.fragment.ChildThreadFragment
import com.valvorix.core.core_network.type.ObjectClass

/**
 * Only superTag is Optional, which matches the nullable String variable in the query. The query
 * sends parentId as threadId, cursor as after and childrensCount as first, so cursor "X" with
 * count 10 asks for up to ten replies after X, oldest first.
 */
data class CommentListThreadQuery(
    val objectClass: ObjectClass,
    val objectId: String,
    val cursor: String,
    val childrensCount: Int,
    val parentId: String,
    val superTag: Optional<String?>
) : Query<CommentListThreadQuery.Data> {


    override fun name(): String = "CommentListThread"

    override fun document(): String = getQuery()

    @Suppress("LocalVariableName")
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean
    ) = ObjectNodeAdapter.writeNode(writer, this, customScalarAdapters, withDefaults)

    override fun adapter(): Adapter<Data> =
        CommentsQueriesAdapter2.obj()

    /**
     * The response root is the data object typed as Query, and every selection in getQuery() hangs
     * off it.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()


    /**
     * This value is returned unchanged. The runtime can send it in place of document() for
     * persisted queries, so it has to stay paired with the query text.
     */
    override fun id(): String = "b89934968d8310874f2ee8efa38385d089e99ced49ebd66460f5a38dd307782a"

    data class Feed(
        val __typename: String,
        val childThreadFragment: ChildThreadFragment
    )


    data class CommentsQueries(
        val feed: Feed?
    )


    /**
     * commentsQueries is non-null but feed inside it is nullable, so callers must handle a null
     * feed even when Data is present.
     */
    data class Data(
        val commentsQueries: CommentsQueries
    ) : Query.Data

    companion object {
        /**
         * The string also carries every fragment that ChildThreadFragment depends on, down to
         * UserShortDataFragment. Each ${'$'} puts a literal dollar sign into the raw string for
         * the GraphQL variables.
         */
        fun getQuery(): String =
            """query CommentListThread(${'$'}objectClass: ObjectClass!, ${'$'}objectId: ID!, ${'$'}cursor: String!, ${'$'}childrensCount: Int!, ${'$'}parentId: ID!, ${'$'}superTag: String) { commentsQueries { feed(input: { filter: { objectClass: ${'$'}objectClass objectId: ${'$'}objectId threadId: ${'$'}parentId superTag: ${'$'}superTag }  sort: OLDEST pagination: { ByCursor: { after: ${'$'}cursor first: ${'$'}childrensCount }  }  } ) { __typename ...ChildThreadFragment } } }  fragment UserShortDataFragment on User { id name avatar { url } hasActiveSubscription }  fragment ParentCommentFragment on Comment { id created isDeleted user { __typename ...UserShortDataFragment } text }  fragment ReactionsFragment on ObjectReactions { likeCount dislikeCount userReaction { reactionType } }  fragment CommentFragment on Comment { id created isDeleted isReadByUser user { __typename ...UserShortDataFragment } parentComment { __typename ...ParentCommentFragment } reactions { __typename ...ReactionsFragment } text application }  fragment PaginationByCursorFragment on PaginationByCursor { endCursor startCursor totalItemsCount hasNextPage hasPrevPage }  fragment ChildThreadFragment on CommentsFeedPage { items { __typename ...CommentFragment } paginationInfo { __typename ...PaginationByCursorFragment } }"""
    }
}
