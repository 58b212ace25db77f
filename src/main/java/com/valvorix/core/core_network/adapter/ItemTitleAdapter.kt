/*
 * Maps the tag of GetTournamentsTeamParticipatedQuery to and from JSON. It uses StringAdapter for
 * id and DefaultValueDataAdapter2, wrapped in obj(), for the nested title object. fromJson
 * collects values by key index until selectName returns something unlisted, then validates. toJson
 * writes the two keys in a fixed order, whatever order they were received in.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTournamentsTeamParticipatedQuery

/**
 * Maps GetTournamentsTeamParticipatedQuery.Tag. Both id and title must be present.
 */
object ItemTitleAdapter : Adapter<GetTournamentsTeamParticipatedQuery.Tag> {
    private val RESPONSE_NAMES = listOf("id", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTournamentsTeamParticipatedQuery.Tag {
        var id: String? = null
        var title: GetTournamentsTeamParticipatedQuery.Title? = null
        // Example: if keys arrive as title then id, both are accepted, with index 1 filling title
        // and index 0 filling id before the loop ends.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = DefaultValueDataAdapter2.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // id is checked before title, so when both are missing the error names id.
        if (id == null) {
            missingField(reader, "id")
        }
        if (title == null) {
            missingField(reader, "title")
        }
        return GetTournamentsTeamParticipatedQuery.Tag(
            id = id,
            title = title
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTournamentsTeamParticipatedQuery.Tag) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        DefaultValueDataAdapter2.obj().toJson(writer, customScalarAdapters, value.title)
    }
}
