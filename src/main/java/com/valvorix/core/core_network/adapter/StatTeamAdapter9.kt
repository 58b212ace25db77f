/*
 * Reads and writes the football node of the team matches filter query. Its single stat_team field
 * is optional and is parsed by StatTeamObjectAdapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamMatchesTabFiltersDataQuery

internal object StatTeamAdapter9: Adapter<GetTeamMatchesTabFiltersDataQuery.Football> {

    /**
     * The JSON key uses snake case, while the Kotlin property is statTeam; this list holds the
     * JSON spelling.
     */
    private val KEYS = listOf("stat_team")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamMatchesTabFiltersDataQuery.Football {
        var _statTeam: GetTeamMatchesTabFiltersDataQuery.StatTeam? = null
        while(true) {
            when(reader.selectName(KEYS)) {
                0 -> {
                    _statTeam = StatTeamObjectAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                }
                else -> break
            }
        }
        // Because nullable() is used and no missingField check is made, both an absent stat_team
        // and a JSON null give a null statTeam.
        return GetTeamMatchesTabFiltersDataQuery.Football(
            statTeam = _statTeam
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamMatchesTabFiltersDataQuery.Football) {
        writer.name("stat_team")
        StatTeamObjectAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.statTeam)
    }


}
