/*
 * Reads and writes the Tag1 part of PlayerInformationFragment, whose single id field is required,
 * so fromJson fails rather than return a Tag1 without it.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object IdAdapter7 : Adapter<PlayerInformationFragment.Tag1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerInformationFragment.Tag1 {
        var _id: String? = null

        // Index 0 maps to "id" in RESPONSE_FIELDS, and any other result from selectName ends the
        // loop.
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        val id_ = _id
        // missingField throws, so id_ is known to be non-null past this line, and a response
        // without "id" stops the parse here.
        if (id_ == null) missingField(reader, "id")

        return PlayerInformationFragment.Tag1(
                id = id_
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerInformationFragment.Tag1) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    private val RESPONSE_FIELDS = listOf<String>(
            "id"
    )
}
