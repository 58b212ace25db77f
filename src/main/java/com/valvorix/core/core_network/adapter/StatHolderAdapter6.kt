/*
 * Maps the root Data of GetTeamsPerGameRankStatsQuery, which holds one required stat object
 * converted by FootballAdapter34.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamsPerGameRankStatsQuery

object StatHolderAdapter6 : Adapter<GetTeamsPerGameRankStatsQuery.Data> {
    private val RESPONSE_NAMES = listOf("stat")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamsPerGameRankStatsQuery.Data {
        var stat: GetTeamsPerGameRankStatsQuery.Stat? = null
        // The loop repeats only while the next key is stat. When the object ends, it exits holding
        // the last stat read.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            stat = FootballAdapter34.obj().fromJson(reader, customScalarAdapters)
        }
        // If stat never appeared, missingField throws rather than returning a Data with no stat.
        return GetTeamsPerGameRankStatsQuery.Data(
            stat = stat ?: missingField(reader, "stat")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetTeamsPerGameRankStatsQuery.Data) {
        writer.name("stat")
        // obj() adds the braces, so the value of stat is written as a complete JSON object.
        FootballAdapter34.obj().toJson(writer, customScalarAdapters, value.stat)
    }
}
