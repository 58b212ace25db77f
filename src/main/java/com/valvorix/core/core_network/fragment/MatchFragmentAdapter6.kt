/*
 * Decodes and encodes the match teaser object MatchLiteTeaserDataFragment. Each of the fourteen
 * keys is matched by its position in RESPONSE_NAMES and fed to a scalar, enum or nested-object
 * adapter. The values gathered in locals go to the constructor once selectName stops matching
 * names. Five fields are required and throw through missingField when absent, while the rest stay
 * null. Writing emits all fourteen keys in RESPONSE_NAMES order, null values included.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableIntAdapter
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

object MatchFragmentAdapter6 : Adapter<MatchLiteTeaserDataFragment> {

    /**
     * The when branches below depend on this order: each key's index here is its branch number, so
     * "matchStatus" at position 7 lands in branch 7. Inserting or moving a name means renumbering
     * every branch after it.
     */
    private val RESPONSE_NAMES = listOf("id", "scheduledAtStamp", "away", "home", "currentMinuteMain",
            "currentMinuteOver", "isUserSubscribed", "matchStatus", "periodId", "dateOnly", "homeScore",
            "awayScore", "homePenaltyScore", "awayPenaltyScore")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            MatchLiteTeaserDataFragment {
        // Locals start null, so after the loop a null required field means its key never arrived.
        // Their declaration order differs from the key order and has no effect.
        var id: kotlin.String? = null
        var scheduledAtStamp: kotlin.Int? = null
        var isUserSubscribed: kotlin.Boolean? = null
        var away: MatchLiteTeaserDataFragment.Away? = null
        var home: MatchLiteTeaserDataFragment.Home? = null
        var currentMinuteMain: kotlin.Int? = null
        var currentMinuteOver: kotlin.Int? = null
        var matchStatus: MatchStatus? = null
        var periodId: StatPeriodId? = null
        var dateOnly: kotlin.Boolean? = null
        var homeScore: kotlin.Int? = null
        var awayScore: kotlin.Int? = null
        var homePenaltyScore: kotlin.Int? = null
        var awayPenaltyScore: kotlin.Int? = null
        while(true) {
            // A key that appears twice is read twice, and the later value overwrites the earlier
            // one. Any result not listed ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> scheduledAtStamp = IntAdapter.fromJson(reader, customScalarAdapters)
                // away and home are nested team objects, buffered by obj(true), and nullable()
                // lets either be JSON null.
                2 -> away = MatchTeamLiteDataAwayAdapter.obj(true).nullable()
                        .fromJson(reader, customScalarAdapters)
                3 -> home = MatchTeamLiteDataHomeAdapter.obj(true).nullable()
                        .fromJson(reader, customScalarAdapters)
                // The minute, score and penalty-score fields use NullableIntAdapter, so a JSON
                // null or a missing key leaves them null. scheduledAtStamp goes through IntAdapter
                // instead and has no null case.
                4 -> currentMinuteMain = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                5 -> currentMinuteOver = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                6 -> isUserSubscribed = BooleanAdapter.fromJson(reader, customScalarAdapters)
                7 -> matchStatus = MatchStatusAdapter.fromJson(reader, customScalarAdapters)
                // periodId's adapter is wrapped in nullable(), so a JSON null gives null;
                // matchStatus above has no such wrapper.
                8 -> periodId = StatPeriodIdAdapter.nullable().fromJson(reader, customScalarAdapters)
                9 -> dateOnly = BooleanAdapter.fromJson(reader, customScalarAdapters)
                10 -> homeScore = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                11 -> awayScore = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                12 -> homePenaltyScore = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                13 -> awayPenaltyScore = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only id, scheduledAtStamp, isUserSubscribed, matchStatus and dateOnly are checked. For
        // example, an object lacking "dateOnly" makes missingField throw even when the other
        // thirteen keys are present.
        return MatchLiteTeaserDataFragment(
                id = id ?: missingField(reader, "id"),
                scheduledAtStamp = scheduledAtStamp ?: missingField(reader, "scheduledAtStamp"),
                away = away,
                home = home,
                currentMinuteMain = currentMinuteMain,
                currentMinuteOver = currentMinuteOver,
                isUserSubscribed = isUserSubscribed ?: missingField(reader, "isUserSubscribed"),
                matchStatus = matchStatus ?: missingField(reader, "matchStatus"),
                periodId = periodId,
                dateOnly = dateOnly ?: missingField(reader, "dateOnly"),
                homeScore = homeScore,
                awayScore = awayScore,
                homePenaltyScore = homePenaltyScore,
                awayPenaltyScore = awayPenaltyScore
        )
    }

    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: MatchLiteTeaserDataFragment
    ) {
        // Keys are written in RESPONSE_NAMES order; the reader matches by name, so this order
        // affects only the output text and not whether it reads back.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("scheduledAtStamp")
        IntAdapter.toJson(writer, customScalarAdapters, value.scheduledAtStamp)
        writer.name("away")
        // The writer must mirror the reading wrappers, here obj(true).nullable() and below
        // nullable() for periodId, so null values come out as JSON null.
        MatchTeamLiteDataAwayAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.away)
        writer.name("home")
        MatchTeamLiteDataHomeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.home)
        writer.name("currentMinuteMain")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.currentMinuteMain)
        writer.name("currentMinuteOver")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.currentMinuteOver)
        writer.name("isUserSubscribed")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isUserSubscribed)
        writer.name("matchStatus")
        MatchStatusAdapter.toJson(writer, customScalarAdapters, value.matchStatus)
        writer.name("periodId")
        StatPeriodIdAdapter.nullable().toJson(writer, customScalarAdapters, value.periodId)
        writer.name("dateOnly")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.dateOnly)
        writer.name("homeScore")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.homeScore)
        writer.name("awayScore")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.awayScore)
        writer.name("homePenaltyScore")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.homePenaltyScore)
        writer.name("awayPenaltyScore")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.awayPenaltyScore)
    }
}
