/*
 * Data adapter for GetPlayersFullRankStatsQuery. It reads the required stat object through
 * FootballAdapter12 wrapped with obj() and writes it back the same way.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPlayersFullRankStatsQuery

object StatAdapter7 : Adapter<GetPlayersFullRankStatsQuery.Data> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlayersFullRankStatsQuery.Data {
    // stat stays null unless selectName returns 0 for the "stat" key.
    var stat: GetPlayersFullRankStatsQuery.Stat? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> stat = FootballAdapter12.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If the stat key is absent, missingField raises an error instead of returning, so callers
    // only ever see a Data with stat set.
    return GetPlayersFullRankStatsQuery.Data(
      stat = stat ?: missingField(reader, "stat")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlayersFullRankStatsQuery.Data) {
    writeValue(writer, customScalarAdapters, value)
  }

  private val FIELD_NAMES = listOf(
    "stat"
  )

  /**
   * Emits only the stat key and its value, without beginObject or endObject, so the surrounding
   * object must be opened by the code that calls it.
   */
  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlayersFullRankStatsQuery.Data) {
    writer.name("stat")
    FootballAdapter12.obj().toJson(writer, customScalarAdapters, value.stat)
  }
}
