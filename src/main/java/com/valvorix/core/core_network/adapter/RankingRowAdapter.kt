/*
 * Converts one StatFifaRanking row of a GetFifaTableDataQuery response between JSON and its model.
 * Rank, score change and score are integers, rankChange goes through DltPosAdapter, and team is a
 * nested object handled by LogoEntityAdapter. Every one of the five fields is required when
 * reading, and toJson writes them back in a fixed order.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetFifaTableDataQuery.StatFifaRanking
import com.valvorix.core.core_network.GetFifaTableDataQuery.Team
import com.valvorix.core.core_network.type.DltPos
import com.valvorix.core.core_network.type.adapter.DltPosAdapter

object RankingRowAdapter : Adapter<StatFifaRanking> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatFifaRanking {
    // Each local starts null so that an absent key can be told apart from a read value.
    var rank: Int? = null
    var rankChange: DltPos? = null
    var scoreChange: Int? = null
    var score: Int? = null
    var team: Team? = null
    while(true) {
      // Keys may come in any order, and each is routed by its index in responseNames. For
      // {"score":1500,"rank":3,...}, "score" gives 3 and sets score to 1500, and "rank" gives 0
      // and sets rank to 3.
      when(reader.selectName(responseNames)) {
        0 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
        // DltPosAdapter maps the JSON value to the DltPos type.
        1 -> rankChange = DltPosAdapter.fromJson(reader, customScalarAdapters)
        2 -> scoreChange = IntAdapter.fromJson(reader, customScalarAdapters)
        3 -> score = IntAdapter.fromJson(reader, customScalarAdapters)
        // team is read as a nested JSON object, not a scalar.
        4 -> team = LogoEntityAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Fields are checked top to bottom, so with several keys absent the error names the first
    // missing one in this list, for example rank before team.
    return StatFifaRanking(
      rank = rank ?: missingField(reader, "rank"),
      rankChange = rankChange ?: missingField(reader, "rankChange"),
      scoreChange = scoreChange ?: missingField(reader, "scoreChange"),
      score = score ?: missingField(reader, "score"),
      team = team ?: missingField(reader, "team")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: StatFifaRanking,
  ) {
    // The output order is fixed as rank, rankChange, scoreChange, score, team, whatever order the
    // input had.
    writer.name("rank")
    IntAdapter.toJson(writer, customScalarAdapters, value.rank)
    writer.name("rankChange")
    DltPosAdapter.toJson(writer, customScalarAdapters, value.rankChange)
    writer.name("scoreChange")
    IntAdapter.toJson(writer, customScalarAdapters, value.scoreChange)
    writer.name("score")
    IntAdapter.toJson(writer, customScalarAdapters, value.score)
    writer.name("team")
    LogoEntityAdapter.obj().toJson(writer, customScalarAdapters, value.team)
  }

  /**
   * Positions 0 to 4 must stay aligned with the when branches in fromJson.
   */
  private val responseNames: List<String> = listOf("rank", "rankChange", "scoreChange", "score",
      "team")
}
