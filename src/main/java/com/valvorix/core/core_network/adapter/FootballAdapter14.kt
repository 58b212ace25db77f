/*
 * Reads and writes GetTeamMatchesBySeasonsIdQuery.Stat, whose one required field football is a
 * nested object handled by StatSeasonAdapter2 wrapped by obj(). obj() opens and closes the nested
 * JSON object around that adapter, while this adapter itself works inside an object its caller has
 * opened.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamMatchesBySeasonsIdQuery

object FootballAdapter14 : Adapter<GetTeamMatchesBySeasonsIdQuery.Stat> {
    private val fieldNames = listOf("football")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetTeamMatchesBySeasonsIdQuery.Stat {
        var _football: GetTeamMatchesBySeasonsIdQuery.Football? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> {
                    _football = StatSeasonAdapter2.obj().fromJson(reader, customScalarAdapters)
                }

                else -> break
            }
        }
        // football is required. If the key was absent, the value is still null here, and
        // missingField raises an error instead of building a Stat.
        return GetTeamMatchesBySeasonsIdQuery.Stat(
            football = _football ?: missingField(reader, "football"),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTeamMatchesBySeasonsIdQuery.Stat,
    ) {
        writer.name("football")
        StatSeasonAdapter2.obj()
            .toJson(writer, customScalarAdapters, value.football)
    }
}
