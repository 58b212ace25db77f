/*
 * Describes the Apollo query that pages through one user's comments. UserPageInputAdapter writes
 * userId, page and pageSize, which the document places in byUser's input as userID and
 * pagination.ByPage. CommentsQueriesAdapter4 parses the reply into Data. The id and name are
 * literals inside id() and name(), so only the document text is kept in the companion.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.CommentsQueriesAdapter4
import com.valvorix.core.core_network.adapter.UserPageInputAdapter
import com.valvorix.core.core_network.fragment.OnTagExtra

/**
 * A user's own comments, a page at a time (the profile's comments tab). Each comment names the
 * news item or post it was written under.
 */
data class GetUserCommentsQuery(
    val userId: String,
    val page: Int,
    val pageSize: Int,
) : Query<GetUserCommentsQuery.Data> {
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun id(): String = "5d64916a81538edaa5f834101ef538c4577792d91a63d41d97f161fc56370e79"

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = "GetUserComments"

    override fun adapter(): Adapter<Data> = CommentsQueriesAdapter4.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // page and pageSize are plain Ints with no Optional wrapper, and the document marks them
        // Int!. Their range, and whether pages count from zero, are not set here.
        UserPageInputAdapter.toJson(writer, this, customScalarAdapters, withDefaultValues)
    }

    data class Data(
        val commentsQueries: ByUserData,
    ) : Query.Data

    data class ByUserData(
        val byUser: PaginatedItems,
    )

    data class PaginatedItems(
        val items: List<CommentData>,
        val paginationInfo: PaginationInfo?,
    )

    /**
     * created is typed Any, so callers cast it themselves. news, post and parentComment are each
     * nullable and are null when the response leaves them out.
     */
    data class CommentData(
        val id: String,
        val created: Any,
        val isDeleted: Boolean,
        val user: CommentUser,
        val text: String,
        val reactions: CommentReactions,
        val parentComment: ParentComment?,
        val news: NewsData?,
        val post: FeedItem?,
    )

    /**
     * CommentUser and User both hold the document's UserShortDataFragment (id, name, avatar url,
     * hasActiveSubscription), read from the same JSON object under the type OnTagExtra.
     */
    data class CommentUser(
        val typename: String,
        val userShortDataFragment: OnTagExtra,
    )

    data class CommentReactions(
        val dislikeCount: Int,
        val likeCount: Int,
    )

    data class ParentComment(
        val text: String,
        val isDeleted: Boolean,
        val user: User,
    )

    data class User(
        val typename: String,
        val userShortDataFragment: OnTagExtra,
    )

    /** A comment under a news item: __typename is "News", and the item's id and title. */
    data class NewsData(
        val __typename: String,
        val newsFragment: IdTitle?,
    )

    /** A comment under a post: onPost is set when __typename is "Post". */
    data class FeedItem(
        val __typename: String,
        val onPost: IdTitle?,
    )

    /**
     * Shared by NewsData and FeedItem. title and its defaultValue may both be null, so a display
     * title reads title?.defaultValue.
     */
    data class IdTitle(
        val id: String,
        val title: DefaultValue?,
    )

    data class DefaultValue(
        val defaultValue: String?,
    )

    /**
     * The document selects hasNextPage as a plain field, yet here it is wrapped. Checking for
     * another page reads paginationInfo?.hasNextPage?.hasNextPage == true, and a null at any step
     * makes that check false.
     */
    data class PaginationInfo(
        val __typename: String,
        val hasNextPage: HasNextPage?,
    )

    data class HasNextPage(
        val hasNextPage: Boolean?,
    )

    companion object {
        val OPERATION_DOCUMENT: String
            get() = "query GetUserComments(\$userId: ID!, \$page: Int!, \$pageSize: Int!) { commentsQueries { byUser(input: { userID: \$userId pagination: { ByPage: { page: \$page pageSize: \$pageSize }  }  } ) { items { id created isDeleted user { __typename ...UserShortDataFragment } text reactions { dislikeCount likeCount } parentComment { text isDeleted user { __typename ...UserShortDataFragment } } news { __typename id title { defaultValue } } post { __typename ... on Post { id title { defaultValue } } } } paginationInfo { __typename hasNextPage } } } }  fragment UserShortDataFragment on User { id name avatar { url } hasActiveSubscription }"
    }
}
