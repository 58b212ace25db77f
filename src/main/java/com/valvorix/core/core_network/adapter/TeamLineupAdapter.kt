/*
 * Converts the away side of a teammates match between JSON and Away. The nested team object goes
 * to AwayTeamIdAdapter and each lineup entry goes to TypenameCommentAdapter. fromJson collects
 * fields as they arrive and builds Away once the object ends. toJson writes the same two names, in
 * a fixed order, into an object its caller has already opened.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeammatesQuery.Away
import com.valvorix.core.core_network.GetTeammatesQuery.AwayTeam
import com.valvorix.core.core_network.GetTeammatesQuery.LineupAlt

/**
 * The away side of a teammates match, the twin of TeamLineupAdapter2: an optional team (its id)
 * and an optional lineup, each entry read by TypenameCommentAdapter.
 */
internal object TeamLineupAdapter : Adapter<Away> {
    /**
     * Each position here is a case number in fromJson, so reordering or inserting a name means
     * renumbering the cases.
     */
    private val RESPONSE_NAMES: List<String> = listOf("team", "lineup")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Away {
        var team: AwayTeam? = null
        var lineup: List<LineupAlt>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> team = AwayTeamIdAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                // obj(true) buffers each lineup entry in memory before reading it, so the entry
                // adapter may rewind over it; an absent or JSON-null lineup stays null rather than
                // becoming an empty list.
                1 -> lineup = TypenameCommentAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Neither field is required, so an object with no known names still yields Away(null,
        // null).
        return Away(team = team, lineup = lineup)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Away) {
        writer.name("team")
        AwayTeamIdAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.team)
        writer.name("lineup")
        TypenameCommentAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.lineup)
    }

    /** The away team: its required id only. */
    private object AwayTeamIdAdapter : Adapter<AwayTeam> {
        private val RESPONSE_NAMES = listOf("id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AwayTeam {
            var id: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If id never appeared, missingField throws with the reader's path instead of an
            // AwayTeam being built with a null id.
            return AwayTeam(id = id ?: missingField(reader, "id"))
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AwayTeam) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }
}
