/*
 * Serializes offset-based pagination by writing both page and pageSize as plain integers every
 * time, with no Optional checks. The surrounding object braces are added by the obj() wrapper in
 * PaginationInputAdapter.
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.type.OffsetPageInput

internal object OffsetPageInputAdapter : Adapter<OffsetPageInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OffsetPageInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OffsetPageInput) {
        // Both values are non-null Int, so page = 2 and pageSize = 20 become "page": 2,
        // "pageSize": 20, in that order.
        writer.name("page")
        IntAdapter.toJson(writer, customScalarAdapters, value.page)
        writer.name("pageSize")
        IntAdapter.toJson(writer, customScalarAdapters, value.pageSize)
    }
}
