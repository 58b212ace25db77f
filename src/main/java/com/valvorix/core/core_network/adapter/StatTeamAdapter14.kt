/*
 * Reads and writes GetMatchStatisticsTabDataQuery.Away, which holds an optional stat object and an
 * optional team object. Each nested object is buffered with obj(true) before its adapter runs.
 * Either field may be null or absent without failing the parse.
 */
package com.valvorix.core.core_network.adapter

import com.valvorix.core.core_network.adapter.TypenameFragmentAdapter60
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetMatchStatisticsTabDataQuery

object StatTeamAdapter14 : Adapter<GetMatchStatisticsTabDataQuery.Away> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchStatisticsTabDataQuery.Away {
        var stat: GetMatchStatisticsTabDataQuery.AwayStat? = null
        var team: GetMatchStatisticsTabDataQuery.AwayTeam? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Index 0 is stat, parsed by TypenameFragmentWrapperAdapter3 over a buffered copy
                // of the object so that adapter can revisit its fields.
                0 -> stat = TypenameFragmentWrapperAdapter3.obj(true).nullable().fromJson(reader, customScalarAdapters)
                // Index 1 is team, handled by TypenameFragmentAdapter60 in the same buffered,
                // nullable way.
                1 -> team = TypenameFragmentAdapter60.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // There is no missingField check because both fields are optional, so an empty object
        // yields Away(stat = null, team = null).
        return GetMatchStatisticsTabDataQuery.Away(stat = stat, team = team)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchStatisticsTabDataQuery.Away) {
        // Both keys are always written, and a null stat or team becomes JSON null.
        writer.name("stat")
        TypenameFragmentWrapperAdapter3.obj(true).nullable().toJson(writer, customScalarAdapters, value.stat)
        writer.name("team")
        TypenameFragmentAdapter60.obj(true).nullable().toJson(writer, customScalarAdapters, value.team)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
        "stat",
        "team"
    )
}
