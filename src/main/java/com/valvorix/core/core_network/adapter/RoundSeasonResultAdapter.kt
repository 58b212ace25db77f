/*
 * Converts the OnStatRankCup part of GetTeamRanksInTournamentQuery: an optional round object, an
 * optional season object and a required result string. The nested objects go through NameAdapter3
 * and YearShortNameAdapter wrapped in obj().nullable(), so either may be JSON null or absent. Only
 * result is checked before the object is built.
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
import com.valvorix.core.core_network.GetTeamRanksInTournamentQuery

object RoundSeasonResultAdapter : Adapter<GetTeamRanksInTournamentQuery.OnStatRankCup> {

    private val RESPONSE_NAMES = listOf<String>("round", "season", "result")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetTeamRanksInTournamentQuery.OnStatRankCup {
        var round: GetTeamRanksInTournamentQuery.Round? = null
        var season: GetTeamRanksInTournamentQuery.Season1? = null
        var result: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // These obj() calls do not buffer, so each nested object is read straight from the
                // stream, and nullable() turns JSON null into Kotlin null.
                0 -> round = NameAdapter3.obj().nullable().fromJson(reader, customScalarAdapters)
                1 -> season = YearShortNameAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                2 -> result = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Only result is enforced. A response lacking round or season still produces an object
        // with those left null.
        if (result == null) {
            missingField(reader, "result")
        }
        return GetTeamRanksInTournamentQuery.OnStatRankCup(round, season, result)
    }


    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTeamRanksInTournamentQuery.OnStatRankCup
    ) {
        // All three keys are always written, so a round that was absent in the source comes out as
        // an explicit "round": null.
        writer.name("round")
        NameAdapter3.obj().nullable().toJson(writer, customScalarAdapters, value.round)
        writer.name("season")
        YearShortNameAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.season)
        writer.name("result")
        StringAdapter.toJson(writer, customScalarAdapters, value.result)
    }

}
