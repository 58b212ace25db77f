/*
 * Converts the Football selection of GetTeamInformationQuery, which holds one optional object,
 * stat_team, handed to TypenameClubFragmentAdapter. The sibling adapters use plain obj(), but this
 * one requests obj(true), so the nested object is buffered before the inner adapter reads it.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamInformationQuery

public object StatTeamAdapter10 : Adapter<GetTeamInformationQuery.Football> {
    private val RESPONSE_NAMES: List<String> = listOf("stat_team")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamInformationQuery.Football {
        var stat_team: GetTeamInformationQuery.StatTeam? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A buffered object lets the reader for stat_team rewind and read the same fields
                // again. nullable() turns a JSON null into a null stat_team.
                0 -> stat_team = TypenameClubFragmentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetTeamInformationQuery.Football(
            stat_team = stat_team
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTeamInformationQuery.Football
    ) {
        writer.name("stat_team")
        TypenameClubFragmentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.stat_team)
    }
}
