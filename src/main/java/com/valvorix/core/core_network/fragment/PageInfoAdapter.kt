/*
 * Turns cursor-pagination info into a PaginationByCursorFragment and back. fromJson collects up to
 * five fields in one pass over the object, then checks that the four required ones were present,
 * and only totalItemsCount may be absent or null. toJson writes all five keys in the same order as
 * RESPONSE_FIELDS.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object PageInfoAdapter : Adapter<PaginationByCursorFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaginationByCursorFragment {
        var _endCursor: String? = null
        var _startCursor: String? = null
        var _totalItemsCount: Int? = null
        var _hasNextPage: Boolean? = null
        var _hasPrevPage: Boolean? = null

        // The branch numbers are positions in RESPONSE_FIELDS, so reordering that list without
        // renumbering here would store values in the wrong fields.
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> _endCursor = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _startCursor = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _totalItemsCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                // Both page flags use the non-null BooleanAdapter, unlike totalItemsCount, which
                // uses NullableIntAdapter.
                3 -> _hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                4 -> _hasPrevPage = BooleanAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // Checks run in field order, so a response missing both cursors reports endCursor, since
        // the first missingField call throws.
        val endCursor_ = _endCursor
        if (endCursor_ == null) missingField(reader, "endCursor")
        val startCursor_ = _startCursor
        if (startCursor_ == null) missingField(reader, "startCursor")
        // No check here: a missing or null totalItemsCount passes through as null.
        val totalItemsCount_ = _totalItemsCount
        val hasNextPage_ = _hasNextPage
        if (hasNextPage_ == null) missingField(reader, "hasNextPage")
        val hasPrevPage_ = _hasPrevPage
        if (hasPrevPage_ == null) missingField(reader, "hasPrevPage")

        return PaginationByCursorFragment(
                endCursor = endCursor_,
                startCursor = startCursor_,
                totalItemsCount = totalItemsCount_,
                hasNextPage = hasNextPage_,
                hasPrevPage = hasPrevPage_
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaginationByCursorFragment) {
        writer.name("endCursor")
        StringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
        writer.name("startCursor")
        StringAdapter.toJson(writer, customScalarAdapters, value.startCursor)
        writer.name("totalItemsCount")
        // A null totalItemsCount is still written under its key, as a JSON null.
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalItemsCount)
        writer.name("hasNextPage")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
        writer.name("hasPrevPage")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPrevPage)
    }

    private val RESPONSE_FIELDS = listOf<String>(
            "endCursor",
            "startCursor",
            "totalItemsCount",
            "hasNextPage",
            "hasPrevPage"
    )
}
