/*
 * Converts a team's score entry between JSON and MatchTeamShortDataFragment. It reads the nullable
 * team through TeamInfoAdapter and the two integer scores through IntAdapter. fromJson collects
 * the fields in whatever order they arrive and builds the result once the name loop ends. toJson
 * writes team, score and penaltyScore in that fixed order into an object the caller has already
 * opened.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object MatchScoreAdapter : com.apollographql.apollo.api.Adapter<MatchTeamShortDataFragment> {
    private val RESPONSE_NAMES = listOf("team", "score", "penaltyScore")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): MatchTeamShortDataFragment {
        var _team: MatchTeamShortDataFragment.Team? = null
        var _score: Int? = null
        var _penaltyScore: Int? = null
        // Each field stays null until its name is seen, which lets the checks below tell an absent
        // required score from a present one.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(false) reads the nested team object directly, without buffering it first.
                0 -> _team =
                TeamInfoAdapter.obj(false).nullable()
                    .fromJson(reader, customScalarAdapters)

                1 -> _score =
                com.apollographql.apollo.api.IntAdapter.fromJson(reader, customScalarAdapters)

                2 -> _penaltyScore =
                com.apollographql.apollo.api.IntAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // For {"score": 2, "penaltyScore": 4} with no team, this yields team = null, score = 2,
        // penaltyScore = 4. Without penaltyScore, missingField throws instead.
        return MatchTeamShortDataFragment(
            team = _team,
            score = _score ?: com.apollographql.apollo.api.missingField(reader, "score"),
            penaltyScore = _penaltyScore ?: com.apollographql.apollo.api.missingField(
                reader, "penaltyScore"
            )
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MatchTeamShortDataFragment
    ) {
        writer.name("team")
        TeamInfoAdapter.obj(false).nullable()
            .toJson(writer, customScalarAdapters, value.team)
        writer.name("score")
        com.apollographql.apollo.api.IntAdapter.toJson(writer, customScalarAdapters, value.score)
        writer.name("penaltyScore")
        com.apollographql.apollo.api.IntAdapter.toJson(writer, customScalarAdapters, value.penaltyScore)
    }
}
