/*
 * Converts GetTeamTopPlayersStatsQuery.Season, an object with four required fields, between JSON
 * and Kotlin. StringAdapter handles the two strings, IdNameAdapter2 the tournament object, and
 * TypenameOtherFragmentAdapter2 each element of the rankingPlayerStat array. fromJson collects
 * fields in whatever order they arrive and checks all four only after the loop. writeValue emits
 * them in the fixed order of FIELD_NAMES.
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
import com.valvorix.core.core_network.GetTeamTopPlayersStatsQuery

object RankingPlayerStatAdapter : Adapter<GetTeamTopPlayersStatsQuery.Season> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamTopPlayersStatsQuery.Season {
    var id: String? = null
    var shortName: String? = null
    var tournament: GetTeamTopPlayersStatsQuery.Tournament? = null
    var rankingPlayerStat: List<GetTeamTopPlayersStatsQuery.RankingPlayerStat>? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> shortName = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> tournament = IdNameAdapter2.obj().fromJson(reader, customScalarAdapters)
        // obj(true) gets the same argument in writeValue, so reading and writing wrap each list
        // element the same way. list() turns the JSON array into a List of RankingPlayerStat.
        3 -> rankingPlayerStat = TypenameOtherFragmentAdapter2.obj(true).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Fields are checked in argument order. If the input holds only tournament and
    // rankingPlayerStat, the error names "id" and never reaches "shortName". A returned Season has
    // all four fields non-null.
    return GetTeamTopPlayersStatsQuery.Season(
      id = id ?: missingField(reader, "id"),
      shortName = shortName ?: missingField(reader, "shortName"),
      tournament = tournament ?: missingField(reader, "tournament"),
      rankingPlayerStat = rankingPlayerStat ?: missingField(reader, "rankingPlayerStat")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamTopPlayersStatsQuery.Season) {
    writeValue(writer, customScalarAdapters, value)
  }

  private val FIELD_NAMES = listOf(
    "id",
    "shortName",
    "tournament",
    "rankingPlayerStat"
  )

  /**
   * Writes four consecutive key and value pairs into an object the caller has already opened.
   * Adding a field here also needs a matching FIELD_NAMES entry and fromJson branch.
   */
  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamTopPlayersStatsQuery.Season) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("shortName")
    StringAdapter.toJson(writer, customScalarAdapters, value.shortName)
    writer.name("tournament")
    IdNameAdapter2.obj().toJson(writer, customScalarAdapters, value.tournament)
    writer.name("rankingPlayerStat")
    TypenameOtherFragmentAdapter2.obj(true).list().toJson(writer, customScalarAdapters, value.rankingPlayerStat)
  }
}
