/*
 * Parses ChatMessagesByAnchorIdQuery.Pagination in two passes. It first reads __typename, and only
 * when that type is PaginationByCursor it rewinds and reads the same object again through
 * PageInfoAdapter into a fragment. Writing mirrors this: __typename first, then the fragment's
 * fields in the same object when the fragment is present.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes
import com.valvorix.core.core_network.ChatMessagesByAnchorIdQuery
import com.valvorix.core.core_network.fragment.PageInfoAdapter
import com.valvorix.core.core_network.fragment.PaginationByCursorFragment

internal object PaginationTypenameAdapter : Adapter<ChatMessagesByAnchorIdQuery.Pagination> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ChatMessagesByAnchorIdQuery.Pagination {
        var __typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        val __typename_ = __typename

        // Without __typename no fragment can be chosen, so parsing stops here with
        // IllegalStateException("__typename was not found").
        check(__typename_ != null) { "__typename was not found" }

        var paginationByCursorFragment: PaginationByCursorFragment? = null
        // The fragment is only present when the concrete type matches
        if (possibleTypes("PaginationByCursor").evaluate(customScalarAdapters.falseVariables, __typename_, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            // The loop above has already consumed the object's fields. The reader goes back to the
            // object's start so PageInfoAdapter sees all of them again.
            reader.rewind()
            paginationByCursorFragment = PageInfoAdapter.fromJson(
                reader,
                customScalarAdapters
            )
        }

        return ChatMessagesByAnchorIdQuery.Pagination(__typename_, paginationByCursorFragment)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ChatMessagesByAnchorIdQuery.Pagination
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // Fragment fields go straight after __typename, with no nested name. A null fragment adds
        // nothing more.
        if (value.paginationByCursorFragment != null) {
            PageInfoAdapter.toJson(writer, customScalarAdapters, value.paginationByCursorFragment)
        }
    }

    private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
