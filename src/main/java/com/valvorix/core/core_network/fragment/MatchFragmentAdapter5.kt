/*
 * Parses and writes the bracket match object as BracketMatchFragment. fromJson collects ten fields
 * into local variables, picking each one by its position in RESPONSE_NAMES, then checks the three
 * required ones and builds the fragment. toJson writes the same ten keys back in the same order.
 * The nested home and away objects go to CustomTabAdapter and TypenameWrapperAdapter6, the two
 * enums to StatWinnerAdapter and MatchStatusAdapter, and the four scores to NullableIntAdapter.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.type.MatchStatus
import com.valvorix.core.core_network.type.StatWinner
import com.valvorix.core.core_network.type.adapter.MatchStatusAdapter
import com.valvorix.core.core_network.type.adapter.StatWinnerAdapter

object MatchFragmentAdapter5 : Adapter<BracketMatchFragment> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BracketMatchFragment {
    // Every local starts as null, so a key that never appears in the object leaves its value null.
    // Only id, scheduledAt and matchStatus are rejected in that case.
    var id: String? = null
    var scheduledAt: String? = null
    var winnerType: StatWinner? = null
    var home: BracketMatchFragment.Home? = null
    var homeScore: Int? = null
    var homePenaltyScore: Int? = null
    var awayScore: Int? = null
    var awayPenaltyScore: Int? = null
    var away: BracketMatchFragment.Away? = null
    var matchStatus: MatchStatus? = null
    while (true) {
      // selectName returns the key's index in RESPONSE_NAMES. For example, "awayScore" yields 6
      // and is read as a nullable Int. Any result outside 0 to 9 ends the loop, and a repeated key
      // simply overwrites the earlier value.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> scheduledAt = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> winnerType = StatWinnerAdapter.nullable().fromJson(reader, customScalarAdapters)
        // obj(true) asks for the nested home object to be buffered before CustomTabAdapter reads
        // it. nullable() lets a JSON null come back as a null home instead of being passed to that
        // adapter.
        3 -> home = CustomTabAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        4 -> homeScore = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        5 -> homePenaltyScore = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        6 -> awayScore = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        7 -> awayPenaltyScore = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        8 -> away = TypenameWrapperAdapter6.obj(true).nullable().fromJson(reader, customScalarAdapters)
        // Unlike winnerType, matchStatus is read without a nullable() wrapper, which matches the
        // required check below.
        9 -> matchStatus = MatchStatusAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // missingField throws, so reaching the constructor means id, scheduledAt and matchStatus were
    // all found. The scores, teams and winnerType stay optional.
    if (id == null) {
      missingField(reader, "id")
    }
    if (scheduledAt == null) {
      missingField(reader, "scheduledAt")
    }
    if (matchStatus == null) {
      missingField(reader, "matchStatus")
    }
    return BracketMatchFragment(
        id = id,
        scheduledAt = scheduledAt,
        winnerType = winnerType,
        home = home,
        homeScore = homeScore,
        homePenaltyScore = homePenaltyScore,
        awayScore = awayScore,
        awayPenaltyScore = awayPenaltyScore,
        away = away,
        matchStatus = matchStatus
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BracketMatchFragment
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("scheduledAt")
    StringAdapter.toJson(writer, customScalarAdapters, value.scheduledAt)
    // Nullable fields are still written with their key, so a null winner, score or team is emitted
    // as an explicit JSON null rather than left out.
    writer.name("winnerType")
    StatWinnerAdapter.nullable().toJson(writer, customScalarAdapters, value.winnerType)
    writer.name("home")
    CustomTabAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.home)
    writer.name("homeScore")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.homeScore)
    writer.name("homePenaltyScore")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.homePenaltyScore)
    writer.name("awayScore")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.awayScore)
    writer.name("awayPenaltyScore")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.awayPenaltyScore)
    writer.name("away")
    TypenameWrapperAdapter6.obj(true).nullable().toJson(writer, customScalarAdapters, value.away)
    writer.name("matchStatus")
    MatchStatusAdapter.toJson(writer, customScalarAdapters, value.matchStatus)
  }

  /**
   * These positions are the numbers matched in fromJson. Inserting or reordering a name shifts
   * every later branch, so both places must change together.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "scheduledAt",
      "winnerType",
      "home",
      "homeScore",
      "homePenaltyScore",
      "awayScore",
      "awayPenaltyScore",
      "away",
      "matchStatus"
  )
}
