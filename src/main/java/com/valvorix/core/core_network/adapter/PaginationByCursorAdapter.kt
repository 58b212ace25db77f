/*
 * Reads a chat-history pagination object by first scanning for its "__typename". If that type can
 * carry the PaginationByCursor fragment, it rewinds and lets PageInfoAdapter parse the same object
 * into the fragment. Any other type yields a HistoryMessagesPagination with the typename and a
 * null fragment. toJson writes __typename first and then, when the fragment is present, its fields
 * flat into the same object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes
import com.valvorix.core.core_network.GetChatMessagesQuery
import com.valvorix.core.core_network.fragment.PageInfoAdapter
import com.valvorix.core.core_network.fragment.PaginationByCursorFragment

object PaginationByCursorAdapter :
        Adapter<com.valvorix.core.core_network.GetChatMessagesQuery.HistoryMessagesPagination> {

    private val RESPONSE_NAMES = listOf<String>(
        "__typename",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ):com.valvorix.core.core_network.GetChatMessagesQuery.HistoryMessagesPagination {
        var typename: String? = null
        var paginationByCursorFragment: PaginationByCursorFragment? = null
        // Only "__typename" is selected here and every other key is skipped, because the fragment
        // pass below reads the object again from its start.
        while (true) {
            when (
                reader.selectName(
                    RESPONSE_NAMES,
                )
            ) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An absent __typename ends parsing here with IllegalStateException rather than through
        // missingField. The type check below cannot be evaluated without it.
        if (typename == null) {
            throw IllegalStateException("__typename was not found")
        }

        // The fragment is only read when the object's type can match it
        if (possibleTypes("PaginationByCursor").evaluate(
                customScalarAdapters.falseVariables,
                typename,
                customScalarAdapters.deferredFragmentIdentifiers,
                null
            )
        ) {
            // rewind goes back to the object's first key so the fragment adapter sees every field.
            // It needs a reader that can replay the object, such as one filled by a buffered
            // obj(true) wrapper.
            reader.rewind()
            paginationByCursorFragment = PageInfoAdapter.fromJson(
                reader,
                customScalarAdapters,
            )
        }

        // For __typename "PaginationByCursor" the fragment is filled. For any other name the
        // possibleTypes check is false and paginationByCursorFragment stays null.
        return  GetChatMessagesQuery.HistoryMessagesPagination(
            typename = typename,
            paginationByCursorFragment = paginationByCursorFragment
        )
    }



    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value:com.valvorix.core.core_network.GetChatMessagesQuery.HistoryMessagesPagination,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)

        // Skipping a null fragment means a non-matching type round-trips as an object holding only
        // __typename.
        if (value.paginationByCursorFragment != null) {
            PageInfoAdapter.toJson(writer, customScalarAdapters, value.paginationByCursorFragment)
        }
    }
}
