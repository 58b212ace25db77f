/*
 * Reads and writes an object that carries only a required string id, producing
 * TournamentInformationWidgetFragment.Tag2. Only the id key is recognised, and the loop ends when
 * selectName returns any other index.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object IdObjectAdapter : Adapter<TournamentInformationWidgetFragment.Tag2> {
    private val RESPONSE_NAMES: List<String> =
        listOf("id")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): TournamentInformationWidgetFragment.Tag2 {
        var id: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the loop ends without an id, missingField throws rather than building a Tag2.
        if (id == null) missingField(reader, "id")
        return TournamentInformationWidgetFragment.Tag2(
            id = id,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TournamentInformationWidgetFragment.Tag2,
    ) {
        // Only the name and value are written here; the caller supplies the surrounding object.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
