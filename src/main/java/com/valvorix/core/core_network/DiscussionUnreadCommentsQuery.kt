package com.valvorix.core.core_network

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.ThreadIdInputAdapter
import com.valvorix.core.core_network.adapter.UserDiscussionsQueriesAdapter3

/**
 * Unread messages count of one discussion thread. discussionId is sent as the $threadId variable.
 */
data class DiscussionUnreadCommentsQuery(
    val discussionId: String
) : Query<DiscussionUnreadCommentsQuery.Data> {
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    override fun adapter(): Adapter<Data> = UserDiscussionsQueriesAdapter3.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        ThreadIdInputAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    data class Data(val userDiscussionsQueries: UserDiscussionsQueries?) : Query.Data

    data class UserDiscussionsQueries(val fetchUserDiscussionsByThreadIDs: List<FetchUserDiscussionsByThreadID>)

    data class FetchUserDiscussionsByThreadID(val unreadMessagesCount: Int)

    companion object {
        const val OPERATION_ID: String = "36113731b7731bb237c43c7728e0359531c76bbf1a330bc6688344bee8a8fbf6"

        const val OPERATION_NAME: String = "DiscussionUnreadComments"

        val OPERATION_DOCUMENT: String
            get() = "query DiscussionUnreadComments(\$threadId: ID!) { userDiscussionsQueries { fetchUserDiscussionsByThreadIDs(input: { IDs: [\$threadId] } ) { unreadMessagesCount } } }"
    }
}
