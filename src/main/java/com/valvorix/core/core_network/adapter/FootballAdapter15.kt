/*
 * Reads and writes the Stat object of GetTeamHomeSeasonAndTournamentQuery, whose only field,
 * football, is nested JSON handed to StatTeamAdapter6. Neither write nor toJson opens or closes an
 * object, so both rely on an obj() wrapper or on a caller that has already opened one.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamHomeSeasonAndTournamentQuery

object FootballAdapter15 : Adapter<GetTeamHomeSeasonAndTournamentQuery.Stat> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamHomeSeasonAndTournamentQuery.Stat) = write(writer, customScalarAdapters, value)

    private val keys = listOf("football")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamHomeSeasonAndTournamentQuery.Stat {
        var football : GetTeamHomeSeasonAndTournamentQuery.Football? = null
        while (true) {
            when (reader.selectName(keys)) {
                // obj() wraps StatTeamAdapter6 so the nested value's opening and closing braces
                // are consumed around its field reads.
                0 -> football = StatTeamAdapter6.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response without football stops parsing in missingField instead of producing a Stat
        // with no football.
        return GetTeamHomeSeasonAndTournamentQuery
            .Stat(football = football ?: missingField(reader, "football"))
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamHomeSeasonAndTournamentQuery.Stat) {
        writer.name("football")
        StatTeamAdapter6.obj().toJson(writer, customScalarAdapters, value.football)
    }
}
