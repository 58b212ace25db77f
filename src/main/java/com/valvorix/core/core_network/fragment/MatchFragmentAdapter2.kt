/*
 * Reads and writes a PlayerMatchStatInfoFragment, a match record of eleven fields that mixes
 * scalars, enums and nested objects. fromJson collects each field into a nullable local as
 * selectName matches it, then checks the required ones and builds the fragment. toJson writes all
 * eleven fields in RESPONSE_NAMES order. Nested objects go through other adapters: away and home
 * through TypenameFragmentAdapter3 and TypenameFragmentAdapter5, and statListBlocks through
 * LogoStatAdapter.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.type.MatchStatus
import com.valvorix.core.core_network.type.StatPeriodId
import com.valvorix.core.core_network.type.adapter.StatPeriodIdAdapter

internal object MatchFragmentAdapter2: com.apollographql.apollo.api.Adapter<PlayerMatchStatInfoFragment> {
  /**
   * The position of each name is the index selectName returns, so it must match the branch numbers
   * in fromJson; for example, "periodId" at index 7 lands in branch 7.
   */
  private val RESPONSE_NAMES: List<String> = listOf("id", "currentMinute", "scheduledAtStamp",
      "hadPenalties", "away", "home", "matchStatus", "periodId", "dateOnly", "statListBlocks",
      "coverageLevel")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerMatchStatInfoFragment {
    var id: kotlin.String? = null
    var currentMinute: kotlin.String? = null
    var scheduledAtStamp: kotlin.Int? = null
    var hadPenalties: kotlin.Boolean? = null
    var away: PlayerMatchStatInfoFragment.Away? = null
    var home: MatchShortTeaserDataFragment.Home? = null
    var matchStatus: MatchStatus? = null
    var periodId: StatPeriodId? = null
    var dateOnly: kotlin.Boolean? = null
    var statListBlocks: List<PlayerMatchStatInfoFragment.StatListBlock>? = null
    var coverageLevel: kotlin.Int? = null

    // Fields may arrive in any order; each pass dispatches on the index of the current name, and
    // the loop stops on any other result.
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> currentMinute =
            StringAdapter.fromJson(reader, customScalarAdapters)

        2 -> scheduledAtStamp =
            IntAdapter.fromJson(reader, customScalarAdapters)

        3 -> hadPenalties =
            BooleanAdapter.fromJson(reader, customScalarAdapters)

        // obj(true) reads away as a buffered object, which lets the nested adapter rewind within
        // it, and nullable() accepts a JSON null, leaving away null.
        4 -> away =
            TypenameFragmentAdapter3.obj(true).nullable().fromJson(reader, customScalarAdapters)
        5 -> home =
            TypenameFragmentAdapter5.obj(true).nullable().fromJson(reader, customScalarAdapters)
        6 -> matchStatus = com.valvorix.core.core_network.type.adapter.MatchStatusAdapter.fromJson(reader, customScalarAdapters)
        // periodId is read through nullable(), so a null value is accepted; it is not among the
        // required fields checked below.
        7 -> periodId =
            StatPeriodIdAdapter.nullable().fromJson(reader, customScalarAdapters)

        8 -> dateOnly =
            BooleanAdapter.fromJson(reader, customScalarAdapters)

        // obj() makes LogoStatAdapter read each element as an object, and list() applies that to
        // every element of the JSON array; an empty array gives an empty list, which passes the
        // check below.
        9 -> statListBlocks =
            LogoStatAdapter.obj().list().fromJson(reader, customScalarAdapters)
        10 -> coverageLevel =
            IntAdapter.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }

    // Eight fields are required here; away, home and periodId are not checked and may reach the
    // constructor as null. Each missingField call throws, so the checked locals are non-null
    // afterwards.
    if (id == null) {
      com.apollographql.apollo.api.missingField(reader, "id")
    }

    if (currentMinute == null) {
      com.apollographql.apollo.api.missingField(reader, "currentMinute")
    }

    if (scheduledAtStamp == null) {
      com.apollographql.apollo.api.missingField(reader, "scheduledAtStamp")
    }

    if (hadPenalties == null) {
      com.apollographql.apollo.api.missingField(reader, "hadPenalties")
    }

    if (matchStatus == null) {
      com.apollographql.apollo.api.missingField(reader, "matchStatus")
    }

    if (dateOnly == null) {
      com.apollographql.apollo.api.missingField(reader, "dateOnly")
    }

    if (statListBlocks == null) {
      com.apollographql.apollo.api.missingField(reader, "statListBlocks")
    }

    if (coverageLevel == null) {
      com.apollographql.apollo.api.missingField(reader, "coverageLevel")
    }

    return PlayerMatchStatInfoFragment(
      id = id,
      currentMinute = currentMinute,
      scheduledAtStamp = scheduledAtStamp,
      hadPenalties = hadPenalties,
      away = away,
      home = home,
      matchStatus = matchStatus,
      periodId = periodId,
      dateOnly = dateOnly,
      statListBlocks = statListBlocks,
      coverageLevel = coverageLevel
    )
  }

  /**
   * Names are written in the same order as RESPONSE_NAMES, and nullable() writes a JSON null for
   * an absent away, home or periodId.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerMatchStatInfoFragment) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("currentMinute")
    StringAdapter.toJson(writer, customScalarAdapters, value.currentMinute)
    writer.name("scheduledAtStamp")
    IntAdapter.toJson(writer, customScalarAdapters, value.scheduledAtStamp)
    writer.name("hadPenalties")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hadPenalties)
    writer.name("away")
    TypenameFragmentAdapter3.obj(true).nullable().toJson(writer, customScalarAdapters,
        value.away)
    writer.name("home")
    TypenameFragmentAdapter5.obj(true).nullable().toJson(writer, customScalarAdapters,
        value.home)
    writer.name("matchStatus")
    com.valvorix.core.core_network.type.adapter.MatchStatusAdapter.toJson(writer, customScalarAdapters, value.matchStatus)
    writer.name("periodId")
    StatPeriodIdAdapter.nullable().toJson(writer, customScalarAdapters, value.periodId)
    writer.name("dateOnly")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.dateOnly)
    writer.name("statListBlocks")
    LogoStatAdapter.obj().list().toJson(writer, customScalarAdapters, value.statListBlocks)
    writer.name("coverageLevel")
    IntAdapter.toJson(writer, customScalarAdapters, value.coverageLevel)
  }
}
