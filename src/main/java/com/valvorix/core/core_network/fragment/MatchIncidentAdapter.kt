/*
 * Converts an injury stat object to and from MatchEvents.OnStatInjury; the object holds an
 * optional player reference, a team and two optional minute counts. No field is checked with
 * missingField: every value is nullable, and an absent key leaves its value null. The player is
 * decoded by TypenameWrappedAdapter, wrapped as an object and made nullable.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object MatchIncidentAdapter : Adapter<MatchEvents.OnStatInjury> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "player",
        "team",
        "matchTime",
        "stoppageMin",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): MatchEvents.OnStatInjury {
        var player: PlayerRef? = null
        var team: String? = null
        var matchTime: Int? = null
        var stoppageMin: Int? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj wraps TypenameWrappedAdapter to read the nested player object, and
                // nullable() lets a JSON null give a null PlayerRef.
                0 -> player =
                    TypenameWrappedAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                1 -> team = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> matchTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                3 -> stoppageMin = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // No fields are required, so a payload holding only matchTime 67 yields a record with
        // player, team and stoppageMin all null.
        return MatchEvents.OnStatInjury(
            player = player,
            team = team,
            matchTime = matchTime,
            stoppageMin = stoppageMin,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MatchEvents.OnStatInjury,
    ) {
        writer.name("player")
        // Uses the same wrapped adapter as fromJson, so a null player is written as JSON null.
        TypenameWrappedAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.player)
        writer.name("team")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.team)
        writer.name("matchTime")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.matchTime)
        writer.name("stoppageMin")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.stoppageMin)
    }
}
