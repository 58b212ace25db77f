/*
 * Converts MatchHomeTabDataQuery.StatMatch between JSON and its Kotlin model. fromJson collects
 * eighteen listed fields into nullable locals in one pass. It then rewinds the reader twice so
 * that BettingOddsAdapter and EventsAdapter can each parse their fragment from the same object,
 * and builds the model, throwing through missingField for any required field that never arrived.
 * toJson writes the same eighteen fields in FIELD_NAMES order and then lets the two fragment
 * adapters append their fields to the same object. Positions in FIELD_NAMES tie each key to its
 * when branch.
 */
package com.valvorix.core.core_network.adapter

import com.valvorix.core.core_network.adapter.TypenameAndFragmentAdapter2
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.MatchHomeTabDataQuery
import com.valvorix.core.core_network.fragment.BettingOddsAdapter
import com.valvorix.core.core_network.fragment.EventsAdapter
import com.valvorix.core.core_network.type.MatchStatus
import com.valvorix.core.core_network.type.adapter.MatchStatusAdapter

object MatchAdapter : Adapter<MatchHomeTabDataQuery.StatMatch> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchHomeTabDataQuery.StatMatch {
        // Every local starts null, so after the scan null means the key was absent: for required
        // fields that later triggers missingField, and for optional ones it becomes the model's
        // null.
        var typename: String? = null
        var tabs: List<MatchHomeTabDataQuery.Tab>? = null
        var home: MatchHomeTabDataQuery.Home? = null
        var away: MatchHomeTabDataQuery.Away? = null
        var round: MatchHomeTabDataQuery.Round? = null
        var versus: MatchHomeTabDataQuery.Versus? = null
        var referees: List<MatchHomeTabDataQuery.Referee?>? = null
        var venue: MatchHomeTabDataQuery.Venue? = null
        var season: MatchHomeTabDataQuery.Season? = null
        var scheduledAt: String? = null
        var dateOnly: Boolean? = null
        var attendance: Int? = null
        var matchStatus: MatchStatus? = null
        var scheduledAtStamp: Int? = null
        var hadPenalties: Boolean? = null
        var factoid: MatchHomeTabDataQuery.Factoid? = null
        var coverageLevel: Int? = null
        var bestPlayersAtMoment: MatchHomeTabDataQuery.BestPlayersAtMoment? = null
        while (true) {
            // selectName returns the key's position in FIELD_NAMES, so the key matchStatus yields
            // 12 and is decoded by MatchStatusAdapter; any result outside 0..17 ends the loop. A
            // key repeated in the JSON is decoded again and the later value wins.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                // Wrapper order matters: obj(true) reads each element as a buffered object, list()
                // expects an array of them, and the outer nullable() accepts a JSON null for the
                // whole array, while elements themselves may not be null.
                1 -> tabs = TypenameFragmentAdapter8.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                2 -> home = StatTeamAdapter17.obj(true).nullable().fromJson(reader, customScalarAdapters)
                3 -> away = StatTeamAdapter13.obj(true).nullable().fromJson(reader, customScalarAdapters)
                // round has no nullable() wrapper, so unlike home, away and versus it must be a
                // present object, and its absence is caught by missingField below.
                4 -> round = TypenameFragmentAdapter58.obj(true).fromJson(reader, customScalarAdapters)
                5 -> versus = TypenameV2FragmentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                // nullable() is applied both inside and outside list(), so the array may be null
                // and so may each referee within it, matching the element type of the referees
                // local.
                6 -> referees = TypenameWithMatchFragmentAdapter.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                7 -> venue = TypenameAndFragmentAdapter2.obj(true).nullable().fromJson(reader, customScalarAdapters)
                // season goes through obj() without the buffering flag, unlike the other nested
                // objects here, which pass true so their object is buffered and can be rewound
                // within.
                8 -> season = TournamentInfoAdapter2.obj().fromJson(reader, customScalarAdapters)
                9 -> scheduledAt = StringAdapter.fromJson(reader, customScalarAdapters)
                10 -> dateOnly = BooleanAdapter.fromJson(reader, customScalarAdapters)
                11 -> attendance = IntAdapter.fromJson(reader, customScalarAdapters)
                12 -> matchStatus = MatchStatusAdapter.fromJson(reader, customScalarAdapters)
                13 -> scheduledAtStamp = IntAdapter.fromJson(reader, customScalarAdapters)
                14 -> hadPenalties = BooleanAdapter.fromJson(reader, customScalarAdapters)
                15 -> factoid = TypenameAdapter4.obj(true).fromJson(reader, customScalarAdapters)
                16 -> coverageLevel = IntAdapter.fromJson(reader, customScalarAdapters)
                17 -> bestPlayersAtMoment = TypenameFragmentAdapter44.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Each fragment is read again from the start of the same object
        reader.rewind()
        val matchBettingOddsFragment = BettingOddsAdapter.fromJson(reader, customScalarAdapters)

        // BettingOddsAdapter has consumed the object, so the reader must be rewound again; without
        // this second rewind EventsAdapter would start at the end of the object instead of its
        // first key.
        reader.rewind()
        val matchEvents = EventsAdapter.fromJson(reader, customScalarAdapters)

        // Kotlin evaluates these arguments left to right, so the first absent required field in
        // this order is the one missingField throws for; tabs, home, away, versus, referees, venue
        // and bestPlayersAtMoment pass through as null.
        return MatchHomeTabDataQuery.StatMatch(
            typename = typename ?: missingField(reader, "__typename"),
            tabs = tabs,
            home = home,
            away = away,
            round = round ?: missingField(reader, "round"),
            versus = versus,
            referees = referees,
            venue = venue,
            season = season ?: missingField(reader, "season"),
            scheduledAt = scheduledAt ?: missingField(reader, "scheduledAt"),
            dateOnly = dateOnly ?: missingField(reader, "dateOnly"),
            attendance = attendance ?: missingField(reader, "attendance"),
            matchStatus = matchStatus ?: missingField(reader, "matchStatus"),
            scheduledAtStamp = scheduledAtStamp ?: missingField(reader, "scheduledAtStamp"),
            hadPenalties = hadPenalties ?: missingField(reader, "hadPenalties"),
            factoid = factoid ?: missingField(reader, "factoid"),
            coverageLevel = coverageLevel ?: missingField(reader, "coverageLevel"),
            bestPlayersAtMoment = bestPlayersAtMoment,
            matchBettingOddsFragment = matchBettingOddsFragment,
            matchEvents = matchEvents,
        )
    }

    @Suppress("NAME_SHADOWING")
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MatchHomeTabDataQuery.StatMatch
    ) {
        // Each property is copied to a local once and then written; the adapter chains below
        // mirror those in fromJson, so a value written here reads back into the same shape.
        val typename = value.typename
        val tabs = value.tabs
        val home = value.home
        val away = value.away
        val round = value.round
        val versus = value.versus
        val referees = value.referees
        val venue = value.venue
        val season = value.season
        val scheduledAt = value.scheduledAt
        val dateOnly = value.dateOnly
        val attendance = value.attendance
        val matchStatus = value.matchStatus
        val scheduledAtStamp = value.scheduledAtStamp
        val hadPenalties = value.hadPenalties
        val factoid = value.factoid
        val coverageLevel = value.coverageLevel
        val bestPlayersAtMoment = value.bestPlayersAtMoment
        val matchBettingOddsFragment = value.matchBettingOddsFragment
        val matchEvents = value.matchEvents
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, typename)
        writer.name("tabs")
        // A null tabs list is written as JSON null by the outer nullable(); otherwise each element
        // is written as an object inside an array.
        TypenameFragmentAdapter8.obj(true).list().nullable().toJson(writer, customScalarAdapters, tabs)
        writer.name("home")
        StatTeamAdapter17.obj(true).nullable().toJson(writer, customScalarAdapters, home)
        writer.name("away")
        StatTeamAdapter13.obj(true).nullable().toJson(writer, customScalarAdapters, away)
        writer.name("round")
        TypenameFragmentAdapter58.obj(true).toJson(writer, customScalarAdapters, round)
        writer.name("versus")
        TypenameV2FragmentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, versus)
        writer.name("referees")
        TypenameWithMatchFragmentAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, referees)
        writer.name("venue")
        TypenameAndFragmentAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters, venue)
        writer.name("season")
        TournamentInfoAdapter2.obj().toJson(writer, customScalarAdapters, season)
        writer.name("scheduledAt")
        StringAdapter.toJson(writer, customScalarAdapters, scheduledAt)
        writer.name("dateOnly")
        BooleanAdapter.toJson(writer, customScalarAdapters, dateOnly)
        writer.name("attendance")
        IntAdapter.toJson(writer, customScalarAdapters, attendance)
        writer.name("matchStatus")
        MatchStatusAdapter.toJson(writer, customScalarAdapters, matchStatus)
        writer.name("scheduledAtStamp")
        IntAdapter.toJson(writer, customScalarAdapters, scheduledAtStamp)
        writer.name("hadPenalties")
        BooleanAdapter.toJson(writer, customScalarAdapters, hadPenalties)
        writer.name("factoid")
        TypenameAdapter4.obj(true).toJson(writer, customScalarAdapters, factoid)
        writer.name("coverageLevel")
        IntAdapter.toJson(writer, customScalarAdapters, coverageLevel)
        writer.name("bestPlayersAtMoment")
        TypenameFragmentAdapter44.obj(true).nullable().toJson(writer, customScalarAdapters, bestPlayersAtMoment)
        // The fragment adapters get no writer.name call: they write their own keys into the
        // already open StatMatch object, which fromJson later recovers by rewinding.
        BettingOddsAdapter.toJson(writer, customScalarAdapters, matchBettingOddsFragment)
        EventsAdapter.toJson(writer, customScalarAdapters, matchEvents)
    }

    /**
     * Position carries meaning here: inserting or reordering a name shifts the indices the when
     * branches in fromJson depend on, so moving scheduledAt would route its value to a different
     * decoder.
     */
    private val FIELD_NAMES =
        listOf(
            "__typename",
            "tabs",
            "home",
            "away",
            "round",
            "versus",
            "referees",
            "venue",
            "season",
            "scheduledAt",
            "dateOnly",
            "attendance",
            "matchStatus",
            "scheduledAtStamp",
            "hadPenalties",
            "factoid",
            "coverageLevel",
            "bestPlayersAtMoment",
        )
}
