/*
 * Converts GetMatchStatisticsTabDataQuery.Home, an object with two optional fields, "stat" and
 * "team", and hands each nested object to its own adapter. Both nested adapters are wrapped with
 * obj(true), which asks for their objects to be buffered before the inner adapter reads them,
 * unlike the plain obj() used elsewhere.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetMatchStatisticsTabDataQuery

internal object StatTeamAdapter15 : Adapter<GetMatchStatisticsTabDataQuery.Home> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetMatchStatisticsTabDataQuery.Home {
        // Both fields stay null when absent or JSON null. Neither case triggers a missing-field
        // error.
        var stat: GetMatchStatisticsTabDataQuery.HomeStat? = null
        var team: GetMatchStatisticsTabDataQuery.LastQueriesTeam? = null

        while (true) {
            // Keys may arrive in any order. selectName maps "stat" to 0 and "team" to 1 by their
            // positions in RESPONSE_NAMES.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> stat = TypenameHeaderAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                1 -> team = TypenameAndFragmentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetMatchStatisticsTabDataQuery.Home(
            stat = stat,
            team = team
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetMatchStatisticsTabDataQuery.Home
    ) {
        writer.name("stat")
        TypenameHeaderAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.stat)
        // Both keys are always written, with JSON null for a null value.
        writer.name("team")
        TypenameAndFragmentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.team)
    }

    private val RESPONSE_NAMES = listOf("stat", "team")
}
