/*
 * Converts GetTeamSeasonsAndTournamentsQuery.Stat_team, which combines its own __typename and
 * seasons fields with fragment data from HomeTournamentTeamSeasonAdapter. fromJson reads the same
 * JSON object twice: the first pass takes the two listed fields, then rewind lets the fragment
 * adapter read the object again for its own fields. writeValue puts the fragment output into the
 * same object after seasons, with no key of its own.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamSeasonsAndTournamentsQuery
import com.valvorix.core.core_network.fragment.HomeTournamentTeamSeasonAdapter

object SeasonsAdapter2 : Adapter<GetTeamSeasonsAndTournamentsQuery.Stat_team> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamSeasonsAndTournamentsQuery.Stat_team {
    var typename: String? = null
    var seasons: List<GetTeamSeasonsAndTournamentsQuery.Season>? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        // Each element of seasons is an object read by NameTournamentsAdapter, and list() handles
        // the surrounding array.
        1 -> seasons = NameTournamentsAdapter.obj().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Read the same object again for the fragment's fields
    reader.rewind()
    // The first loop has already consumed the object's names, so this read depends on the rewind
    // above and on the caller passing a reader that supports rewind.
    val homeTournamentAndSeasonFragment = HomeTournamentTeamSeasonAdapter.fromJson(reader, customScalarAdapters)

    // missingField runs only after the fragment has been read. Its error uses the JSON name
    // "__typename", not the Kotlin property name typename.
    return GetTeamSeasonsAndTournamentsQuery.Stat_team(
      typename = typename ?: missingField(reader, "__typename"),
      seasons = seasons ?: missingField(reader, "seasons"),
      homeTournamentAndSeasonFragment = homeTournamentAndSeasonFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamSeasonsAndTournamentsQuery.Stat_team) {
    writeValue(writer, customScalarAdapters, value)
  }

  private val FIELD_NAMES = listOf(
    "__typename",
    "seasons"
  )

  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamSeasonsAndTournamentsQuery.Stat_team) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    writer.name("seasons")
    NameTournamentsAdapter.obj().list().toJson(writer, customScalarAdapters, value.seasons)

    // No writer.name precedes this call. The fragment adapter writes its fields into the object
    // already open, giving one flat JSON object that mirrors the rewind-based read.
    HomeTournamentTeamSeasonAdapter.toJson(writer, customScalarAdapters, value.homeTournamentAndSeasonFragment)
  }
}
