/*
 * Describes a GraphQL query that fetches discussion threads for a list of thread IDs. For each
 * thread it returns the parent post or news item, the notification type and the opening comment.
 * The Apollo runtime calls serializeVariables to write threadId into the request, and it reads the
 * response back into DiscussionMainInfoData through adapter(). Each nested data class mirrors one
 * level of the document's selection set, so editing a field in the query text means editing the
 * matching class and adapter together. Two instances compare by threadId alone.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.valvorix.core.core_network.adapter.ThreadIdVariablesAdapter
import com.valvorix.core.core_network.adapter.UserDiscussionsQueriesAdapter
import com.valvorix.core.core_network.fragment.CommentFragment
import com.valvorix.core.core_network.type.ThreadNotificationType

class DiscussionMainInfoQuery(
    val threadId: List<String>,
) : Query<DiscussionMainInfoQuery.DiscussionMainInfoData> {
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        // Writing the variables is delegated. The only variable the document declares is
        // $threadId, a non-null list of non-null IDs, so an empty list is still a valid value for
        // that type.
        ThreadIdVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaults)
    }

    /**
     * obj() wraps the adapter so it reads and writes the response as a JSON object, producing
     * DiscussionMainInfoData.
     */
    override fun adapter(): Adapter<DiscussionMainInfoData> = UserDiscussionsQueriesAdapter.obj()

    override fun name(): String = "DiscussionMainInfo"

    override fun document(): String = DiscussionMainInfoCompanion.document

    /**
     * Parsing starts at the response's "data" field, typed as the schema's Query root.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()


    /**
     * Fixed operation identifier, the same for every instance whatever threadId holds.
     */
    override fun id(): String = "1967bba39c581b4a4c7be3cfb12bc76a10f60711fe4ceeefd88f080ff15136f0"

    /**
     * A null userDiscussionsQueries means the server sent no value for that field, so callers must
     * check it before reading the thread list.
     */
    data class DiscussionMainInfoData(
        val userDiscussionsQueries: UserDiscussionsQueries?,
    ) : Query.Data {
        override fun toString(): String = "Data(userDiscussionsQueries=$userDiscussionsQueries)"
    }

    data class UserDiscussionsQueries(
        val fetchUserDiscussionsByThreadIDs: List<FetchUserDiscussionsByThreadID>,
    )

    /**
     * One entry per returned thread. Only parentObject is nullable, while the notification type
     * and the initial comment are non-null in a parsed result.
     */
    data class FetchUserDiscussionsByThreadID(
        val parentObject: ParentObject?,
        val threadNotificationType: ThreadNotificationType,
        val threadInitialComment: ThreadInitialComment,
    )

    /**
     * typename holds the concrete GraphQL type. onPost is filled only when that type is Post and
     * onNews only when it is News, so for any other type both are null.
     */
    data class ParentObject(
        val typename: String,
        val onPost: OnPost?,
        val onNews: OnNews?,
    ) {
        override fun toString(): String = "ParentObject(typename=$typename, onPost=$onPost, onNews=$onNews)"
    }

    /**
     * postTitle and newsTitle both alias the schema's title field so that the two inline fragments
     * do not collide. Here the title may be null, unlike on News.
     */
    data class OnPost(
        val id: String,
        val postTitle: PostTitle?,
    )

    data class PostTitle(
        val defaultValue: String?,
    )

    data class OnNews(
        val id: String,
        val newsTitle: NewsTitle,
    )

    data class NewsTitle(
        val defaultValue: String?,
    )

    /**
     * Carries the shared CommentFragment selection, and typename is kept because the document
     * selects __typename next to the fragment spread.
     */
    data class ThreadInitialComment(
        val typename: String,
        val commentFragment: CommentFragment,
    ) {
        override fun toString(): String =
            "ThreadInitialComment(__typename=$typename, commentFragment=$commentFragment)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiscussionMainInfoQuery) return false

        // Lists compare element by element in order, so queries built from listOf("a","b") and
        // listOf("b","a") are not equal.
        if (threadId != other.threadId) return false

        return true
    }

    /**
     * Uses the list's own hash, which keeps it consistent with equals.
     */
    override fun hashCode(): Int = this.threadId.hashCode()

    override fun toString(): String = "DiscussionMainInfoQuery(threadId=$threadId)"

    companion object DiscussionMainInfoCompanion {
        // GraphQL document sent for this operation, including the fragments it uses
        val document: String =
            "query DiscussionMainInfo(\$threadId: [ID!]!) { userDiscussionsQueries { fetchUserDiscussionsByThreadIDs(input: { IDs: \$threadId } ) { parentObject { __typename ... on Post { id postTitle: title { defaultValue } } ... on News { id newsTitle: title { defaultValue } } } threadNotificationType threadInitialComment { __typename ...CommentFragment } } } }  fragment UserShortDataFragment on User { id name avatar { url } hasActiveSubscription }  fragment ParentCommentFragment on Comment { id created isDeleted user { __typename ...UserShortDataFragment } text }  fragment ReactionsFragment on ObjectReactions { likeCount dislikeCount userReaction { reactionType } }  fragment CommentFragment on Comment { id created isDeleted isReadByUser user { __typename ...UserShortDataFragment } parentComment { __typename ...ParentCommentFragment } reactions { __typename ...ReactionsFragment } text application }"
    }
}
