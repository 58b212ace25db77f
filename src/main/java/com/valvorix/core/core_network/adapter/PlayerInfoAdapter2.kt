/*
 * Converts GetTeamLineUpLoanPlayersQuery.PlayerInfoData to and from JSON. It covers a required
 * jerseyNumber string, an optional yearsInTeam number and an optional nested team object. fromJson
 * fills three locals in a selectName loop and then requires only jerseyNumber, while write emits
 * all three fields in list order and delegates the nested object to TypeAdapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamLineUpLoanPlayersQuery

object PlayerInfoAdapter2 : Adapter<GetTeamLineUpLoanPlayersQuery.PlayerInfoData> {
    /**
     * Each name's position here is the index that selectName returns and that the when branches
     * match, so reordering this list means renumbering the branches.
     */
    private val RESPONSE_FIELDS = listOf("jerseyNumber", "yearsInTeam", "team")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamLineUpLoanPlayersQuery.PlayerInfoData {
        var jerseyNumber: String? = null
        var yearsInTeam: Double? = null
        var team: GetTeamLineUpLoanPlayersQuery.PlayerTeamData? = null
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> jerseyNumber = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> yearsInTeam = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                // obj() opens and closes the nested team object around TypeAdapter, and nullable()
                // turns a JSON null into a null team.
                2 -> team =
                    TypeAdapter.obj().nullable()
                        .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only jerseyNumber is mandatory. yearsInTeam and team stay null when they are absent or
        // null in the JSON.
        return GetTeamLineUpLoanPlayersQuery.PlayerInfoData(
            jerseyNumber = jerseyNumber ?: missingField(reader, "jerseyNumber"),
            yearsInTeam = yearsInTeam,
            team = team
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamLineUpLoanPlayersQuery.PlayerInfoData) {
        write(writer, customScalarAdapters, value)
    }

    /**
     * Writes every field, including explicit nulls for yearsInTeam and team, using the same
     * adapter chains that fromJson reads with.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamLineUpLoanPlayersQuery.PlayerInfoData) {
        writer.name("jerseyNumber")
        StringAdapter.toJson(writer, customScalarAdapters, value.jerseyNumber)

        writer.name("yearsInTeam")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.yearsInTeam)

        writer.name("team")
        TypeAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.team)

    }
}
