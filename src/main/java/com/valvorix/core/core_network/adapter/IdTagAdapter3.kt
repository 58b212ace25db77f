/*
 * Converts a tournament participant of GetTournamentParticipantsQuery, made of a required string
 * id and an optional tag object parsed by IdTitleAdapter12. The loop fills each field by its index
 * in RESPONSE_NAMES, in whatever order the keys arrive, and stops at the first result other than 0
 * or 1. Only id is checked afterwards.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTournamentParticipantsQuery

object IdTagAdapter3 : Adapter<GetTournamentParticipantsQuery.Participant> {
    private val RESPONSE_NAMES = listOf("id", "tag")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTournamentParticipantsQuery.Participant {
        var id: String? = null
        var tag: GetTournamentParticipantsQuery.Tag? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // nullable() turns a JSON null tag into a null property instead of failing.
                1 -> tag = IdTitleAdapter12.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A participant without id fails here. A missing tag is simply left null.
        if (id == null) {
            missingField(reader, "id")
        }
        return GetTournamentParticipantsQuery.Participant(
            id = id,
            tag = tag
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTournamentParticipantsQuery.Participant) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        // tag is always written, as JSON null when absent.
        writer.name("tag")
        IdTitleAdapter12.obj().nullable().toJson(writer, customScalarAdapters, value.tag)
    }
}
