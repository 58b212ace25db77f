/*
 * Builds the GraphQL query that fetches chat messages around an anchor, taking a
 * MiddleMessagesInput, for an Apollo client. The client sends the text from document(), writes the
 * input variable through serializeVariables, and parses the JSON reply with adapter(). The reply
 * lands in nested classes that mirror the selection set: Data, then ChatQueries, then
 * MiddleMessages, which holds a list of Item plus an optional Pagination. Their nullability
 * follows the schema: chatQueries and pagination may be null, while items may not.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.ChatQueriesAdapter3
import com.valvorix.core.core_network.adapter.InputAdapter2
import com.valvorix.core.core_network.fragment.ChatMessageFragment
import com.valvorix.core.core_network.fragment.PaginationByCursorFragment
import com.valvorix.core.core_network.type.MiddleMessagesInput

/**
 * The query has one variable, input. Because it is a data class, two queries built from equal
 * inputs compare equal.
 */
data class ChatMessagesByAnchorIdQuery(val input: MiddleMessagesInput) : Query<ChatMessagesByAnchorIdQuery.Data> {

    data class ChatQueries(
            val middleMessages: MiddleMessages,
    )

    data class MiddleMessages(
            val items: List<Item>,
            val pagination: Pagination?,
    )

    /**
     * typename carries __typename. chatMessageFragment holds the fields picked by the
     * ChatMessageFragment spread.
     */
    data class Item(
            val typename: String,
            val chatMessageFragment: ChatMessageFragment,
    )

    /**
     * Here the fragment data is nullable, so a pagination object can come back without its cursor
     * fields parsed.
     */
    data class Pagination(
            val typename: String,
            val paginationByCursorFragment: PaginationByCursorFragment?,
    )

    data class Data(
            val chatQueries: ChatQueries?,
    ) : Query.Data

    companion object {
        /**
         * Fragment definitions follow the operation in the same string, because a GraphQL document
         * must define every fragment it spreads. The \$ escape stops Kotlin string templating, so
         * the server receives $input.
         */
        fun document(): String = "query GetChatMessagesByAnchorId(\$input: MiddleMessagesInput!) { chatQueries { middleMessages(input: \$input) { items { __typename ...ChatMessageFragment } pagination { __typename ...PaginationByCursorFragment } } } }  fragment ChatMessageFragment on Message { id text createdAt isDeleted isRead user { id name avatar { url } hasActiveSubscription } parentMessage { id text isDeleted user { name hasActiveSubscription } } }  fragment PaginationByCursorFragment on PaginationByCursor { endCursor startCursor totalItemsCount hasNextPage hasPrevPage }"
    }

    /**
     * obj() wraps ChatQueriesAdapter3 as an object adapter that reads the response into Data.
     */
    override fun adapter(): Adapter<Data> = ChatQueriesAdapter3.obj()

    override fun document(): String = Companion.document()

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun id(): String = "4485b4c6aee2475173d25dde3db86c88bda0b0cdb7c597db39138e8afae7228f"

    /**
     * Must match the operation name inside document().
     */
    override fun name(): String = "GetChatMessagesByAnchorId"

    /**
     * Passes this query to InputAdapter2, which writes the input variable into the request JSON.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        InputAdapter2.write(writer, this, customScalarAdapters, withDefaultValues)
    }

}
