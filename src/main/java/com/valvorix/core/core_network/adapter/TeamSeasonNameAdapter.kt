/*
 * Reads and writes a StatSeason made of one required string, "teamSeasonName". selectName passes
 * over any other keys in the object, so they do not appear in the result.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTeamPopularLineupQuery

object TeamSeasonNameAdapter : Adapter<GetTeamPopularLineupQuery.StatSeason> {

    private val RESPONSE_NAMES = listOf("teamSeasonName")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamPopularLineupQuery.StatSeason {
        var teamSeasonName: String? = null

        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> teamSeasonName = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        // If the key is absent, teamSeasonName stays null and missingField ends the parse with an
        // error that names the field.
        return GetTeamPopularLineupQuery.StatSeason(
            teamSeasonName = teamSeasonName ?: missingField(reader, "teamSeasonName")
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetTeamPopularLineupQuery.StatSeason
    ) {

        writer.name("teamSeasonName")
        // Only the name/value pair is written here; the surrounding braces come from the caller.
        StringAdapter.toJson(writer, customScalarAdapters, value.teamSeasonName)
    }
}
