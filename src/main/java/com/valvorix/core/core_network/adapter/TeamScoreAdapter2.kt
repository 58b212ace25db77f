/*
 * Maps a team's per-match details, the HomeDetails type in IdSourceData, to and from JSON. The
 * team and stat objects are optional, while score and penaltyScore are required integers. The team
 * object goes through a buffered obj(true) wrapper so TypenameFragmentAdapter35 can rewind it,
 * while stat is an unbuffered object handled by CardsAdapter. Fields are gathered into nullable
 * locals during the loop and checked only after the object has been read.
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

object TeamScoreAdapter2 : Adapter<IdSourceData.HomeDetails> {

    private val RESPONSE_NAMES = listOf(
        "team",
        "score",
        "penaltyScore",
        "stat"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IdSourceData.HomeDetails {
        var _team: IdSourceData.HomeTeamLastFive? = null
        var _score: Int? = null
        var _penaltyScore: Int? = null
        var _stat: IdSourceData.StatCardsAlt? = null
        loop@while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _team = TypenameFragmentAdapter35.obj(true).nullable().fromJson(reader, customScalarAdapters)
                // score and penaltyScore use IntAdapter without nullable(), so they are read as
                // plain numbers.
                1 -> _score = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> _penaltyScore = IntAdapter.fromJson(reader, customScalarAdapters)
                3 -> _stat = CardsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // For {"score":2,"penaltyScore":0} the result has score 2, penaltyScore 0, and null team
        // and stat. A value of 0 passes the elvis check, because only null triggers missingField.
        return IdSourceData.HomeDetails(
            team = _team,
            score = _score ?: missingField(reader, "score"),
            penaltyScore = _penaltyScore ?: missingField(reader, "penaltyScore"),
            stat = _stat
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IdSourceData.HomeDetails) {
        writer.name("team")
        TypenameFragmentAdapter35.obj(true).nullable().toJson(writer, customScalarAdapters, value.team)
        writer.name("score")
        IntAdapter.toJson(writer, customScalarAdapters, value.score)
        writer.name("penaltyScore")
        IntAdapter.toJson(writer, customScalarAdapters, value.penaltyScore)
        writer.name("stat")
        CardsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.stat)
    }
}
