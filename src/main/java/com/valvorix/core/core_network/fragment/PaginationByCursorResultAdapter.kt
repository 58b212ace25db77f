/*
 * Reads and writes CommentsFeedFragment.PaginationInfo, whose pagination fragment is present only
 * for one concrete GraphQL type. fromJson takes __typename and tests it, and on a match rewinds so
 * PageInfoAdapter can parse the same object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes

object PaginationByCursorResultAdapter : Adapter<CommentsFeedFragment.PaginationInfo> {
    private val TYPENAME_FIELDS = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommentsFeedFragment.PaginationInfo {
        var __typename: String? = null
        var paginationByCursorFragment: PaginationByCursorFragment? = null
        // The loop stops at the first name other than __typename, so __typename must be the first
        // field or the check below throws IllegalStateException.
        while (reader.selectName(TYPENAME_FIELDS) == 0) {
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        check(__typename != null) {
            "__typename was not found"
        }
        val condition =
            "PaginationByCursor"
        // The condition holds when __typename is PaginationByCursor: "PaginationByCursor" yields a
        // parsed fragment, while any other type name leaves paginationByCursorFragment null.
        if (possibleTypes(condition).evaluate(
                customScalarAdapters.falseVariables,
                __typename,
                customScalarAdapters.deferredFragmentIdentifiers,
                null
            )
        ) {
            reader.rewind()
            paginationByCursorFragment = PageInfoAdapter.fromJson(reader, customScalarAdapters)
        }
        return CommentsFeedFragment.PaginationInfo(
            __typename = __typename!!,
            paginationByCursorFragment = paginationByCursorFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CommentsFeedFragment.PaginationInfo
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // A null fragment writes only __typename; otherwise its fields follow flat in the same
        // object.
        if (value.paginationByCursorFragment != null) {
            PageInfoAdapter.toJson(writer, customScalarAdapters, value.paginationByCursorFragment)
        }
    }
}
