/*
 * Parses and writes the object held by YellowCardFragment: a nested player plus team, matchTime
 * and stoppageMin. All four fields are optional, so fromJson never raises a missing-field error,
 * and values that are absent or JSON null become null. toJson writes every field name, including
 * those whose value is null.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object PlayerEventAdapter : com.apollographql.apollo.api.Adapter<YellowCardFragment> {
    /**
     * The when branches rely on this order: 0 is player, 1 is team, 2 is matchTime and 3 is
     * stoppageMin.
     */
    private val RESPONSE_NAMES = listOf("player", "team", "matchTime", "stoppageMin")

    override fun fromJson(reader: JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): YellowCardFragment {
        var player: YellowCardFragment.YellowCardPlayer? = null
        var team: kotlin.String? = null
        var matchTime: kotlin.Int? = null
        var stoppageMin: kotlin.Int? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the player object so that TypenameWithDetailsAdapter can
                // rewind within it, and nullable() passes a JSON null through as null.
                0 -> player = TypenameWithDetailsAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                1 -> team = com.apollographql.apollo.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> matchTime = com.apollographql.apollo.api.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                3 -> stoppageMin = com.apollographql.apollo.api.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Any field whose name never appeared is passed here as null.
        return YellowCardFragment(
            player = player,
            team = team,
            matchTime = matchTime,
            stoppageMin = stoppageMin
        )
    }

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: YellowCardFragment) {
        writer.name("player")
        TypenameWithDetailsAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.player)
        writer.name("team")
        com.apollographql.apollo.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.team)
        writer.name("matchTime")
        com.apollographql.apollo.api.NullableIntAdapter.toJson(writer, customScalarAdapters, value.matchTime)
        writer.name("stoppageMin")
        com.apollographql.apollo.api.NullableIntAdapter.toJson(writer, customScalarAdapters, value.stoppageMin)
    }
}
