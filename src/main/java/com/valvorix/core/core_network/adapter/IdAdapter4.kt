/*
 * Converts GetTeamCostQuery.Tag, an object carrying only a required id string, to and from JSON.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTeamCostQuery

internal object IdAdapter4 : Adapter<GetTeamCostQuery.Tag> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetTeamCostQuery.Tag {
        var id: String? = null

        // The loop ends when selectName returns -1 at the object's end, and keys other than id are
        // skipped.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A tag without an id fails the read here, since missingField throws rather than
        // returning.
        if (id == null) {
            missingField(reader, "id")
        }

        return GetTeamCostQuery.Tag(
            id = id,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTeamCostQuery.Tag
    ) {
        // Only the id field is emitted; the surrounding braces belong to the caller.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    private val RESPONSE_NAMES = listOf("id")
}
