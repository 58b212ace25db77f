/*
 * Converts a TableLineFragment to and from a flat JSON object of thirteen required fields:
 * outcome, rank change, played, points, rank, group name, goal figures, win, loss, draw and a
 * nested team. fromJson stores each value by its index in RESPONSE_NAMES and then builds the row,
 * failing through missingField on the first absent field. toJson writes the same names in the same
 * order, with team as a nested object through TableLineFragmentTeamAdapter.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object StandingRowAdapter : Adapter<TableLineFragment> {
    /**
     * Each name's position is the index matched in fromJson, for example rank is 4 and team is 12;
     * inserting a name shifts every later case, so the when branches must change with it.
     */
    private val RESPONSE_NAMES = listOf("current_outcome", "rankChange", "played", "points", "rank", "groupName", "goalDiff", "goalsAgainst", "goalsFor", "win", "loss", "draw", "team")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TableLineFragment {
        // All locals start null so the constructor can tell which fields never arrived.
        var _current_outcome: String? = null
        var _rankChange: Int? = null
        var _played: Int? = null
        var _points: Int? = null
        var _rank: Int? = null
        var _groupName: String? = null
        var _goalDiff: Int? = null
        var _goalsAgainst: Int? = null
        var _goalsFor: Int? = null
        var _win: Int? = null
        var _loss: Int? = null
        var _draw: Int? = null
        var _team: TableLineFragment.Team? = null
        // Fields may arrive in any order: for {"points":30,"rank":2}, selectName gives 3 then 4,
        // filling _points and _rank; the loop ends when the result matches no case.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _current_outcome = StringAdapter.fromJson(reader, customScalarAdapters)
                // A repeated key overwrites the earlier value, so the last occurrence of any field
                // wins.
                1 -> _rankChange = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> _played = IntAdapter.fromJson(reader, customScalarAdapters)
                3 -> _points = IntAdapter.fromJson(reader, customScalarAdapters)
                4 -> _rank = IntAdapter.fromJson(reader, customScalarAdapters)
                5 -> _groupName = StringAdapter.fromJson(reader, customScalarAdapters)
                6 -> _goalDiff = IntAdapter.fromJson(reader, customScalarAdapters)
                7 -> _goalsAgainst = IntAdapter.fromJson(reader, customScalarAdapters)
                8 -> _goalsFor = IntAdapter.fromJson(reader, customScalarAdapters)
                9 -> _win = IntAdapter.fromJson(reader, customScalarAdapters)
                10 -> _loss = IntAdapter.fromJson(reader, customScalarAdapters)
                11 -> _draw = IntAdapter.fromJson(reader, customScalarAdapters)
                // team is a nested object, so obj() handles its braces around
                // TableLineFragmentTeamAdapter.
                12 -> _team = TableLineFragmentTeamAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Arguments are checked top to bottom: a row lacking both played and draw fails naming
        // played, and no TableLineFragment is built until every field is present.
        return TableLineFragment(
            current_outcome = _current_outcome ?: missingField(reader, "current_outcome"),
            rankChange = _rankChange ?: missingField(reader, "rankChange"),
            played = _played ?: missingField(reader, "played"),
            points = _points ?: missingField(reader, "points"),
            rank = _rank ?: missingField(reader, "rank"),
            groupName = _groupName ?: missingField(reader, "groupName"),
            goalDiff = _goalDiff ?: missingField(reader, "goalDiff"),
            goalsAgainst = _goalsAgainst ?: missingField(reader, "goalsAgainst"),
            goalsFor = _goalsFor ?: missingField(reader, "goalsFor"),
            win = _win ?: missingField(reader, "win"),
            loss = _loss ?: missingField(reader, "loss"),
            draw = _draw ?: missingField(reader, "draw"),
            team = _team ?: missingField(reader, "team"),
        )
    }

    /**
     * No beginObject or endObject here: the caller opens the row object, and this writes its
     * thirteen keys in RESPONSE_NAMES order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TableLineFragment) {
        writer.name("current_outcome")
        StringAdapter.toJson(writer, customScalarAdapters, value.current_outcome)
        writer.name("rankChange")
        IntAdapter.toJson(writer, customScalarAdapters, value.rankChange)
        writer.name("played")
        IntAdapter.toJson(writer, customScalarAdapters, value.played)
        writer.name("points")
        IntAdapter.toJson(writer, customScalarAdapters, value.points)
        writer.name("rank")
        IntAdapter.toJson(writer, customScalarAdapters, value.rank)
        writer.name("groupName")
        StringAdapter.toJson(writer, customScalarAdapters, value.groupName)
        writer.name("goalDiff")
        IntAdapter.toJson(writer, customScalarAdapters, value.goalDiff)
        writer.name("goalsAgainst")
        IntAdapter.toJson(writer, customScalarAdapters, value.goalsAgainst)
        writer.name("goalsFor")
        IntAdapter.toJson(writer, customScalarAdapters, value.goalsFor)
        writer.name("win")
        IntAdapter.toJson(writer, customScalarAdapters, value.win)
        writer.name("loss")
        IntAdapter.toJson(writer, customScalarAdapters, value.loss)
        writer.name("draw")
        IntAdapter.toJson(writer, customScalarAdapters, value.draw)
        // team is written last, as a nested object matching how fromJson reads it.
        writer.name("team")
        TableLineFragmentTeamAdapter.obj().toJson(writer, customScalarAdapters, value.team)
    }
}
