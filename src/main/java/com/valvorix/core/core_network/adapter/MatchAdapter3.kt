/*
 * Maps the "StatMatch" selection of IdSourceData between JSON and its model: a match with
 * scheduling, status, live-minute and subscription data, plus a nested tournament round, related
 * match, season, both sides and an event list. fromJson fills one nullable local per field as
 * names arrive in any order, then enforces the ten required fields. toJson emits all eighteen
 * names in RESPONSE_NAMES order. Nested objects go through other adapters wrapped by obj(), so
 * each of those reads or writes its own braces, while nullable() turns JSON null into a Kotlin
 * null.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.IdSourceData
import com.valvorix.core.core_network.type.MatchStatus
import com.valvorix.core.core_network.type.StatPeriodId
import com.valvorix.core.core_network.type.adapter.MatchStatusAdapter
import com.valvorix.core.core_network.type.adapter.StatPeriodIdAdapter

object MatchAdapter3 : Adapter<IdSourceData.StatMatch> {
    /**
     * The position of each name is the branch number in fromJson: "matchStatus" sits at index 3,
     * so reading that key runs branch 3 and MatchStatusAdapter. Inserting a name in the middle of
     * the list would shift every later index, so each later branch would have to be renumbered to
     * match.
     */
    private val RESPONSE_NAMES =
        listOf(
            "id",
            "existsBroadcast",
            "scheduledAtStamp",
            "matchStatus",
            "periodId",
            "currentMinute",
            "hadPenalties",
            "isUserSubscribed",
            "currentMinuteMain",
            "currentMinuteOver",
            "roundName",
            "dateOnly",
            "tournamentRound",
            "relatedMatch",
            "season",
            "away",
            "home",
            "events",
        )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): IdSourceData.StatMatch {
        // Every local starts as null, so after the loop a null means the key never appeared or,
        // for the nullable fields, was JSON null. A key seen twice keeps its last value.
        var id: String? = null
        var existsBroadcast: Boolean? = null
        var scheduledAtStamp: Int? = null
        var matchStatus: MatchStatus? = null
        var periodId: StatPeriodId? = null
        var currentMinute: String? = null
        var hadPenalties: Boolean? = null
        var isUserSubscribed: Boolean? = null
        var currentMinuteMain: Int? = null
        var currentMinuteOver: Int? = null
        var roundName: String? = null
        var dateOnly: Boolean? = null
        var tournamentRound: IdSourceData.TournamentRound? = null
        var relatedMatch: IdSourceData.RelatedMatch? = null
        var season: IdSourceData.Season? = null
        var away: IdSourceData.AwayDetails? = null
        var home: IdSourceData.HomeDetails? = null
        var events: kotlin.collections.List<IdSourceData.Event?>? = null

        // The loop runs until selectName returns an index outside the list, which the else branch
        // treats as the end of the object's fields.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> existsBroadcast = BooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> scheduledAtStamp = IntAdapter.fromJson(reader, customScalarAdapters)
                3 -> matchStatus = MatchStatusAdapter.fromJson(reader, customScalarAdapters)
                // Unlike matchStatus, periodId is wrapped in nullable(), so a JSON null yields a
                // null periodId instead of reaching the enum adapter.
                4 -> periodId = StatPeriodIdAdapter.nullable().fromJson(reader, customScalarAdapters)
                5 -> currentMinute = StringAdapter.fromJson(reader, customScalarAdapters)
                6 -> hadPenalties = BooleanAdapter.fromJson(reader, customScalarAdapters)
                7 -> isUserSubscribed = BooleanAdapter.fromJson(reader, customScalarAdapters)
                // NullableIntAdapter accepts JSON null for the two minute counters, and neither is
                // checked after the loop, so both may stay null.
                8 -> currentMinuteMain = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                9 -> currentMinuteOver = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                10 -> roundName = StringAdapter.fromJson(reader, customScalarAdapters)
                11 -> dateOnly = BooleanAdapter.fromJson(reader, customScalarAdapters)
                12 -> tournamentRound = NumberAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                13 -> relatedMatch = MatchAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                // season is the only nested object read without nullable(), and it is also among
                // the required checks below.
                14 -> season = TournamentAdapter2.obj().fromJson(reader, customScalarAdapters)
                15 -> away = TeamScoreAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                16 -> home = TeamScoreAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                // The result has two levels of nullability. A JSON null for "events" gives a null
                // list, while [null, {...}] gives a two-element list whose first entry is null;
                // each non-null entry is an object read by StatEntryAdapter.
                17 -> events = StatEntryAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Each missingField call throws, so the first absent required field aborts parsing, and
        // passing these checks smart-casts the locals to non-null for the constructor. periodId,
        // the two minute counters, tournamentRound, relatedMatch, away, home and events have no
        // check and may be null.
        if (id == null) missingField(reader, "id")
        if (existsBroadcast == null) missingField(reader, "existsBroadcast")
        if (scheduledAtStamp == null) missingField(reader, "scheduledAtStamp")
        if (matchStatus == null) missingField(reader, "matchStatus")
        if (currentMinute == null) missingField(reader, "currentMinute")
        if (hadPenalties == null) missingField(reader, "hadPenalties")
        if (isUserSubscribed == null) missingField(reader, "isUserSubscribed")
        if (roundName == null) missingField(reader, "roundName")
        if (dateOnly == null) missingField(reader, "dateOnly")
        if (season == null) missingField(reader, "season")
        return IdSourceData.StatMatch(
            id = id,
            existsBroadcast = existsBroadcast,
            scheduledAtStamp = scheduledAtStamp,
            matchStatus = matchStatus,
            periodId = periodId,
            currentMinute = currentMinute,
            hadPenalties = hadPenalties,
            isUserSubscribed = isUserSubscribed,
            currentMinuteMain = currentMinuteMain,
            currentMinuteOver = currentMinuteOver,
            roundName = roundName,
            dateOnly = dateOnly,
            tournamentRound = tournamentRound,
            relatedMatch = relatedMatch,
            season = season,
            away = away,
            home = home,
            events = events,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: IdSourceData.StatMatch,
    ) {
        // Fields are written in RESPONSE_NAMES order, each as a name followed by its value.
        // Nullable fields use the same wrapped adapters as reading, so a null value is written as
        // JSON null.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("existsBroadcast")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.existsBroadcast)
        writer.name("scheduledAtStamp")
        IntAdapter.toJson(writer, customScalarAdapters, value.scheduledAtStamp)
        writer.name("matchStatus")
        MatchStatusAdapter.toJson(writer, customScalarAdapters, value.matchStatus)
        writer.name("periodId")
        StatPeriodIdAdapter.nullable().toJson(writer, customScalarAdapters, value.periodId)
        writer.name("currentMinute")
        StringAdapter.toJson(writer, customScalarAdapters, value.currentMinute)
        writer.name("hadPenalties")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hadPenalties)
        writer.name("isUserSubscribed")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isUserSubscribed)
        writer.name("currentMinuteMain")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.currentMinuteMain)
        writer.name("currentMinuteOver")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.currentMinuteOver)
        writer.name("roundName")
        StringAdapter.toJson(writer, customScalarAdapters, value.roundName)
        writer.name("dateOnly")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.dateOnly)
        writer.name("tournamentRound")
        NumberAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.tournamentRound)
        writer.name("relatedMatch")
        MatchAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.relatedMatch)
        writer.name("season")
        TournamentAdapter2.obj().toJson(writer, customScalarAdapters, value.season)
        writer.name("away")
        TeamScoreAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.away)
        writer.name("home")
        TeamScoreAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.home)
        writer.name("events")
        StatEntryAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.events)
    }
}
