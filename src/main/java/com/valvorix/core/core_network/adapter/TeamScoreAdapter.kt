/*
 * Converts IdSourceData.AwayDetails to and from JSON. team and stat are nested objects handed to
 * TypenameWithFragmentAdapter5 and CardStatsAdapter, and either may be null. score and
 * penaltyScore are required integers. toJson writes all four keys in the order of RESPONSE_NAMES.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.IdSourceData

object TeamScoreAdapter : Adapter<IdSourceData.AwayDetails> {
  /**
   * The position of each name in this list is the index selectName returns, and the when branches
   * below depend on it. Reordering the names means renumbering the branches.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "team",
    "score",
    "penaltyScore",
    "stat"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IdSourceData.AwayDetails {
    var team: IdSourceData.AwayTeamLastFive? = null
    var score: Int? = null
    var penaltyScore: Int? = null
    var stat: IdSourceData.StatCards? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the team object, so its adapter can rewind over it.
        0 -> team = TypenameWithFragmentAdapter5.obj(true).nullable().fromJson(reader, customScalarAdapters)
        1 -> score = IntAdapter.fromJson(reader, customScalarAdapters)
        2 -> penaltyScore = IntAdapter.fromJson(reader, customScalarAdapters)
        3 -> stat = CardStatsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return IdSourceData.AwayDetails(
      team = team,
      score = score ?: missingField(reader, "score"),
      penaltyScore = penaltyScore ?: missingField(reader, "penaltyScore"),
      stat = stat
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: IdSourceData.AwayDetails,
  ) {
    writer.name("team")
    TypenameWithFragmentAdapter5.obj(true).nullable().toJson(writer, customScalarAdapters, value.team)

    writer.name("score")
    IntAdapter.toJson(writer, customScalarAdapters, value.score)

    writer.name("penaltyScore")
    IntAdapter.toJson(writer, customScalarAdapters, value.penaltyScore)

    writer.name("stat")
    CardStatsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.stat)
  }
}
