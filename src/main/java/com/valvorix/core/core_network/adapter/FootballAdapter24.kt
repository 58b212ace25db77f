/*
 * Maps the Stat object of GetTeamShortTeaserMatchesQuery, which holds one required football object
 * parsed by TeamShortTeaserFootballAdapter. obj() supplies the begin and end of the nested object
 * around that adapter, and a response without the key stops at missingField.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamShortTeaserMatchesQuery

object FootballAdapter24 : Adapter<GetTeamShortTeaserMatchesQuery.Stat> {
    private val RESPONSE_NAMES =
        listOf(
            "football",
        )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetTeamShortTeaserMatchesQuery.Stat {
        // Still null after the loop only if the football key was never read.
        var football: GetTeamShortTeaserMatchesQuery.Football? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> football = TeamShortTeaserFootballAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // missingField throws, so a Stat without football is never built, and past this check the
        // compiler treats football as non-null.
        if (football == null) {
            missingField(reader, "football")
        }
        return GetTeamShortTeaserMatchesQuery.Stat(
            football = football,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTeamShortTeaserMatchesQuery.Stat,
    ) {
        writer.name("football")
        // Written in the same nested form it is read, through the same obj() wrapper.
        TeamShortTeaserFootballAdapter.obj().toJson(writer, customScalarAdapters, value.football)
    }
}
