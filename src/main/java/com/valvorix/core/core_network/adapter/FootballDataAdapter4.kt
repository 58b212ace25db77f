/*
 * Converts the stat object of the team-type query, whose only field, football, is required. That
 * field is delegated to StatTeamAdapter8, and obj() handles the nested braces around it.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamTypeQuery

internal object FootballDataAdapter4: Adapter<GetTeamTypeQuery.Stat> {

    private val KEYS = listOf("football")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamTypeQuery.Stat {
        var _football: GetTeamTypeQuery.Football? = null
        while(true) {
            when(reader.selectName(KEYS)) {
                0 -> {
                    _football = StatTeamAdapter8.obj().fromJson(reader, customScalarAdapters)
                }
                else -> break
            }
        }
        // An object without a football key makes missingField throw rather than produce a Stat
        // with no football data.
        return GetTeamTypeQuery.Stat(
            football = _football ?: missingField(reader, "football")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamTypeQuery.Stat) {
        writer.name("football")
        StatTeamAdapter8.obj().toJson(writer, customScalarAdapters, value.football)
    }


}
