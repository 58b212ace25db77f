/*
 * Reads and writes a StatSeason from GetTeamsPerGameRankStatsQuery: two strings, a tournament
 * object and a list of per-game team ranking stats. fromJson keeps one nullable slot for each name
 * in RESPONSE_NAMES and assigns whichever value arrives, so the JSON may list the keys in any
 * order. All four are required only after the object ends. toJson writes them in the fixed order
 * of RESPONSE_NAMES.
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
import com.valvorix.core.core_network.GetTeamsPerGameRankStatsQuery.RankingTeamStatPerGame
import com.valvorix.core.core_network.GetTeamsPerGameRankStatsQuery.StatSeason
import com.valvorix.core.core_network.GetTeamsPerGameRankStatsQuery.Tournament

object RankingTeamAdapter : Adapter<StatSeason> {
    /**
     * Each name's position here is the index that selectName returns, so reordering this list
     * means renumbering the when branches below.
     */
    private val RESPONSE_NAMES = listOf("id", "shortName", "tournament", "rankingTeamStatPerGame")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): StatSeason {
        var _id: String? = null
        var _shortName: String? = null
        var _tournament: Tournament? = null
        var _rankingTeamStatPerGame: List<RankingTeamStatPerGame>? = null
        while (true) {
            // For {"tournament":{...},"id":"7","shortName":"X","rankingTeamStatPerGame":[]} the
            // calls return 2, 0, 1, 3 and then -1, which fills each slot once before the break.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _shortName = StringAdapter.fromJson(reader, customScalarAdapters)
                2 ->
                    _tournament =
                        IdWrapperAdapter2.obj().fromJson(reader, customScalarAdapters)

                3 ->
                    _rankingTeamStatPerGame =
                        RankingTeamStatPerGameAdapter.obj(true).list()
                            .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // An absent key throws through missingField. The checks run in argument order, so when
        // several keys are absent the one reported is the first of id, shortName, tournament,
        // rankingTeamStatPerGame.
        return StatSeason(
            id = _id ?: missingField(reader, "id"),
            shortName = _shortName ?: missingField(reader, "shortName"),
            tournament = _tournament ?: missingField(reader, "tournament"),
            rankingTeamStatPerGame =
                _rankingTeamStatPerGame ?: missingField(
                    reader,
                    "rankingTeamStatPerGame",
                ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: StatSeason,
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("shortName")
        StringAdapter.toJson(writer, customScalarAdapters, value.shortName)
        writer.name("tournament")
        IdWrapperAdapter2.obj().toJson(writer, customScalarAdapters, value.tournament)
        writer.name("rankingTeamStatPerGame")
        RankingTeamStatPerGameAdapter.obj(true).list()
            .toJson(writer, customScalarAdapters, value.rankingTeamStatPerGame)
    }
}
