/*
 * Reads and writes the Tag of TournamentInformationWidgetFragment, which is an object with just a
 * required string id. Both directions go through StringAdapter, and fromJson fails when the id
 * never appears.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object IdAdapter5 : Adapter<TournamentInformationWidgetFragment.Tag> {

    /**
     * Index 0 in this list stands for "id"; any other result from selectName ends the read loop.
     */
    private val RESPONSE_KEYS = listOf("id")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TournamentInformationWidgetFragment.Tag {
        var id: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The id is required, so when it is still null after the loop, missingField raises an
        // error instead of building a Tag.
        return TournamentInformationWidgetFragment.Tag(
            id = id ?: missingField(reader, "id")
        )
    }

    /**
     * Writes only the name and value, without starting or ending an object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TournamentInformationWidgetFragment.Tag) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
