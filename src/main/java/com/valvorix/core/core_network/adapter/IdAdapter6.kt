/*
 * Parses and writes the Tag of the match-table tab query, an object with just one required string,
 * id.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetMatchTableTabDataQuery

object IdAdapter6 : Adapter<GetMatchTableTabDataQuery.Tag> {

    private val RESPONSE_NAMES = listOf(
        "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchTableTabDataQuery.Tag {
        var _id: String? = null
        // Only the key id is wanted, and the loop stops once selectName returns an index outside
        // RESPONSE_NAMES.
        loop@while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // An object without id, for example {}, fails through missingField instead of producing a
        // Tag.
        return GetMatchTableTabDataQuery.Tag(
            id = _id ?: missingField(reader, "id")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchTableTabDataQuery.Tag) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
