/*
 * Reads and writes GetTeamHomeSeasonAndTournamentQuery.Football, whose one optional field comes
 * from the JSON key stat_team and is stored in the property statTeam. The nested object goes
 * through TypenameFragmentAdapter22 under two wrappers. obj(true) opens and buffers it, so the
 * inner adapter can read keys in any order. nullable() maps JSON null to Kotlin null.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamHomeSeasonAndTournamentQuery

object StatTeamAdapter6 : Adapter<GetTeamHomeSeasonAndTournamentQuery.Football> {
    private val fieldNames = listOf("stat_team")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetTeamHomeSeasonAndTournamentQuery.Football {
        var _statTeam: GetTeamHomeSeasonAndTournamentQuery.StatTeam? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> {
                    _statTeam =
                        TypenameFragmentAdapter22.obj(true).nullable()
                            .fromJson(reader, customScalarAdapters)
                }

                else -> break
            }
        }

        // statTeam is not required, so an absent or null stat_team yields a Football with null.
        return GetTeamHomeSeasonAndTournamentQuery.Football(
            statTeam = _statTeam,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTeamHomeSeasonAndTournamentQuery.Football,
    ) {
        writer.name("stat_team")
        TypenameFragmentAdapter22.obj(true).nullable()
            .toJson(writer, customScalarAdapters, value.statTeam)
    }
}
