/*
 * Converts a match's JSON object to and from MatchShortDataFragment. fromJson first walks the
 * object once and picks fourteen named fields into local variables. It then rewinds the reader and
 * hands the same object to BettingOddsAdapter, whose result fills the last constructor slot. A
 * required field that never appeared makes missingField throw, while away, home, inFavorites and
 * periodId may stay null. toJson writes the same fields in the same order and then lets
 * BettingOddsAdapter append its own fields to that object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.type.MatchStatus
import com.valvorix.core.core_network.type.StatPeriodId
import com.valvorix.core.core_network.type.adapter.MatchStatusAdapter
import com.valvorix.core.core_network.type.adapter.StatPeriodIdAdapter

object MatchFragmentAdapter : Adapter<MatchShortDataFragment> {
    /**
     * Each name's position in this list is the number selectName returns, so the when branches
     * below depend on this exact order; for example the key "home" yields 8.
     */
    private val RESPONSE_NAMES =
        listOf(
            "__typename",
            "id",
            "currentMinute",
            "scheduledAtStamp",
            "hadPenalties",
            "isUserSubscribed",
            "roundName",
            "away",
            "home",
            "inFavorites",
            "matchStatus",
            "periodId",
            "dateOnly",
            "season",
        )

    /**
     * Expects the reader to be already inside the object, since it never calls beginObject or
     * endObject itself. The JSON key isUserSubscribed lands in the local userSubscribed.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchShortDataFragment {
        var typename: String? = null
        var id: String? = null
        var currentMinute: String? = null
        var scheduledAtStamp: Int? = null
        var hadPenalties: Boolean? = null
        var userSubscribed: Boolean? = null
        var roundName: String? = null
        var away: MatchShortDataFragment.Away? = null
        var home: MatchShortDataFragment.Home? = null
        var inFavorites: Boolean? = null
        var matchStatus: MatchStatus? = null
        var periodId: StatPeriodId? = null
        var dateOnly: Boolean? = null
        var season: MatchShortDataFragment.Season? = null

        // Fields may arrive in any order, and each known name is decoded by its matching adapter.
        // Any selectName result outside 0..13 ends the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> currentMinute = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> scheduledAtStamp = IntAdapter.fromJson(reader, customScalarAdapters)
                4 -> hadPenalties = BooleanAdapter.fromJson(reader, customScalarAdapters)
                5 -> userSubscribed = BooleanAdapter.fromJson(reader, customScalarAdapters)
                6 -> roundName = StringAdapter.fromJson(reader, customScalarAdapters)
                // obj(true) buffers the nested object so its adapter can read it more than once,
                // and nullable() turns a JSON null into a null away.
                7 -> away = TypenameAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                8 -> home = NodeWrapperAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                // Unlike hadPenalties, a JSON null here is accepted and kept as null.
                9 -> inFavorites = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                10 -> matchStatus = MatchStatusAdapter.fromJson(reader, customScalarAdapters)
                11 -> periodId = StatPeriodIdAdapter.nullable().fromJson(reader, customScalarAdapters)
                12 -> dateOnly = BooleanAdapter.fromJson(reader, customScalarAdapters)
                // Unlike away and home, season is neither buffered nor nullable.
                13 -> season = TournamentFieldAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Read the same object again for the fragment's own fields
        reader.rewind()
        // The rewind must come after the loop, because BettingOddsAdapter reads from the object's
        // first key again and can pick up keys the loop already consumed.
        val matchBettingOddsFragment = BettingOddsAdapter.fromJson(reader, customScalarAdapters)

        // Argument order must match the constructor. Each missingField call throws for an absent
        // required key, so a response without dateOnly fails here instead of building a partial
        // object.
        return MatchShortDataFragment(
            typename ?: missingField(reader, "__typename"),
            id ?: missingField(reader, "id"),
            currentMinute ?: missingField(reader, "currentMinute"),
            scheduledAtStamp ?: missingField(reader, "scheduledAtStamp"),
            hadPenalties ?: missingField(reader, "hadPenalties"),
            userSubscribed ?: missingField(reader, "isUserSubscribed"),
            roundName ?: missingField(reader, "roundName"),
            away,
            home,
            inFavorites,
            matchStatus ?: missingField(reader, "matchStatus"),
            periodId,
            dateOnly ?: missingField(reader, "dateOnly"),
            season ?: missingField(reader, "season"),
            matchBettingOddsFragment,
        )
    }

    /**
     * Writes names and values only, so the caller must wrap this call in beginObject and
     * endObject.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchShortDataFragment) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("currentMinute")
        StringAdapter.toJson(writer, customScalarAdapters, value.currentMinute)
        writer.name("scheduledAtStamp")
        IntAdapter.toJson(writer, customScalarAdapters, value.scheduledAtStamp)
        writer.name("hadPenalties")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hadPenalties)
        writer.name("isUserSubscribed")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isUserSubscribed)
        writer.name("roundName")
        StringAdapter.toJson(writer, customScalarAdapters, value.roundName)
        writer.name("away")
        TypenameAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.away)
        writer.name("home")
        NodeWrapperAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.home)
        writer.name("inFavorites")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.inFavorites)
        writer.name("matchStatus")
        MatchStatusAdapter.toJson(writer, customScalarAdapters, value.matchStatus)
        writer.name("periodId")
        StatPeriodIdAdapter.nullable().toJson(writer, customScalarAdapters, value.periodId)
        writer.name("dateOnly")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.dateOnly)
        writer.name("season")
        TournamentFieldAdapter.obj().toJson(writer, customScalarAdapters, value.season)
        // No name is written before this call, so the odds fragment's fields are merged flat into
        // the same object instead of being nested under a key.
        BettingOddsAdapter.toJson(writer, customScalarAdapters, value.matchBettingOddsFragment)
    }
}
