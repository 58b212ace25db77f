/*
 * Reads and writes the Tournament object of the team-matches query. It has three required strings
 * (id, name and competitionFormat) and an optional tag parsed by IdTitleAdapter6. fromJson
 * collects values in any order by their index in RESPONSE_NAMES and then checks the required ones,
 * while toJson writes all four keys in a fixed order.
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
import com.valvorix.core.core_network.GetTeamMatchesBySeasonsIdQuery.Tag
import com.valvorix.core.core_network.GetTeamMatchesBySeasonsIdQuery.Tournament

object CompetitionAdapter : Adapter<Tournament> {
    /**
     * The order of this list matters, because selectName returns a position in it:
     * "competitionFormat" maps to 2 and "tag" maps to 3 in the when below.
     */
    private val RESPONSE_NAMES = listOf("id", "name", "competitionFormat", "tag")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Tournament {
        var _id: String? = null
        var _name: String? = null
        var _competitionFormat: String? = null
        var _tag: Tag? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _competitionFormat = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> _tag = IdTitleAdapter6.obj().nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // For the input {"id":"7","competitionFormat":"cup"}, name stays null and missingField
        // throws. A missing tag is allowed and gives tag = null. If a key is seen twice, the last
        // value is kept.
        return Tournament(
            id = _id ?: missingField(reader, "id"),
            name = _name ?: missingField(reader, "name"),
            competitionFormat = _competitionFormat
                ?: missingField(reader, "competitionFormat"),
            tag = _tag
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Tournament) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)

        writer.name("competitionFormat")
        StringAdapter.toJson(writer, customScalarAdapters, value.competitionFormat)

        writer.name("tag")
        IdTitleAdapter6.obj().nullable()
            .toJson(writer, customScalarAdapters, value.tag)
    }
}
