/*
 * Defines the GraphQL query that fetches one page of a chat's message history. Apollo runs it by
 * writing the single `input` variable through InputVariablesAdapter, sending the text from
 * document(), and parsing the reply with ChatQueriesAdapter4. The nested data classes follow the
 * response shape: data, then chatQueries, then historyMessages, then items and pagination. Each
 * item and the pagination object keep their `__typename` next to a parsed fragment.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.ChatQueriesAdapter4
import com.valvorix.core.core_network.adapter.InputVariablesAdapter
import com.valvorix.core.core_network.fragment.ChatMessageFragment
import com.valvorix.core.core_network.fragment.PaginationByCursorFragment
import com.valvorix.core.core_network.type.HistoryMessagesInput

/**
 * Equality and hashing come from `input` alone, so two queries built from equal inputs compare
 * equal.
 */
data class GetChatMessagesQuery(
	val input: HistoryMessagesInput,
) : Query<GetChatMessagesQuery.GetChatMessagesData> {
	
	/**
	 * Writes the `$input` variable, which the document declares as a required
	 * HistoryMessagesInput!, so `input` must be fully populated before execution.
	 */
	override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) = InputVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
	
	override fun document(): String = queryDocument
	
	override fun adapter(): Adapter<GetChatMessagesQuery.GetChatMessagesData> = ChatQueriesAdapter4.obj()
	
	/**
	 * Roots parsing at the schema's Query type under the "data" key.
	 */
	override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

	override fun id(): String = "e157b4d079808a7768bd930acdd15451891f1294b7652c828d53fc8d9288d27e"
	
	override fun name(): String = "GetChatMessages"
	
	/**
	 * Null when the response carries no chatQueries object, so callers must handle a missing page.
	 */
	data class GetChatMessagesData(
            val chatQueries: ChatQueries?
    ) : Query.Data

    data class ChatQueries(
            val historyMessages: HistoryMessages
    )

    /**
     * The items list itself is non-null, although it can be empty. Pagination is optional and is
     * null when the server omits it.
     */
    data class HistoryMessages(
            val items: List<Item>,
            val pagination: HistoryMessagesPagination?
    )

    data class HistoryMessagesPagination(
        val typename: String,
                val paginationByCursorFragment: PaginationByCursorFragment?
    )

    data class Item(
        val typename: String,
                val chatMessageFragment: ChatMessageFragment
    )
	
	companion object {
		/**
		 * The operation text is followed by both fragment definitions it spreads. Removing either
		 * one would leave a spread with no definition.
		 */
		val queryDocument: String
			get() = "query GetChatMessages(\$input: HistoryMessagesInput!) { chatQueries { historyMessages(input: \$input) { items { __typename ...ChatMessageFragment } pagination { __typename ...PaginationByCursorFragment } } } }  fragment ChatMessageFragment on Message { id text createdAt isDeleted isRead user { id name avatar { url } hasActiveSubscription } parentMessage { id text isDeleted user { name hasActiveSubscription } } }  fragment PaginationByCursorFragment on PaginationByCursor { endCursor startCursor totalItemsCount hasNextPage hasPrevPage }"
	}
	
}
