/*
 * Maps the single optional lastName key of an object to TagPersonExtraFragment.OnTagPersonExtra
 * and back, with DefaultValueAdapter5 handling the nested object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object LastNameAdapter : Adapter<TagPersonExtraFragment.OnTagPersonExtra> {
    private val FIELD_NAMES =
        listOf(
            "lastName",
        )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): TagPersonExtraFragment.OnTagPersonExtra {
        var lastName: PlayerMatchStatInfoNameFragment.LastName? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> lastName = DefaultValueAdapter5.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // No key is required, so an empty object {} yields OnTagPersonExtra(lastName = null)
        // without error.
        return TagPersonExtraFragment.OnTagPersonExtra(
            lastName = lastName,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TagPersonExtraFragment.OnTagPersonExtra,
    ) {
        // The key is always written, and a null lastName goes out as JSON null through the
        // nullable wrapper instead of being left out.
        writer.name("lastName")
        DefaultValueAdapter5.obj().nullable()
            .toJson(writer, customScalarAdapters, value.lastName)
    }
}
