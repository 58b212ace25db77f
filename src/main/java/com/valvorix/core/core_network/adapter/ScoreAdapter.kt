/*
 * Maps HomeScore from two required integers, "score" and "penaltyScore", and an optional "team"
 * object. The team goes through TypenameFragmentWithDataAdapter with obj(true) and nullable(), so
 * it may be absent or null, while both numbers must appear. toJson always emits all three names,
 * in the order score, penaltyScore, team.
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
import com.valvorix.core.core_network.IdSourceData.HomeScore
import com.valvorix.core.core_network.IdSourceData.HomeTeam

object ScoreAdapter : Adapter<HomeScore> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeScore {
        var _score: Int? = null
        var _penaltyScore: Int? = null
        var _team: HomeTeam? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _score = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> _penaltyScore = IntAdapter.fromJson(reader, customScalarAdapters)
                // obj(true) has the nested object buffered before TypenameFragmentWithDataAdapter
                // reads it, and nullable() returns null for a JSON null.
                2 -> _team = TypenameFragmentWithDataAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // For example, {"score":2,"penaltyScore":0} builds HomeScore(2, 0, team = null).
        // {"score":2} throws for penaltyScore, because no value is assumed for it.
        return HomeScore(
            score = _score ?: missingField(reader, "score"),
            penaltyScore = _penaltyScore ?: missingField(reader, "penaltyScore"),
            team = _team,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeScore) {
        writer.name(RESPONSE_NAME_SCORE)
        IntAdapter.toJson(writer, customScalarAdapters, value.score)

        writer.name(RESPONSE_NAME_PENALTYSCORE)
        IntAdapter.toJson(writer, customScalarAdapters, value.penaltyScore)

        writer.name(RESPONSE_NAME_TEAM)
        TypenameFragmentWithDataAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.team)
    }

    private const val RESPONSE_NAME_SCORE: String = "score"
    private const val RESPONSE_NAME_PENALTYSCORE: String = "penaltyScore"
    private const val RESPONSE_NAME_TEAM: String = "team"
    /**
     * The list order sets the when indices: 0 is score, 1 is penaltyScore and 2 is team.
     */
    private val RESPONSE_NAMES: List<String> = listOf(RESPONSE_NAME_SCORE, RESPONSE_NAME_PENALTYSCORE, RESPONSE_NAME_TEAM)
}
