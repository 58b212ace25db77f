/*
 * Converts TournamentInformationWidgetFragment.Tag4 to and from a JSON object carrying one
 * required "id" string. fromJson keeps the last "id" it sees while selectName matches, then throws
 * through missingField if none came. toJson emits only the "id" name and value, leaving the
 * enclosing braces to the caller.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object ReferenceIdAdapter : Adapter<TournamentInformationWidgetFragment.Tag4> {
    private val RESPONSE_KEYS = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TournamentInformationWidgetFragment.Tag4 {
        var id: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return TournamentInformationWidgetFragment.Tag4(
            id = id ?: missingField(reader, "id")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TournamentInformationWidgetFragment.Tag4) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
