/*
 * Reads and writes the match center data, whose single required "stat" field is a nested object
 * handled by FootballWrapperAdapter7 through obj().
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.MatchCenterQuery

object StatsWrapperAdapter : Adapter<MatchCenterQuery.MatchCenterData> {
    private val RESPONSE_NAMES: List<String> =
        listOf("stat")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchCenterQuery.MatchCenterData {
        var stat: MatchCenterQuery.MatchCenterStat? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> stat = FootballWrapperAdapter7.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If no "stat" key was seen, missingField throws, so every MatchCenterData returned holds
        // a stat object.
        return MatchCenterQuery.MatchCenterData(
            stat = stat ?: missingField(reader, "stat")
        )
    }

    /**
     * toJson mirrors fromJson with one key and one nested object, and it has no null case, which
     * matches the non-null stat that fromJson guarantees.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchCenterQuery.MatchCenterData) {
        writer.name("stat")
        FootballWrapperAdapter7.obj().toJson(writer, customScalarAdapters, value.stat)
    }
}
