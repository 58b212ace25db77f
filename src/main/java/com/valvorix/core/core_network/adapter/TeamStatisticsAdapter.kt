/*
 * Converts the Squad object of GetTeamCostQuery between JSON and Kotlin. fromJson gathers seven
 * keys, in any order, into nullable locals. It then enforces the two required ones, averageAge and
 * players, and passes the other five through as nullable. Nested values go to YearsMonthsAdapter,
 * CareerAdapter per list element, InsightsAdapter and NullableIntAdapter. toJson writes all seven
 * keys in RESPONSE_NAMES order, nulls included.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamCostQuery

@Suppress("NAME_SHADOWING")
internal object TeamStatisticsAdapter : Adapter<GetTeamCostQuery.Squad> {

  /**
   * Each name's position is the index the when branches below match on, so reordering or inserting
   * a name means renumbering those branches.
   */
  val RESPONSE_NAMES = listOf(
          "averageAge",
          "players",
          "financials",
          "placeInHomeTournamentByAnnualGross",
          "placeInTop5TournamentsByAnnualGross",
          "placeInHomeTournamentByMarketValue",
          "placeInTop5TournamentsByMarketValue",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamCostQuery.Squad {
    var averageAge: GetTeamCostQuery.AverageAge? = null
    var players: List<GetTeamCostQuery.Player>? = null
    var financials: GetTeamCostQuery.Financials? = null
    var placeInHomeTournamentByAnnualGross: Int? = null
    var placeInTop5TournamentsByAnnualGross: Int? = null
    var placeInHomeTournamentByMarketValue: Int? = null
    var placeInTop5TournamentsByMarketValue: Int? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> averageAge = YearsMonthsAdapter.obj().fromJson(reader, customScalarAdapters)
        // list() reads a JSON array, and obj() reads each element as an object. Without
        // nullable(), the array itself is expected to be present.
        1 ->
          players =
              CareerAdapter.obj().list().fromJson(reader, customScalarAdapters)
        // nullable() lets a JSON null through as null, matching the optional financials argument
        // of the constructor below.
        2 ->
          financials =
              InsightsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        // Each ranking place is optional, and null and absent both end up null. For example, a
        // squad with no market-value ranking keeps placeInHomeTournamentByMarketValue null.
        3 -> placeInHomeTournamentByAnnualGross = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        4 -> placeInTop5TournamentsByAnnualGross = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        5 -> placeInHomeTournamentByMarketValue = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        6 -> placeInTop5TournamentsByMarketValue = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Example: an object holding only averageAge and players yields a Squad whose financials and
    // four places are null. Dropping players makes missingField throw before any Squad is built.
    return GetTeamCostQuery.Squad(
            averageAge = averageAge ?: missingField(reader, "averageAge"),
            players = players ?: missingField(reader, "players"),
            financials = financials,
            placeInHomeTournamentByAnnualGross = placeInHomeTournamentByAnnualGross,
            placeInTop5TournamentsByAnnualGross = placeInTop5TournamentsByAnnualGross,
            placeInHomeTournamentByMarketValue = placeInHomeTournamentByMarketValue,
            placeInTop5TournamentsByMarketValue = placeInTop5TournamentsByMarketValue,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamCostQuery.Squad) {
    writer.name("averageAge")
    YearsMonthsAdapter.obj().toJson(writer, customScalarAdapters, value.averageAge)
    writer.name("players")
    CareerAdapter.obj().list().toJson(writer, customScalarAdapters, value.players)
    writer.name("financials")
    InsightsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.financials)
    writer.name("placeInHomeTournamentByAnnualGross")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.placeInHomeTournamentByAnnualGross)
    writer.name("placeInTop5TournamentsByAnnualGross")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.placeInTop5TournamentsByAnnualGross)
    writer.name("placeInHomeTournamentByMarketValue")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.placeInHomeTournamentByMarketValue)
    writer.name("placeInTop5TournamentsByMarketValue")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.placeInTop5TournamentsByMarketValue)
  }
}
