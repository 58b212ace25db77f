/*
 * Converts a StatMatch between JSON and its typed form. fromJson makes two passes over one object:
 * first it collects the selected fields, then it rewinds so ClubFriendlyStandingsAdapter reads the
 * same object for the fragment. toJson writes the fields and then the fragment's fields into one
 * object that the caller has opened. Four fields are required and three may be null.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetMatchTableTabDataQuery
import com.valvorix.core.core_network.fragment.ClubFriendlyStandingsAdapter

object TournamentMatchAdapter : Adapter<GetMatchTableTabDataQuery.StatMatch> {
    /**
     * A name's position in this list is its branch number in the when inside fromJson, so the two
     * must stay in step.
     */
    private val RESPONSE_NAMES =
        listOf("__typename", "friendly", "round", "season", "home", "away", "teamsPromotion")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchTableTabDataQuery.StatMatch {
        var __typename: String? = null
        var friendly: Boolean? = null
        var round: GetMatchTableTabDataQuery.Round? = null
        var season: GetMatchTableTabDataQuery.Season? = null
        var home: GetMatchTableTabDataQuery.Home? = null
        var away: GetMatchTableTabDataQuery.Away? = null
        var teamsPromotion: GetMatchTableTabDataQuery.TeamsPromotion? = null
        while (true) {
            // selectName yields the index of a listed key, and any other result ends the scan.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> friendly = BooleanAdapter.fromJson(reader, customScalarAdapters)
                // round and season go through buffered adapters, which lets each inner adapter
                // rewind within its own nested object.
                2 -> round = TypenameWrapperAdapter
                    .obj(true)
                    .fromJson(reader, customScalarAdapters)
                3 -> season = TournamentStageAdapter
                    .obj(true)
                    .fromJson(reader, customScalarAdapters)
                // home and away use unbuffered obj(), and nullable() turns a JSON null into a null
                // property.
                4 -> home = TeamFieldAdapter
                    .obj()
                    .nullable()
                    .fromJson(reader, customScalarAdapters)
                5 -> away = TeamAdapter4
                    .obj()
                    .nullable()
                    .fromJson(reader, customScalarAdapters)
                6 -> teamsPromotion = TypenameFragmentTeamsPromotionAdapter
                    .obj(true)
                    .nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The loop has already consumed the object's keys, so rewind returns to the first key and
        // the fragment adapter can read every field again.
        reader.rewind()
        val matchTeamsFriendlyStandingsFragment = ClubFriendlyStandingsAdapter.fromJson(reader, customScalarAdapters)
        // The required checks run only after the fragment has been read, so a missing friendly
        // still throws, but only after that second pass.
        return GetMatchTableTabDataQuery.StatMatch(
            typename = __typename ?: missingField(reader, "__typename"),
            friendly = friendly ?: missingField(reader, "friendly"),
            round = round ?: missingField(reader, "round"),
            season = season ?: missingField(reader, "season"),
            home = home,
            away = away,
            teamsPromotion = teamsPromotion,
            matchTeamsFriendlyStandingsFragment = matchTeamsFriendlyStandingsFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetMatchTableTabDataQuery.StatMatch,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        writer.name("friendly")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.friendly)
        writer.name("round")
        TypenameWrapperAdapter
            .obj(true)
            .toJson(writer, customScalarAdapters, value.round)
        writer.name("season")
        TournamentStageAdapter
            .obj(true)
            .toJson(writer, customScalarAdapters, value.season)
        // A null home is written as JSON null rather than left out.
        writer.name("home")
        TeamFieldAdapter
            .obj()
            .nullable()
            .toJson(writer, customScalarAdapters, value.home)
        writer.name("away")
        TeamAdapter4
            .obj()
            .nullable()
            .toJson(writer, customScalarAdapters, value.away)
        writer.name("teamsPromotion")
        TypenameFragmentTeamsPromotionAdapter
            .obj(true)
            .nullable()
            .toJson(writer, customScalarAdapters, value.teamsPromotion)
        // The fragment's fields are appended inside the same object, after the fields above, with
        // no key of their own wrapping them.
        ClubFriendlyStandingsAdapter.toJson(
            writer,
            customScalarAdapters,
            value.matchTeamsFriendlyStandingsFragment
        )
    }
}
