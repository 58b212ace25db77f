/*
 * Decodes GetUserCommentsQuery.PaginationInfo, whose hasNextPage part exists only when the runtime
 * type is PaginationByPage. fromJson reads __typename and tests it with
 * possibleTypes(...).evaluate. Only on a match does it rewind the reader for HasNextPageAdapter.
 * toJson writes __typename and adds the HasNextPageAdapter output only when hasNextPage is
 * non-null.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes
import com.valvorix.core.core_network.GetUserCommentsQuery

object PaginationByPageAdapter2 : Adapter<GetUserCommentsQuery.PaginationInfo> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetUserCommentsQuery.PaginationInfo {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The type test below needs the name, so an absent __typename throws IllegalStateException
        // here instead of going through missingField.
        val __typename = typename ?: throw IllegalStateException("__typename was not found")

        // This stays null for every other type. For example, __typename "PaginationByPage" fills
        // it, while any other typename returns PaginationInfo(typename, null).
        var hasNextPage: GetUserCommentsQuery.HasNextPage? = null
        // Only read the PaginationByPage fields when the object is of that type
        if (possibleTypes("PaginationByPage").evaluate(
                customScalarAdapters.falseVariables,
                __typename, customScalarAdapters.deferredFragmentIdentifiers, null
            )
        ) {
            reader.rewind()
            hasNextPage = HasNextPageAdapter.fromJson(reader, customScalarAdapters)
        }
        return GetUserCommentsQuery.PaginationInfo(__typename, hasNextPage)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetUserCommentsQuery.PaginationInfo
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        if (value.hasNextPage != null) {
            HasNextPageAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
        }
    }
}
