/*
 * Maps the red-card fragment object with keys player, team, matchTime and stoppageMin to and from
 * RedCardFragment. Every field starts null, is filled when its key is read in any order, and stays
 * null if the key never appears. toJson writes all four keys in RESPONSE_NAMES order, so a null
 * value comes out as an explicit JSON null instead of an omitted key.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object MatchEventAdapter3 : Adapter<RedCardFragment> {
    /**
     * The positions in this list are the indexes the when branches in fromJson match on.
     * Reordering the list without also reordering the branches would route values into the wrong
     * variables.
     */
    private val RESPONSE_NAMES = listOf("player", "team", "matchTime", "stoppageMin")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): RedCardFragment {
        var player: RedCardFragment.Player? = null
        var team: String? = null
        var matchTime: Int? = null
        var stoppageMin: Int? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the nested player object so an inner adapter can rewind inside
                // it. nullable() turns a JSON null into a null player instead of failing.
                0 -> player = TypenameNestedAdapter3.obj(true).nullable().fromJson(reader, customScalarAdapters)
                1 -> team = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> matchTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                3 -> stoppageMin = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return RedCardFragment(
            player = player,
            team = team,
            matchTime = matchTime,
            stoppageMin = stoppageMin
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RedCardFragment,
    ) {
        writer.name("player")
        TypenameNestedAdapter3.obj(true).nullable()
            .toJson(writer, customScalarAdapters, value.player)
        writer.name("team")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.team)
        writer.name("matchTime")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.matchTime)
        writer.name("stoppageMin")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.stoppageMin)
    }
}
