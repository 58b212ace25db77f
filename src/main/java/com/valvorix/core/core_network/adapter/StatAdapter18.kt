/*
 * Converts GetCurrentClubSeasonsNameAndTeamIdQuery.Data to and from JSON. Its single required
 * "stat" object is handled by FootballAdapter26 through obj(), which begins and ends that nested
 * object around the inner adapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetCurrentClubSeasonsNameAndTeamIdQuery

internal object StatAdapter18 : Adapter<GetCurrentClubSeasonsNameAndTeamIdQuery.Data> {
    private val RESPONSE_NAMES = listOf("stat")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCurrentClubSeasonsNameAndTeamIdQuery.Data {
        var stat: GetCurrentClubSeasonsNameAndTeamIdQuery.Stat? = null
        while (true) {
            // selectName gives 0 for "stat" and another value when no listed field remains, which
            // breaks out of the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> stat = FootballAdapter26.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A null stat here means the field was absent, and missingField throws instead of
        // returning Data.
        return GetCurrentClubSeasonsNameAndTeamIdQuery.Data(
            stat = stat ?: missingField(reader, "stat")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCurrentClubSeasonsNameAndTeamIdQuery.Data) {
        writer.name("stat")
        FootballAdapter26.obj().toJson(writer, customScalarAdapters, value.stat)
    }
}
