/*
 * Converts GetTeamSquadStatisticsQuery.Stat to and from JSON; its only field, football, is a
 * required nested object handled by StatTeamDataAdapter. Reading stops once selectName matches
 * nothing further, after which a missing football aborts the parse.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamSquadStatisticsQuery

internal object FootballDataAdapter9: Adapter<GetTeamSquadStatisticsQuery.Stat> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetTeamSquadStatisticsQuery.Stat {
        var football: GetTeamSquadStatisticsQuery.Football? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() is used without nullable(), so this branch expects a real JSON object and
                // does not turn a JSON null into a Kotlin null.
                0 -> football = StatTeamDataAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        if (football == null) missingField(reader, "football")

        return GetTeamSquadStatisticsQuery.Stat(football)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamSquadStatisticsQuery.Stat) {
        // The enclosing object is already open here, so only the key and the nested object are
        // written, with obj() supplying that object's braces.
        writer.name("football")

        StatTeamDataAdapter.obj().toJson(writer, customScalarAdapters, value.football)
    }

    private val RESPONSE_NAMES = listOf("football")
}
