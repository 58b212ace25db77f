/*
 * Reads and writes MatchTeamsFriendlyStandingsFragment.Tag as a JSON object with a required "id"
 * string and a required nested "title" object. The title's fields are handled by
 * DefaultValueAdapter13 inside obj(), which adds that object's opening and closing, and
 * missingField throws for whichever key never arrived.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object IdTitleAdapter : Adapter<MatchTeamsFriendlyStandingsFragment.Tag> {
    private val RESPONSE_KEYS = listOf("id", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchTeamsFriendlyStandingsFragment.Tag {
        var id: String? = null
        var title: MatchTeamsFriendlyStandingsFragment.Title? = null

        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // For example, {"title":{...},"id":"t1"} sets title on the first pass and id on
                // the second, and both are then present.
                1 -> title = DefaultValueAdapter13.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return MatchTeamsFriendlyStandingsFragment.Tag(
            id = id ?: missingField(reader, "id"),
            title = title ?: missingField(reader, "title")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchTeamsFriendlyStandingsFragment.Tag) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        DefaultValueAdapter13.obj().toJson(writer, customScalarAdapters, value.title)
    }
}
