/*
 * Parses and serializes CostPlayerCareerFragment.Tag, which carries just a required id string.
 * fromJson pulls id from the current object and errors out when it is absent, and toJson writes id
 * back without opening or closing an object itself.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object NodeIdAdapter :
    Adapter<CostPlayerCareerFragment.Tag> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): CostPlayerCareerFragment.Tag {
        var id: kotlin.String? = null

        // selectName returns 0 for each id key it meets, and any other result drops to break and
        // ends reading for this object.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // An empty object {} fails at missingField because id was never assigned.
        return com.valvorix.core.core_network.fragment.CostPlayerCareerFragment.Tag(
            id = id ?: missingField(reader, "id")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CostPlayerCareerFragment.Tag
    ) = write(
        writer,
        customScalarAdapters,
        value
    )

    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CostPlayerCareerFragment.Tag
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    private val RESPONSE_NAMES = listOf("id")
}
