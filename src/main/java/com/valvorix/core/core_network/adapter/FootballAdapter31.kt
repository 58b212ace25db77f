/*
 * Converts the Stat object of GetPlayerSummaryMatchesStatsQuery to and from JSON; its one required
 * football object is handled by StatSeasonAdapter6, with reading filling a local before Stat is
 * built and writing emitting the same key.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPlayerSummaryMatchesStatsQuery

object FootballAdapter31 : Adapter<GetPlayerSummaryMatchesStatsQuery.Stat> {
  private val FIELD_NAMES = listOf("football")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlayerSummaryMatchesStatsQuery.Stat {
    var _football: GetPlayerSummaryMatchesStatsQuery.Football? = null
    // Loops over the object's keys until selectName returns anything but 0; a repeated football
    // key just overwrites the earlier value.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> _football = StatSeasonAdapter6.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // An absent football key makes missingField throw, so no Stat is built.
    return GetPlayerSummaryMatchesStatsQuery.Stat(
      football = _football ?: missingField(reader, "football")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlayerSummaryMatchesStatsQuery.Stat) {
    writer.name("football")
    StatSeasonAdapter6.obj().toJson(writer, customScalarAdapters, value.football)
  }
}
