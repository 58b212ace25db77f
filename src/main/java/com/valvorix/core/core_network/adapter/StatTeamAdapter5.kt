/*
 * Converts the Football object of GetTeamSeasonsQuery, which holds one optional "stat_team" object
 * parsed by SeasonsAdapter3. An absent or JSON-null stat_team yields statTeam = null, and no
 * missingField error is raised.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamSeasonsQuery

object StatTeamAdapter5 : Adapter<GetTeamSeasonsQuery.Football> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamSeasonsQuery.Football {
        var statTeam: GetTeamSeasonsQuery.StatTeam? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() turns a JSON null into Kotlin null. obj(true) buffers a non-null
                // object so SeasonsAdapter3 can rewind over it.
                0 -> statTeam = SeasonsAdapter3.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetTeamSeasonsQuery.Football(
            statTeam = statTeam
        )
    }

    /**
     * A null statTeam is still written, as an explicit JSON null under "stat_team". No braces
     * surround it.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamSeasonsQuery.Football) {
        writer.name("stat_team")
        SeasonsAdapter3.obj(true).nullable().toJson(writer, customScalarAdapters, value.statTeam)
    }

    private val RESPONSE_NAMES = listOf("stat_team")
}
