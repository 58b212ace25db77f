/*
 * Converts an IdSourceData.RelatedMatch between JSON and its Kotlin form, covering id,
 * scheduledAtStamp, matchStatus and the optional home and away scores. fromJson reads whichever of
 * the five keys arrive, in any order, into local nullable variables, then requires the first three
 * before building the result. Scalars go through the Apollo string and int adapters, the status
 * through MatchStatusAdapter, and the two score objects through ScoreAdapter and
 * ScorePenaltyAdapter wrapped in obj().nullable(). toJson writes all five keys in a fixed order.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.IdSourceData
import com.valvorix.core.core_network.type.MatchStatus
import com.valvorix.core.core_network.type.adapter.MatchStatusAdapter

object MatchAdapter2 : Adapter<IdSourceData.RelatedMatch> {
    /**
     * Index order here matches the when branches 0 to 4; inserting a name in the middle would
     * route values to the wrong variables.
     */
    private val RESPONSE_NAMES = listOf("id", "scheduledAtStamp", "matchStatus", "home", "away")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IdSourceData.RelatedMatch {
        var id: String? = null
        var scheduledAtStamp: Int? = null
        var matchStatus: MatchStatus? = null
        var home: IdSourceData.HomeScore? = null
        var away: IdSourceData.AwayScore? = null
        // Key order in the input does not matter:
        // {"matchStatus":…,"id":"m1","scheduledAtStamp":1200} fills the same variables as the
        // listed order, and a repeated key keeps its last value.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> scheduledAtStamp = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> matchStatus = MatchStatusAdapter.fromJson(reader, customScalarAdapters)
                // nullable() lets a JSON null here leave home as null, and an absent key leaves it
                // null as well, so no missingField check follows for home or away.
                3 -> home = ScoreAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                4 -> away = ScorePenaltyAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Only the three non-null fields are checked; for example, an object with id and
        // matchStatus but no scheduledAtStamp fails at the next line even though home and away are
        // present.
        if (id == null) missingField(reader, "id")
        if (scheduledAtStamp == null) missingField(reader, "scheduledAtStamp")
        if (matchStatus == null) missingField(reader, "matchStatus")
        return IdSourceData.RelatedMatch(
            id = id,
            scheduledAtStamp = scheduledAtStamp,
            matchStatus = matchStatus,
            home = home,
            away = away
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IdSourceData.RelatedMatch) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("scheduledAtStamp")
        IntAdapter.toJson(writer, customScalarAdapters, value.scheduledAtStamp)
        writer.name("matchStatus")
        MatchStatusAdapter.toJson(writer, customScalarAdapters, value.matchStatus)
        writer.name("home")
        // A null home is still written as the key followed by JSON null, so the output always
        // contains all five keys.
        ScoreAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.home)
        writer.name("away")
        ScorePenaltyAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.away)
    }
}
