/*
 * Handles JSON for the StatTeam object of GetTeamPopularLineupQuery, whose only field
 * popularLineup is an optional nested object parsed by TypenameFragmentAdapter39.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamPopularLineupQuery

object PopularLineupDataAdapter : Adapter<GetTeamPopularLineupQuery.StatTeam> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamPopularLineupQuery.StatTeam {
        var popularLineup: GetTeamPopularLineupQuery.PopularLineup? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // obj(true) asks for the nested object to be buffered before TypenameFragmentAdapter39
            // reads it. A null or absent popularLineup gives null.
            popularLineup = TypenameFragmentAdapter39.obj(true).nullable().fromJson(reader, customScalarAdapters)
        }
        return GetTeamPopularLineupQuery.StatTeam(popularLineup)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamPopularLineupQuery.StatTeam) {
        writer.name("popularLineup")
        // Serialization passes the same obj(true) setting, so both directions wrap the value the
        // same way.
        TypenameFragmentAdapter39.obj(true).nullable().toJson(writer, customScalarAdapters, value.popularLineup)
    }

    private val RESPONSE_NAMES = listOf("popularLineup")
}
