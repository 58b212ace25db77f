/*
 * Maps a team season made of a required name and year string and an optional list of seasons, each
 * element read by SeasonAdapter5. fromJson collects the fields in any order and then enforces the
 * two required ones. toJson writes all three in a fixed order and writes null for a missing
 * seasons list.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTournamentsTeamParticipatedQuery

object NameYearSeasonsAdapter : Adapter<GetTournamentsTeamParticipatedQuery.TeamSeason> {

    private val RESPONSE_NAMES = listOf("name", "year", "seasons")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTournamentsTeamParticipatedQuery.TeamSeason {
        var name: String? = null
        var year: String? = null
        var seasons: List<GetTournamentsTeamParticipatedQuery.Season?>? = null

        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> year = StringAdapter.fromJson(reader, customScalarAdapters)
              // Read the chain outward: each element is an object that may be null, the list holds
              // those elements, and the whole list may also be null. For example, [{…}, null]
              // yields a two-element list whose second entry is null.
              2 -> seasons = SeasonAdapter5.obj().nullable().list().nullable()
              	.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        // seasons is passed through as it stands, so an absent key and an explicit null both leave
        // it null, while a missing name or year throws.
        return GetTournamentsTeamParticipatedQuery.TeamSeason(
            name = name ?: missingField(reader, "name"),
            year = year ?: missingField(reader, "year"),
            seasons = seasons
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetTournamentsTeamParticipatedQuery.TeamSeason
    ) {

        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)

        writer.name("year")
        StringAdapter.toJson(writer, customScalarAdapters, value.year)

        writer.name("seasons")
        SeasonAdapter5.obj().nullable().list().nullable().toJson(writer,
            customScalarAdapters, value.seasons)
    }
}
