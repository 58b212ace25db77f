/*
 * Converts TeamInformation.CurrentNational to and from a JSON object with two required strings, id
 * and teamType. It reads them in whatever order they appear and writes them as id, then teamType.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TeamTypeAdapter : Adapter<TeamInformation.CurrentNational> {
    private val RESPONSE_NAMES = listOf("id", "teamType")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamInformation.CurrentNational {
        var id: String? = null
        var teamType: String? = null
        // Ends when selectName reports no further listed name.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> teamType = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Either field left null after the loop makes missingField throw with that field's name.
        // id is checked first, so when both are absent the error names id.
        return TeamInformation.CurrentNational(
            id = id ?: missingField(reader, "id"),
            teamType = teamType ?: missingField(reader, "teamType")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeamInformation.CurrentNational) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("teamType")
        StringAdapter.toJson(writer, customScalarAdapters, value.teamType)
    }
}
