/*
 * Translates the Career object of GetTeamLineUpQuery between JSON and Kotlin. It has eight fields:
 * jersey number, years in team, an active count, three season flags and two nested objects.
 * fromJson collects each field into a local nullable variable, then builds Career, and rejects the
 * object when jerseyNumber, active or isNew is absent. write emits all eight keys in
 * RESPONSE_NAMES order and writes null for empty optional values. Changing a field means updating
 * the list, the branch index, the constructor call and write together.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamLineUpQuery

internal object PlayerInfoAdapter3 : Adapter<GetTeamLineUpQuery.Career> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamLineUpQuery.Career {
        var jerseyNumber: String? = null
        var yearsInTeam: Double? = null
        var active: Int? = null
        var isNew: Boolean? = null
        var isNewThisSeason: Boolean? = null
        var hasLeftThisSeason: Boolean? = null
        var teamLoanOut: GetTeamLineUpQuery.TeamLoanOut? = null
        var player: GetTeamLineUpQuery.Player? = null
        while (true) {
            // Each branch number is the key's position in RESPONSE_NAMES. For example, "active" is
            // third, so index 2 feeds IntAdapter. Reordering the list without the branches would
            // put values into the wrong variables or through the wrong adapters.
            when (reader.selectName(RESPONSE_NAMES)) {
                // StringAdapter, IntAdapter and BooleanAdapter do not accept JSON null. A null on
                // one of the required keys therefore fails while reading, before the missingField
                // checks are reached.
                0 -> jerseyNumber = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> yearsInTeam = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                2 -> active = IntAdapter.fromJson(reader, customScalarAdapters)
                3 -> isNew = BooleanAdapter.fromJson(reader, customScalarAdapters)
                4 -> isNewThisSeason = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                5 -> hasLeftThisSeason = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                // Both nested objects use obj().nullable(), so each may be JSON null or absent and
                // still yield null.
                6 -> teamLoanOut = IdOnlyAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                7 -> player = PlayerAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // For example, an object holding only jerseyNumber "7", active 1 and isNew false produces
        // a Career whose five optional fields are null.
        return GetTeamLineUpQuery.Career(
            jerseyNumber = jerseyNumber ?: missingField(reader, "jerseyNumber"),
            yearsInTeam = yearsInTeam,
            active = active ?: missingField(reader, "active"),
            isNew = isNew ?: missingField(reader, "isNew"),
            isNewThisSeason = isNewThisSeason,
            hasLeftThisSeason = hasLeftThisSeason,
            teamLoanOut = teamLoanOut,
            player = player
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamLineUpQuery.Career) {
        write(writer, customScalarAdapters, value)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
        "jerseyNumber",
        "yearsInTeam",
        "active",
        "isNew",
        "isNewThisSeason",
        "hasLeftThisSeason",
        "teamLoanOut",
        "player"
    )

    /**
     * write does not skip null values, so every key appears and the output always has eight
     * entries.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamLineUpQuery.Career) {
        writer.name("jerseyNumber")
        StringAdapter.toJson(writer, customScalarAdapters, value.jerseyNumber)
        writer.name("yearsInTeam")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.yearsInTeam)
        writer.name("active")
        IntAdapter.toJson(writer, customScalarAdapters, value.active)
        writer.name("isNew")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isNew)
        writer.name("isNewThisSeason")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isNewThisSeason)
        writer.name("hasLeftThisSeason")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasLeftThisSeason)
        writer.name("teamLoanOut")
        IdOnlyAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.teamLoanOut)
        writer.name("player")
        PlayerAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.player)
    }
}
