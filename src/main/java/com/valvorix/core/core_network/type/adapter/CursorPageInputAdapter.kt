/*
 * Serializes a cursor-pagination input into the body of a JSON object. It writes only those of
 * after, before, first and last whose Optional is Present. The opening and closing braces come
 * from the obj() wrapper that PaginationInputAdapter puts around this adapter.
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.valvorix.core.core_network.type.PaginationByCursorInput

internal object CursorPageInputAdapter : Adapter<PaginationByCursorInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaginationByCursorInput {
        // No reading path exists: any attempt to parse this type from JSON throws.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaginationByCursorInput) {
        // An Absent field is skipped with no key at all, while Present(null) writes the key with a
        // JSON null; for example, first = Present(20) with the rest Absent writes just "first":
        // 20.
        if (value.after is Optional.Present) {
            writer.name("after")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.after)
        }
        if (value.before is Optional.Present) {
            writer.name("before")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.before)
        }
        // first and last go through the nullable Int adapter, so a count is written as a JSON
        // number.
        if (value.first is Optional.Present) {
            writer.name("first")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.first)
        }
        if (value.last is Optional.Present) {
            writer.name("last")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.last)
        }
    }
}
