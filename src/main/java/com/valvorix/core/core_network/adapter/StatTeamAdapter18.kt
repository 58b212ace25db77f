/*
 * Reads and writes the GetTeamTeaserMatchesFootball object of GetTeamTeaserMatchesQuery, which has
 * one optional nested object handled by TeaserAdapter. The JSON key is "stat_team" while the
 * Kotlin property is statTeam. The snake_case name must therefore stay the same in RESPONSE_NAMES
 * and in write.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamTeaserMatchesQuery

internal object StatTeamAdapter18 : Adapter<GetTeamTeaserMatchesQuery.GetTeamTeaserMatchesFootball> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamTeaserMatchesQuery.GetTeamTeaserMatchesFootball {
        var statTeam: GetTeamTeaserMatchesQuery.GetTeamTeaserMatchesStatTeam? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() lets "stat_team": null come through as null instead of reaching
                // TeaserAdapter.
                0 -> statTeam = TeaserAdapter.obj().nullable().fromJson(
                    reader,
                    customScalarAdapters
                )

                else -> break
            }
        }

        // There is no missingField call, so an absent key and a null value both give a null
        // statTeam, and an empty object still parses.
        return GetTeamTeaserMatchesQuery.GetTeamTeaserMatchesFootball(
            statTeam = statTeam
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamTeaserMatchesQuery.GetTeamTeaserMatchesFootball) {
        write(writer, customScalarAdapters, value)
    }

    private val RESPONSE_NAMES: List<String> = listOf("stat_team")

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamTeaserMatchesQuery.GetTeamTeaserMatchesFootball) {
        // The value is written under the snake_case key so that fromJson can read the output back.
        writer.name("stat_team")
        TeaserAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.statTeam)
    }
}
