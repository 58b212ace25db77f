/*
 * Reads and writes the top-level data of GetTeamsRankStatsQuery, whose only required field, stat,
 * is a nested object handled by FootballAdapter39.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamsRankStatsQuery

object StatAdapter28 : com.apollographql.apollo.api.Adapter<GetTeamsRankStatsQuery.Data> {
    private val responseNames = listOf("stat")

    override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): GetTeamsRankStatsQuery.Data  {
        var stat: GetTeamsRankStatsQuery.Stat? = null

        // selectName skips fields other than stat, and the loop stops when it returns -1 at the
        // end of the object.
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> stat = FootballAdapter39.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Without a stat field, missingField throws, so Data always carries a stat.
        return GetTeamsRankStatsQuery.Data(
            stat = stat ?: com.apollographql.apollo.api.missingField(reader, "stat")
        )
    }

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: GetTeamsRankStatsQuery.Data) {
        writer.name("stat")
        // toJson emits only the stat field, and any enclosing object braces come from the caller.
        FootballAdapter39.obj().toJson(writer, customScalarAdapters, value.stat)
    }
}
