/*
 * Converts a score object into IdSourceData.AwayScore, which holds two required integers, score
 * and penaltyScore, plus an optional team. fromJson collects the fields in any order and rejects
 * an object missing either integer. toJson writes score, penaltyScore and team in that order.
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

public object ScorePenaltyAdapter : Adapter<IdSourceData.AwayScore> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      IdSourceData.AwayScore {
    var score_: Int? = null
    var penaltyScore_: Int? = null
    var team_: IdSourceData.AwayTeam? = null

    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> score_ = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> penaltyScore_ = IntAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) buffers the team object before TypenameAndFragmentAdapter5 reads it.
        // nullable() turns a JSON null into a null team, which is passed on without a check.
        2 -> team_ = TypenameAndFragmentAdapter5.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    val score = score_
    if (score == null) {
      missingField(reader, "score")
    }
    val penaltyScore = penaltyScore_
    // penaltyScore is required just like score, so an object with score 2 but no penaltyScore key
    // fails here.
    if (penaltyScore == null) {
      missingField(reader, "penaltyScore")
    }
    return IdSourceData.AwayScore(
      score = score,
      penaltyScore = penaltyScore,
      team = team_
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: IdSourceData.AwayScore,
  ) {
    writer.name("score")
    IntAdapter.toJson(writer, customScalarAdapters, value.score)
    writer.name("penaltyScore")
    IntAdapter.toJson(writer, customScalarAdapters, value.penaltyScore)
    writer.name("team")
    // The same obj(true).nullable() chain writes a null team as JSON null.
    TypenameAndFragmentAdapter5.obj(true).nullable().toJson(writer, customScalarAdapters,
        value.team)
  }

  private val RESPONSE_NAMES: List<String> = listOf("score", "penaltyScore", "team")
}
