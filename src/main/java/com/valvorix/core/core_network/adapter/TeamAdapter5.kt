/*
 * Reads and writes GetTournamentTopPlayersStatsQuery.CurrentSeason, a record of id, shortName, a
 * nested tournament object and two arrays, players and goalkeepers. fromJson gathers keys as they
 * arrive and builds the result only after the loop ends, so key order in the JSON does not matter.
 * toJson writes the five keys in fieldNames order.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTournamentTopPlayersStatsQuery

object TeamAdapter5 : Adapter<GetTournamentTopPlayersStatsQuery.CurrentSeason> {
    /**
     * Each name's position is the branch number used in fromJson: 0 is id, up to 4 for
     * goalkeepers.
     */
    private val fieldNames = listOf("id", "shortName", "tournament", "players", "goalkeepers")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetTournamentTopPlayersStatsQuery.CurrentSeason {
        var _id: String? = null
        var _shortName: String? = null
        var _tournament: GetTournamentTopPlayersStatsQuery.Tournament? = null
        var _players: List<GetTournamentTopPlayersStatsQuery.Player>? = null
        var _goalkeepers: List<GetTournamentTopPlayersStatsQuery.Goalkeeper>? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> {
                    _id = StringAdapter.fromJson(reader, customScalarAdapters)
                }

                1 -> {
                    _shortName = StringAdapter.fromJson(reader, customScalarAdapters)
                }

                2 -> {
                    _tournament =
                        IdWrapperAdapter.obj().fromJson(reader, customScalarAdapters)
                }

                // list() reads a JSON array and applies the buffered object adapter to each
                // element. An empty array gives an empty list, which still counts as present.
                3 -> {
                    _players =
                        TypenameWithFragmentAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
                }

                4 -> {
                    _goalkeepers = TypenameEntityAdapter.obj(true).list()
                        .fromJson(reader, customScalarAdapters)
                }

                else -> break
            }
        }
        // Every field is required, so any key left null here makes missingField raise an error.
        // For example, a season with players but no goalkeepers key fails, while goalkeepers: []
        // passes.
        return GetTournamentTopPlayersStatsQuery.CurrentSeason(
            id = _id ?: missingField(reader, "id"),
            shortName = _shortName ?: missingField(
                reader,
                "shortName"
            ),
            tournament = _tournament ?: missingField(
                reader,
                "tournament"
            ),
            players = _players ?: missingField(reader, "players"),
            goalkeepers = _goalkeepers ?: missingField(
                reader,
                "goalkeepers"
            ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTournamentTopPlayersStatsQuery.CurrentSeason,
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("shortName")
        StringAdapter.toJson(writer, customScalarAdapters, value.shortName)
        writer.name("tournament")
        IdWrapperAdapter.obj()
            .toJson(writer, customScalarAdapters, value.tournament)
        // Both lists are written element by element through the same buffered adapters used for
        // reading, so one set of element adapters governs both directions.
        writer.name("players")
        TypenameWithFragmentAdapter.obj(true).list()
            .toJson(writer, customScalarAdapters, value.players)
        writer.name("goalkeepers")
        TypenameEntityAdapter.obj(true).list()
            .toJson(writer, customScalarAdapters, value.goalkeepers)
    }
}
