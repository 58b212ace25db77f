/*
 * Describes one Apollo GraphQL query that fetches a chat room by entity id. serializeVariables
 * hands the whole query to EntityIdAdapter, and adapter() reads the response into the nested Data
 * classes.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.valvorix.core.core_network.adapter.EntityIdAdapter
import com.valvorix.core.core_network.adapter.ChatQueriesAdapter
import com.valvorix.core.core_network.fragment.ChatRoomFragment

data class GetChatRoomByEntityIdQuery(
    val entityId: String
) : Query<GetChatRoomByEntityIdQuery.Data> {
    /**
     * Passes this query object rather than entityId alone, and forwards withDefaultValues
     * unchanged.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        EntityIdAdapter.toJson(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun adapter(): Adapter<Data> =
        ChatQueriesAdapter.obj()

    override fun name(): String = "GetChatRoomByEntityId"

    override fun document(): String = query

    /**
     * The root field is named data with type Query, which is the top of the response.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun id(): String = "1d7251ef0c585032c88ff31dd11131885a492a0ad3992173f8348615ce3faead"

    companion object {
        /**
         * Escaped dollar signs keep $entityId a GraphQL variable rather than a Kotlin template.
         * Both fragment definitions are appended because the query spreads ChatRoomFragment, which
         * spreads ChatMessageFragment.
         */
        val query: String
            get() = "query GetChatRoomByEntityId(\$entityId: ID!) { chatQueries { getChatroomByEntityID(entityID: \$entityId) { __typename ...ChatRoomFragment } } }  fragment ChatMessageFragment on Message { id text createdAt isDeleted isRead user { id name avatar { url } hasActiveSubscription } parentMessage { id text isDeleted user { name hasActiveSubscription } } }  fragment ChatRoomFragment on GetChatroomResolver { chatroom { id name isPinned } firstUnreadMessage { __typename ...ChatMessageFragment } lastMessage { __typename ...ChatMessageFragment } unreadMessagesCount }"
    }

    /**
     * chatQueries may be null, while getChatroomByEntityID inside it is non-null.
     */
    data class Data(
        val chatQueries: ChatQueries?
    ) : Query.Data

    data class ChatQueries(
        val getChatroomByEntityID: GetChatroomByEntityID
    )

    /**
     * typename holds the __typename requested beside the fragment spread.
     */
    data class GetChatroomByEntityID(
        val typename: String,
        val chatRoomFragment: ChatRoomFragment
    )
}
