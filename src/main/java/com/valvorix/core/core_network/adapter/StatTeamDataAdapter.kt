/*
 * Converts the Football object of GetTeamSquadStatisticsQuery to and from JSON, mapping the JSON
 * key stat_team to the Kotlin property statTeam.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamSquadStatisticsQuery

object StatTeamDataAdapter : Adapter<GetTeamSquadStatisticsQuery.Football> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamSquadStatisticsQuery.Football {
        var statTeam: GetTeamSquadStatisticsQuery.StatTeam? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // TypeRosterAdapter reads the nested stat_team object. A JSON null or an absent key
            // yields Football(null) without an error.
            statTeam = TypeRosterAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        }
        return GetTeamSquadStatisticsQuery.Football(statTeam)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamSquadStatisticsQuery.Football) {
        writer.name("stat_team")
        TypeRosterAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.statTeam)
    }

    /**
     * The snake_case name here must match the key the server sends and the one toJson writes;
     * otherwise the field silently stays null.
     */
    private val RESPONSE_NAMES = listOf("stat_team")
}
