/*
 * Reads and writes TournamentInformationWidgetFragment.Tag5, a JSON object whose only selected key
 * is a required string "id".
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object IdOnlyAdapter : Adapter<TournamentInformationWidgetFragment.Tag5> {

    private val RESPONSE_NAMES = listOf("id")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): TournamentInformationWidgetFragment.Tag5 {
        var id: String? = null

        // Keys other than "id" are skipped by selectName, which returns -1 once the object has no
        // more fields and so ends the loop; a repeated "id" keeps the last value.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // missingField throws with the reader's path, so an absent id stops parsing and the
        // constructor below always gets a non-null value.
        if (id == null) {
            missingField(reader, "id")
        }
        return TournamentInformationWidgetFragment.Tag5(
            id = id
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TournamentInformationWidgetFragment.Tag5
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
