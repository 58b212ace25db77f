/*
 * Maps the Stat object of GetTeamLineUpLoanPlayersQuery, whose only field, football, is a required
 * nested object handled by StatTeamAdapter12. In both directions obj() opens and closes the nested
 * JSON object around that inner adapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamLineUpLoanPlayersQuery

object FootballAdapter33 : Adapter<GetTeamLineUpLoanPlayersQuery.Stat> {
    private val RESPONSE_NAMES = listOf("football")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamLineUpLoanPlayersQuery.Stat {
        var football: GetTeamLineUpLoanPlayersQuery.StatTeam? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // There is no nullable() in this chain, so football must be a real object rather than
            // JSON null.
            football = StatTeamAdapter12.obj().fromJson(reader, customScalarAdapters)
        }
        // If the football key was never read, missingField throws instead of building a Stat with
        // no football.
        return GetTeamLineUpLoanPlayersQuery.Stat(
            football = football ?: missingField(reader, "football")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetTeamLineUpLoanPlayersQuery.Stat) {
        writer.name("football")
        StatTeamAdapter12.obj().toJson(writer, customScalarAdapters, value.football)
    }
}
