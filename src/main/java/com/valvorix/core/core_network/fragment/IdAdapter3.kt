/*
 * Converts the `id` object of `IdFragment` between JSON and Kotlin. `fromJson` reads field names
 * from an object the caller has already opened and keeps the one `id` string. `write` emits only
 * that one name and value, so the caller opens and closes the object around both calls.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object IdAdapter3 : Adapter<IdFragment.Id> {
    private val FIELD_NAMES = listOf(
        "id",
    )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IdFragment.Id) = write(writer, customScalarAdapters, value)

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IdFragment.Id {
        var _id: String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // `missingField` never returns, which is why `_id` can be passed below as a non-null
        // `String`; an object without `id` fails here instead of producing an `Id`.
        if (_id == null) {
            missingField(reader, "id")
        }

        return IdFragment.Id(
            id = _id,
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IdFragment.Id) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
