/*
 * Describes a GraphQL query that fetches the current user's discussion feed one cursor page at a
 * time, together with the unread discussions count. An instance holds the two query variables:
 * serializeVariables hands them to CursorChildrenAdapter, and adapter() reads the response into
 * the nested Data classes through UserDiscussionsQueriesAdapter2. The id(), name() and document()
 * methods return the companion constants, so the three always describe the same operation.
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
import com.valvorix.core.core_network.adapter.CursorChildrenAdapter
import com.valvorix.core.core_network.adapter.UserDiscussionsQueriesAdapter2
import com.valvorix.core.core_network.fragment.CommentFragment
import com.valvorix.core.core_network.fragment.PaginationByCursorFragment

/**
 * The cursor fills the feed's ByCursor "after" argument and childrensCount fills "first", so
 * childrensCount sets the page size and cursor sets where the page starts.
 */
data class CurrentUserDiscussionsQuery(
    val cursor: Optional<String?>,
    val childrensCount: Int
) : Query<CurrentUserDiscussionsQuery.Data> {
    /**
     * The root is a field named "data" of the Query type, which is the level where Data is parsed.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * obj() wraps the per-type adapter so that it reads the whole Data object from the response.
     */
    override fun adapter(): Adapter<Data> = UserDiscussionsQueriesAdapter2.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        CursorChildrenAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    data class Data(val userDiscussionsQueries: UserDiscussionsQueries?) : Query.Data

    data class UserDiscussionsQueries(val currentUserDiscussions: CurrentUserDiscussions?)

    data class CurrentUserDiscussions(val feed: Feed?, val unreadDiscussionsCount: Int)

    data class Feed(val items: List<Item>, val paginationInfo: PaginationInfo)

    data class Item(
        val id: String,
        val threadInitialComment: ThreadInitialComment,
        val userFirstComment: UserFirstComment,
        val unreadMessagesCount: Int
    )

    /**
     * The __typename is kept next to the fragment because the document asks for __typename with
     * each CommentFragment spread.
     */
    data class ThreadInitialComment(val __typename: String, val commentFragment: CommentFragment)

    data class UserFirstComment(val __typename: String, val commentFragment: CommentFragment)

    /**
     * The fragment field is nullable, unlike the comment fragments, so callers must handle a
     * missing pagination block. For example, if endCursor is "abc" and hasNextPage is true, the
     * next page is fetched by passing cursor "abc" with the same childrensCount.
     */
    data class PaginationInfo(val Typename: String, val paginationByCursorFragment: PaginationByCursorFragment?)

    companion object {
        /**
         * id() returns this value as the operation's identifier.
         */
        const val OPERATION_ID = "deacfd5a2b1e9b0d76e50fd0e34d3e59923211766545d2e5bf375ac5f3be3d1e"
        const val OPERATION_NAME = "CurrentUserDiscussions"
        /**
         * The document defines every fragment it uses, including nested ones such as
         * UserShortDataFragment, which CommentFragment uses. The escaped \$ keeps the GraphQL
         * variables out of Kotlin string templates.
         */
        val OPERATION_DOCUMENT = "query CurrentUserDiscussions(\$cursor: String, \$childrensCount: Int!) { userDiscussionsQueries { currentUserDiscussions { feed(input: { pagination: { ByCursor: { after: \$cursor first: \$childrensCount }  }  } ) { items { id threadInitialComment { __typename ...CommentFragment } userFirstComment { __typename ...CommentFragment } unreadMessagesCount } paginationInfo { __typename ...PaginationByCursorFragment } } unreadDiscussionsCount } } }  fragment UserShortDataFragment on User { id name avatar { url } hasActiveSubscription }  fragment ParentCommentFragment on Comment { id created isDeleted user { __typename ...UserShortDataFragment } text }  fragment ReactionsFragment on ObjectReactions { likeCount dislikeCount userReaction { reactionType } }  fragment CommentFragment on Comment { id created isDeleted isReadByUser user { __typename ...UserShortDataFragment } parentComment { __typename ...ParentCommentFragment } reactions { __typename ...ReactionsFragment } text application }  fragment PaginationByCursorFragment on PaginationByCursor { endCursor startCursor totalItemsCount hasNextPage hasPrevPage }"
    }
}
