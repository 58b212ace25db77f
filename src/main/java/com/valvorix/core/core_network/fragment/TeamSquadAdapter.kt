/*
 * Parses and writes a SeasonPlayerRankingStatFragment holding a team id, a short name, a
 * tournament, and separate lists of players and goalkeepers. fromJson gathers the keys in any
 * order, throws through missingField if any of the five is absent, and then builds the object;
 * toJson writes the same five keys in RESPONSE_NAMES order. The tournament and the list elements
 * go to other adapters wrapped in obj() and list().
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object TeamSquadAdapter : Adapter<SeasonPlayerRankingStatFragment> {
    private val RESPONSE_NAMES = listOf("id", "shortName", "tournament", "players", "goalkeepers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeasonPlayerRankingStatFragment {
        var id: String? = null
        var shortName: String? = null
        var tournament: SeasonPlayerRankingStatFragment.Tournament? = null
        var players: List<SeasonPlayerRankingStatFragment.Player>? = null
        var goalkeepers: List<SeasonPlayerRankingStatFragment.Goalkeeper>? = null
        // The loop runs until selectName no longer returns an index into RESPONSE_NAMES, and the
        // matched index picks the branch below.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> shortName = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> tournament = IdAdapter.obj().fromJson(reader, customScalarAdapters)
                // obj(true) turns on buffering in the object wrapper for each element; goalkeepers
                // and toJson use the same setting.
                3 -> players = TypenameFragmentAdapter7.obj(true).list().fromJson(reader, customScalarAdapters)
                4 -> goalkeepers = TypenameNodeAdapter3.obj(true).list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Every field here is required, because none of the adapters above is nullable and an
        // absent key throws; an empty players or goalkeepers array is still accepted.
        if (id == null) missingField(reader, "id")
        if (shortName == null) missingField(reader, "shortName")
        if (tournament == null) missingField(reader, "tournament")
        if (players == null) missingField(reader, "players")
        if (goalkeepers == null) missingField(reader, "goalkeepers")
        return SeasonPlayerRankingStatFragment(
            id,
            shortName,
            tournament,
            players,
            goalkeepers
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeasonPlayerRankingStatFragment) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("shortName")
        StringAdapter.toJson(writer, customScalarAdapters, value.shortName)
        writer.name("tournament")
        IdAdapter.obj().toJson(writer, customScalarAdapters, value.tournament)
        writer.name("players")
        TypenameFragmentAdapter7.obj(true).list().toJson(writer, customScalarAdapters, value.players)
        writer.name("goalkeepers")
        TypenameNodeAdapter3.obj(true).list().toJson(writer, customScalarAdapters, value.goalkeepers)
    }
}
