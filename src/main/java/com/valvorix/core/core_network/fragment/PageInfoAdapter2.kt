/*
 * Maps a pagination object holding currentPage, pageSize and hasNextPage to PaginationInfoFragment
 * and back. All three fields are optional: fromJson leaves any absent or null key as null and
 * never calls missingField. toJson always writes all three keys, using JSON null for empty values.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object PageInfoAdapter2 : Adapter<PaginationInfoFragment> {
    private val RESPONSE_NAMES = listOf(
        "currentPage",
        "pageSize",
        "hasNextPage",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): PaginationInfoFragment {
        var currentPage: Int? = null
        var pageSize: Int? = null
        var hasNextPage: Boolean? = null
        while (true) {
            // Indexes 0 to 2 follow RESPONSE_NAMES order, and any other result ends the loop. An
            // empty object therefore yields a fragment whose three fields are all null.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> currentPage = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> pageSize = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                2 -> hasNextPage = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return PaginationInfoFragment(
            currentPage = currentPage,
            pageSize = pageSize,
            hasNextPage = hasNextPage,
        )
    }

    /**
     * Writes into an object the caller has opened, in the same key order as RESPONSE_NAMES.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PaginationInfoFragment,
    ) {
        writer.name("currentPage")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.currentPage)
        writer.name("pageSize")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.pageSize)
        writer.name("hasNextPage")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    }
}
