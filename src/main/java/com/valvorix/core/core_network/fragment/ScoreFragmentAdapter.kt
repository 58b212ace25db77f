/*
 * Converts a MatchTeamFragment to and from a JSON object holding two required integers, score and
 * penaltyScore, plus an optional nested team object parsed by TeamAdapter7. fromJson gathers
 * whatever keys appear, then checks the two scores before building the result. toJson writes all
 * three keys, writing team as null when it is absent.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

internal object ScoreFragmentAdapter : com.apollographql.apollo.api.Adapter<MatchTeamFragment> {
  private val RESPONSE_NAMES: List<String> = listOf("score", "penaltyScore", "team")

  override fun fromJson(reader: JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): MatchTeamFragment {
    var score: Int? = null
    var penaltyScore: Int? = null
    var team: MatchTeamFragment.Team? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> score = com.apollographql.apollo.api.IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> penaltyScore = com.apollographql.apollo.api.IntAdapter.fromJson(reader, customScalarAdapters)
        // nullable() lets team be a JSON null as well as absent.
        2 -> team = TeamAdapter7.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // For example, {"score": 2, "penaltyScore": 0} yields score 2, penaltyScore 0 and team null.
    // {"score": 2} stops at the next line with an error naming penaltyScore.
    if (score == null) com.apollographql.apollo.api.missingField(reader, "score")
    if (penaltyScore == null) com.apollographql.apollo.api.missingField(reader, "penaltyScore")

    return MatchTeamFragment(
        score = score,
        penaltyScore = penaltyScore,
        team = team
    )
  }

  override fun toJson(
    writer: com.apollographql.apollo.api.json.JsonWriter,
    customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
    value: MatchTeamFragment
  ) {
    writer.name("score")
    com.apollographql.apollo.api.IntAdapter.toJson(writer, customScalarAdapters, value.score)

    writer.name("penaltyScore")
    com.apollographql.apollo.api.IntAdapter.toJson(writer, customScalarAdapters, value.penaltyScore)

    writer.name("team")
    TeamAdapter7.obj().nullable().toJson(writer, customScalarAdapters, value.team)
  }
}
