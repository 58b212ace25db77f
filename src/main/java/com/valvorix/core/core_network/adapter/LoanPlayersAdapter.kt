/*
 * Converts GetTeamLineUpLoanPlayersQuery.LoanPlayers to and from JSON, where loanPlayers is a
 * required list of player objects. Each element goes through PlayerDataAdapter wrapped by obj()
 * and list(). The same chain is used in both directions, so reading and writing agree on shape.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamLineUpLoanPlayersQuery

internal object LoanPlayersAdapter: Adapter<GetTeamLineUpLoanPlayersQuery.LoanPlayers> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetTeamLineUpLoanPlayersQuery.LoanPlayers {
        var loanPlayers: List<GetTeamLineUpLoanPlayersQuery.PlayerData>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Neither the list nor its elements are wrapped in nullable(), so a JSON null in
                // either place is not accepted. An empty array yields an empty list, which passes
                // the check below.
                0 -> loanPlayers = PlayerDataAdapter.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        if (loanPlayers == null) missingField(reader, "loanPlayers")

        return GetTeamLineUpLoanPlayersQuery.LoanPlayers(loanPlayers)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamLineUpLoanPlayersQuery.LoanPlayers) {
        writer.name("loanPlayers")

        PlayerDataAdapter.obj().list().toJson(writer, customScalarAdapters, value.loanPlayers)
    }

    private val RESPONSE_NAMES = listOf("loanPlayers")
}
