/*
 * Converts the StatMatch object of GetMatchStatisticsTabDataQuery between JSON and its Kotlin
 * form. fromJson walks the object's keys once and routes each one to a scalar adapter, a plain
 * object adapter or a buffered fragment adapter. It then fails if id, matchStatus, season or
 * coverageLevel never arrived. toJson writes the same eleven keys in the order of RESPONSE_NAMES.
 * The other seven fields may be absent or null: home, away and the five fragment-backed fields all
 * pass through nullable(), while season does not.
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
import com.valvorix.core.core_network.GetMatchStatisticsTabDataQuery.Away
import com.valvorix.core.core_network.GetMatchStatisticsTabDataQuery.BestPlayersAtMoment
import com.valvorix.core.core_network.GetMatchStatisticsTabDataQuery.Home
import com.valvorix.core.core_network.GetMatchStatisticsTabDataQuery.Season
import com.valvorix.core.core_network.GetMatchStatisticsTabDataQuery.StatMatch
import com.valvorix.core.core_network.GetMatchStatisticsTabDataQuery.TeamAvgGameStat
import com.valvorix.core.core_network.GetMatchStatisticsTabDataQuery.TeamsConsolidatedStat
import com.valvorix.core.core_network.GetMatchStatisticsTabDataQuery.TeamsGoalsPerQuarter
import com.valvorix.core.core_network.GetMatchStatisticsTabDataQuery.Versus
import com.valvorix.core.core_network.type.MatchStatus
import com.valvorix.core.core_network.type.adapter.MatchStatusAdapter

object MatchAdapter6 : Adapter<StatMatch> {
    /**
     * The position of each name is the index that selectName returns, so these entries must stay
     * aligned with branches 0 to 10 in fromJson. For example, coverageLevel sits at position 10
     * and is read by IntAdapter.
     */
    private val RESPONSE_NAMES = listOf(
        "id",
        "matchStatus",
        "home",
        "away",
        "versus",
        "season",
        "teamsConsolidatedStat",
        "teamAvgGameStat",
        "bestPlayersAtMoment",
        "teamsGoalsPerQuarter",
        "coverageLevel",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatMatch {
        // All locals start as null, so that after the loop fromJson can tell which keys the
        // response actually carried.
        var id: String? = null
        var matchStatus: MatchStatus? = null
        var home: Home? = null
        var away: Away? = null
        var versus: Versus? = null
        var season: Season? = null
        var teamsConsolidatedStat: TeamsConsolidatedStat? = null
        var teamAvgGameStat: TeamAvgGameStat? = null
        var bestPlayersAtMoment: BestPlayersAtMoment? = null
        var teamsGoalsPerQuarter: TeamsGoalsPerQuarter? = null
        var coverageLevel: Int? = null
        // Keys can arrive in any order. The loop stops as soon as selectName returns a value
        // outside 0 to 10.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> matchStatus = MatchStatusAdapter.fromJson(reader, customScalarAdapters)
                2 -> home = StatTeamAdapter15.obj().nullable().fromJson(reader, customScalarAdapters)
                3 -> away = StatTeamAdapter14.obj().nullable().fromJson(reader, customScalarAdapters)
                // obj(true) buffers the nested object before handing it to the inner adapter. This
                // lets an adapter that rewinds the reader, as the typename-plus-fragment adapters
                // do, read the same object twice.
                4 -> versus = TypenameSecondFragmentAdapter.obj(true)
                    .nullable()
                    .fromJson(reader, customScalarAdapters)
                // season is read through obj() without nullable(), so a JSON null at this key is
                // not accepted.
                5 -> season = ShortNameAdapter2.obj().fromJson(reader, customScalarAdapters)
                6 -> teamsConsolidatedStat = TypedFragmentAdapter.obj(true)
                    .nullable()
                    .fromJson(reader, customScalarAdapters)
                7 -> teamAvgGameStat = TypenameFragmentTeamAvgGameStatAdapter.obj(true)
                    .nullable()
                    .fromJson(reader, customScalarAdapters)
                8 -> bestPlayersAtMoment = TypenameFragmentV1Adapter.obj(true)
                    .nullable()
                    .fromJson(reader, customScalarAdapters)
                9 -> teamsGoalsPerQuarter = NodeFragmentAdapter.obj(true)
                    .nullable()
                    .fromJson(reader, customScalarAdapters)
                10 -> coverageLevel = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField throws, so these four checks turn an absent required key into an error.
        // Past them, the values passed to StatMatch are known to be non-null. A present but null
        // home, away or fragment field is still accepted.
        if (id == null) missingField(reader, "id")
        if (matchStatus == null) missingField(reader, "matchStatus")
        if (season == null) missingField(reader, "season")
        if (coverageLevel == null) missingField(reader, "coverageLevel")
        return StatMatch(id, matchStatus, home, away, versus, season, teamsConsolidatedStat, teamAvgGameStat, bestPlayersAtMoment, teamsGoalsPerQuarter, coverageLevel)
    }

    /**
     * Writes into an object the caller has opened, using the same key order as RESPONSE_NAMES.
     * Nullable fields are written as JSON null rather than left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatMatch) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("matchStatus")
        MatchStatusAdapter.toJson(writer, customScalarAdapters, value.matchStatus)
        writer.name("home")
        StatTeamAdapter15.obj().nullable().toJson(writer, customScalarAdapters, value.home)
        writer.name("away")
        StatTeamAdapter14.obj().nullable().toJson(writer, customScalarAdapters, value.away)
        writer.name("versus")
        TypenameSecondFragmentAdapter.obj(true)
            .nullable()
            .toJson(writer, customScalarAdapters, value.versus)
        writer.name("season")
        ShortNameAdapter2.obj().toJson(writer, customScalarAdapters, value.season)
        writer.name("teamsConsolidatedStat")
        TypedFragmentAdapter.obj(true)
            .nullable()
            .toJson(writer, customScalarAdapters, value.teamsConsolidatedStat)
        writer.name("teamAvgGameStat")
        TypenameFragmentTeamAvgGameStatAdapter.obj(true)
            .nullable()
            .toJson(writer, customScalarAdapters, value.teamAvgGameStat)
        writer.name("bestPlayersAtMoment")
        TypenameFragmentV1Adapter.obj(true)
            .nullable()
            .toJson(writer, customScalarAdapters, value.bestPlayersAtMoment)
        writer.name("teamsGoalsPerQuarter")
        NodeFragmentAdapter.obj(true)
            .nullable()
            .toJson(writer, customScalarAdapters, value.teamsGoalsPerQuarter)
        writer.name("coverageLevel")
        IntAdapter.toJson(writer, customScalarAdapters, value.coverageLevel)
    }
}
