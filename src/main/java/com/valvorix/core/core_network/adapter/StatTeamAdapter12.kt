/*
 * Converts the wrapper of GetTeamLineUpLoanPlayersQuery whose single JSON key, stat_team, is
 * parsed by LoanPlayersAdapter and stored in the property loanPlayers. The value is optional, so
 * an absent key and a JSON null both give a StatTeam with null loanPlayers.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamLineUpLoanPlayersQuery

object StatTeamAdapter12 : Adapter<GetTeamLineUpLoanPlayersQuery.StatTeam> {
    private val RESPONSE_NAMES = listOf("stat_team")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamLineUpLoanPlayersQuery.StatTeam {
        var loanPlayers: GetTeamLineUpLoanPlayersQuery.LoanPlayers? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Index 0 can only be stat_team. The loop ends on any other result.
                0 -> loanPlayers = LoanPlayersAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return GetTeamLineUpLoanPlayersQuery.StatTeam(
            loanPlayers = loanPlayers
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamLineUpLoanPlayersQuery.StatTeam) {
        // Output uses the stat_team key, not the property name.
        writer.name("stat_team")
        LoanPlayersAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.loanPlayers)
    }
}
