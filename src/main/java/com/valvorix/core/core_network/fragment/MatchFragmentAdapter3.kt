/*
 * Maps one JSON object to a MatchShortTeaserDataFragment and back, covering twelve fields.
 * fromJson collects them in any order into nullable locals, then requires eight of them, while
 * away, home, inFavorites and periodId may stay null. MatchStatus and StatPeriodId values go
 * through their own adapters, the two team objects through TypenameWithFactoidAdapter and
 * TypenameRefAdapter, and scalars through the library adapters. toJson writes all twelve names in
 * RESPONSE_KEYS order, including nulls.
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

object MatchFragmentAdapter3 : Adapter<MatchShortTeaserDataFragment> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): MatchShortTeaserDataFragment {
        var _id: String? = null
        var _currentMinute: String? = null
        var _scheduledAtStamp: Int? = null
        // Held under this name but read from and written to the JSON key "hadPenalties".
        var _isHadPenalties: Boolean? = null
        var _roundName: String? = null
        var _away: MatchShortTeaserDataFragment.Away? = null
        var _home: MatchShortTeaserDataFragment.Home? = null
        var _inFavorites: Boolean? = null
        var _isUserSubscribed: Boolean? = null
        var _matchStatus: MatchStatus? = null
        var _periodId: StatPeriodId? = null
        // Likewise stored here but keyed "dateOnly" in the JSON.
        var _isDateOnly: Boolean? = null
        // The branch number is the index in RESPONSE_KEYS, so "matchStatus" yields 9 and
        // "dateOnly" yields 11; any result outside 0 to 11 ends the loop.
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _currentMinute = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _scheduledAtStamp = IntAdapter.fromJson(reader, customScalarAdapters)
                3 -> _isHadPenalties = BooleanAdapter.fromJson(reader, customScalarAdapters)
                4 -> _roundName = StringAdapter.fromJson(reader, customScalarAdapters)
                // away and home use obj(true), the buffered form of the object wrapper, and
                // nullable(), so a JSON null yields null instead of an error.
                5 -> _away = TypenameWithFactoidAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                6 -> _home = TypenameRefAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                // NullableBooleanAdapter accepts JSON null here, unlike isUserSubscribed, which
                // uses BooleanAdapter and is also checked for null below.
                7 -> _inFavorites = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                8 -> _isUserSubscribed = BooleanAdapter.fromJson(reader, customScalarAdapters)
                9 -> _matchStatus = MatchStatusAdapter.fromJson(reader, customScalarAdapters)
                10 -> _periodId = StatPeriodIdAdapter.nullable().fromJson(reader, customScalarAdapters)
                11 -> _isDateOnly = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Eight fields are required; missingField throws on the first one absent, reporting its
        // JSON key, which is why hadPenalties and dateOnly are named by key rather than by local
        // variable.
        if (_id == null) {
            missingField(reader, "id")
        }
        if (_currentMinute == null) {
            missingField(reader, "currentMinute")
        }
        if (_scheduledAtStamp == null) {
            missingField(reader, "scheduledAtStamp")
        }
        if (_isHadPenalties == null) {
            missingField(reader, "hadPenalties")
        }
        if (_roundName == null) {
            missingField(reader, "roundName")
        }
        if (_isUserSubscribed == null) {
            missingField(reader, "isUserSubscribed")
        }
        if (_matchStatus == null) {
            missingField(reader, "matchStatus")
        }
        if (_isDateOnly == null) {
            missingField(reader, "dateOnly")
        }
        // Arguments follow the same order as RESPONSE_KEYS; the four unchecked values may be null.
        return MatchShortTeaserDataFragment(_id, _currentMinute, _scheduledAtStamp, _isHadPenalties, _roundName, _away,
        _home, _inFavorites, _isUserSubscribed, _matchStatus, _periodId, _isDateOnly)
    }

    /**
     * Writes into an object the caller has already opened; nullable wrappers emit JSON null for
     * absent away, home or periodId rather than skipping the name.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MatchShortTeaserDataFragment
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("currentMinute")
        StringAdapter.toJson(writer, customScalarAdapters, value.currentMinute)
        writer.name("scheduledAtStamp")
        IntAdapter.toJson(writer, customScalarAdapters, value.scheduledAtStamp)
        writer.name("hadPenalties")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hadPenalties)
        writer.name("roundName")
        StringAdapter.toJson(writer, customScalarAdapters, value.roundName)
        writer.name("away")
        TypenameWithFactoidAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.away)
        writer.name("home")
        TypenameRefAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.home)
        writer.name("inFavorites")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.inFavorites)
        writer.name("isUserSubscribed")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isUserSubscribed)
        writer.name("matchStatus")
        MatchStatusAdapter.toJson(writer, customScalarAdapters, value.matchStatus)
        writer.name("periodId")
        StatPeriodIdAdapter.nullable().toJson(writer, customScalarAdapters, value.periodId)
        writer.name("dateOnly")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.dateOnly)
    }

    /**
     * Twelve names; their index order must stay aligned with the fromJson branches.
     */
    private val RESPONSE_KEYS = listOf<String>("id", "currentMinute", "scheduledAtStamp", "hadPenalties", "roundName", "away", "home", "inFavorites", "isUserSubscribed", "matchStatus", "periodId", "dateOnly")
}
