/*
 * Reads the required "stat" root field of GetPlayersRankStatsQuery.Data and leaves everything
 * beneath it to FootballWrapperAdapter4 inside obj(). The whole result fails to parse if "stat" is
 * absent.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPlayersRankStatsQuery

object StatHolderAdapter2 : Adapter<GetPlayersRankStatsQuery.Data> {
    private val RESPONSE_NAMES = listOf("stat")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlayersRankStatsQuery.Data {
        var stat: GetPlayersRankStatsQuery.Stat? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> stat = FootballWrapperAdapter4.obj().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // missingField throws when selectName never matched "stat", so a Data value always holds a
        // non-null stat.
        return GetPlayersRankStatsQuery.Data(
            stat = stat ?: missingField(reader, "stat")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlayersRankStatsQuery.Data) {
        writer.name("stat")
        FootballWrapperAdapter4.obj().toJson(writer, customScalarAdapters, value.stat)
    }
}
