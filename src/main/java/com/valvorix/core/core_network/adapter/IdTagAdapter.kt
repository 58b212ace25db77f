/*
 * Reads and writes a Participant of the tournament matches tab filters response. The string id is
 * taken with StringAdapter and the nested tag object with TitleAdapter. Only id is enforced, while
 * tag may be missing or null.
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
import com.valvorix.core.core_network.GetTournamentMatchesTabFiltersDataQuery.Participant

/**
 * One participant of a season fixture: its required id and its optional tag (read by TitleAdapter).
 */
object IdTagAdapter : Adapter<Participant> {
    private val RESPONSE_NAMES = listOf("id", "tag")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Participant {
        var id: String? = null
        var tag: com.valvorix.core.core_network.GetTournamentMatchesTabFiltersDataQuery.Tag? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // nullable() handles a JSON null itself, without calling TitleAdapter. obj()
                // enters and leaves the tag object around that call.
                1 -> tag = TitleAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Participant(id = id ?: missingField(reader, "id"), tag = tag)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Participant) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("tag")
        // tag is written even when null, which produces an explicit JSON null instead of dropping
        // the key, so the output always carries both names.
        TitleAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.tag)
    }
}
