/*
 * Maps the Stat object of GetTeamSeasonsAndTournamentsQuery, whose single required member
 * "football" is a nested object handled by StatTeamAdapter4 wrapped in obj(). Reading and writing
 * both pass through that same nested adapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamSeasonsAndTournamentsQuery

internal object FootballAdapter7 : Adapter<GetTeamSeasonsAndTournamentsQuery.Stat> {

    val RESPONSE_NAMES = listOf(
        "football",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamSeasonsAndTournamentsQuery.Stat {
        var football: GetTeamSeasonsAndTournamentsQuery.Football? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() makes StatTeamAdapter4 enter and leave the nested JSON object around its
                // own field reads.
                0 -> football = StatTeamAdapter4.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // football is required: if the key never appeared, missingField throws instead of building
        // a Stat with a null member.
        return GetTeamSeasonsAndTournamentsQuery.Stat(
          football = football ?: missingField(reader, "football")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamSeasonsAndTournamentsQuery.Stat) {
        writer.name("football")
        StatTeamAdapter4.obj().toJson(writer, customScalarAdapters, value.football)
    }

}
