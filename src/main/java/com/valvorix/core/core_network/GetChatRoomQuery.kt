/*
 * Defines a GraphQL query that fetches one chat room by its ID for the Apollo runtime. The runtime
 * calls serializeVariables to write the single id variable, sends document() or id(), and decodes
 * the reply with the adapter from adapter() into GetChatRoomData, then ChatQueries, then
 * GetChatroom. The room's own fields sit in ChatRoomFragment, which GetChatroom holds next to the
 * __typename the server returns. The query and every response class compare by value, so two
 * queries built with the same id are equal.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.valvorix.core.core_network.adapter.GetChatRoomDataAdapter
import com.valvorix.core.core_network.adapter.IdInputAdapter3
import com.valvorix.core.core_network.fragment.ChatRoomFragment

@Suppress("SpellCheckingInspection")
class GetChatRoomQuery(
    val id: kotlin.String
) : Query<GetChatRoomQuery.GetChatRoomData> {
    // Writes this operation's variables.
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: kotlin.Boolean
    ) {
        // Hands the whole query to the variable writer so it can read id; withDefaultValues is
        // passed through unchanged.
        IdInputAdapter3.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * Decodes the response JSON into GetChatRoomData; obj() wraps the adapter so it reads a JSON
     * object.
     */
    override fun adapter(): Adapter<GetChatRoomData> = GetChatRoomDataAdapter.obj()

    // Operation name.
    override fun name(): kotlin.String = "GetChatRoom"

    // Operation document.
    override fun document(): kotlin.String = GetChatRoomDocument.document

    /**
     * Describes the response root as a field named data of the Query type, with no arguments or
     * selections set here.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()


    /**
     * Constant identifier string for this operation; it does not depend on id, so every instance
     * returns the same value.
     */
    override fun id(): String = "fc85bc70b6fd7dd3900a542fcdd5c9b24bb4cde5d0146cc9042d6a3f765c270d"

    /**
     * Equality rests only on id, the query's sole variable: two separate GetChatRoomQuery("5")
     * objects are equal and hash alike.
     */
    override fun equals(other: Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is GetChatRoomQuery) return false

        if (this.id != other.id) return false

        return true
    }

    override fun hashCode(): kotlin.Int {
        var __result = id.hashCode()
        return __result
    }

    override fun toString(): String = "GetChatRoomQuery(" +
        "id=$id" +
        ")"

    /**
     * chatQueries is nullable; hashCode maps null to 0, so two Data objects that both hold null
     * are equal and share hash 0.
     */
    class GetChatRoomData(val chatQueries: ChatQueries?) : Query.Data {
        override fun equals(other: Any?): kotlin.Boolean {
            if (this === other) return true
            if (other !is GetChatRoomData) return false

            if (this.chatQueries != other.chatQueries) return false

            return true
        }

        override fun hashCode(): kotlin.Int {
            var __result = chatQueries?.hashCode() ?: 0
            return __result
        }

        override fun toString(): String = "Data(" +
            "chatQueries=$chatQueries" +
            ")"
    }

    class ChatQueries(val getChatroom: GetChatroom) {
        override fun equals(other: Any?): kotlin.Boolean {
            if (this === other) return true
            if (other !is ChatQueries) return false

            if (this.getChatroom != other.getChatroom) return false

            return true
        }

        override fun hashCode(): kotlin.Int {
            var __result = getChatroom.hashCode()
            return __result
        }

        override fun toString(): String = "ChatQueries(" +
            "getChatroom=$getChatroom" +
            ")"
    }

    /**
     * typename keeps the __typename the server sent beside the fragment spread, and both
     * properties take part in equals and hashCode.
     */
    class GetChatroom(
        val typename: kotlin.String,
        val chatRoomFragment: ChatRoomFragment
    ) {
        override fun equals(other: Any?): kotlin.Boolean {
            if (this === other) return true
            if (other !is GetChatroom) return false
            if (this.typename != other.typename) return false
            if (this.chatRoomFragment != other.chatRoomFragment) return false
            return true
        }

        override fun hashCode(): kotlin.Int {
            var __result = typename.hashCode()
            // Combines the two hashes with multiplier 31: if typename hashes to 2 and the fragment
            // to 5, the result is 31 * 2 + 5 = 67.
            __result = 31 * __result + chatRoomFragment.hashCode()
            return __result
        }

        override fun toString(): String = "GetChatroom(" +
            "typename=$typename, " +
            "chatRoomFragment=$chatRoomFragment" +
            ")"
    }

    companion object GetChatRoomDocument {
        /**
         * The \$ escapes stop Kotlin string templates, so the server receives $id literally. The
         * query spreads ChatRoomFragment, which spreads ChatMessageFragment for both
         * firstUnreadMessage and lastMessage, so both fragment definitions are appended after the
         * operation; dropping either would leave a spread with no definition. The getter joins
         * only literals, so each access yields the same text.
         */
        val document: kotlin.String
            get() = "query GetChatRoom" +
                "(" +
                "\$id: ID!" +
                ")" +
                " { chatQueries { getChatroom(id: \$id) { __typename ...ChatRoomFragment } } } " +
                " fragment ChatMessageFragment on Message { id text createdAt isDeleted isRead " +
                "user { id name avatar { url } hasActiveSubscription } " +
                "parentMessage { id text isDeleted " +
                "user { name hasActiveSubscription } " +
                "} } " +
                " fragment ChatRoomFragment on GetChatroomResolver { " +
                "chatroom { id name isPinned } " +
                "firstUnreadMessage { __typename ...ChatMessageFragment } " +
                "lastMessage { __typename ...ChatMessageFragment } " +
                "unreadMessagesCount }"
    }
}
