/*
 * Converts the away side of the match squad tab query, which combines its own __typename and team
 * fields with the fields of a lineup fragment read from the same JSON object. fromJson reads its
 * own fields first, then rewinds and lets LineupAdapter read the object from the start. toJson
 * writes its own fields and then the fragment's fields into that one object.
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
import com.valvorix.core.core_network.GetMatchSquadTabDataQuery
import com.valvorix.core.core_network.fragment.LineupAdapter

object TeamWithTypenameAdapter : Adapter<GetMatchSquadTabDataQuery.Away> {
    private val RESPONSE_NAMES = listOf("__typename", "team")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchSquadTabDataQuery.Away {
        var typename: String? = null
        var team: GetMatchSquadTabDataQuery.AwayTeam? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                // team may be null or absent. Its nested object is buffered by obj(true) before
                // TypenameAdapter2 reads it.
                1 -> team = TypenameAdapter2.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Read the same object again for the fragment fields
        reader.rewind()
        // rewind needs a reader that still holds the whole object, so this adapter must be reached
        // through an obj(true) wrapper. The fragment is built from the same keys that were scanned
        // above.
        val matchSquadTeamFragment = LineupAdapter.fromJson(reader, customScalarAdapters)

        return GetMatchSquadTabDataQuery.Away(
            typename = typename ?: missingField(reader, "__typename"),
            team = team,
            matchSquadTeamFragment = matchSquadTeamFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchSquadTabDataQuery.Away) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        writer.name("team")
        TypenameAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters, value.team)
        // No name is written before the fragment, so its fields land directly beside __typename
        // and team in the same object.
        LineupAdapter.toJson(writer, customScalarAdapters, value.matchSquadTeamFragment)
    }
}
