/*
 * Converts between JSON and `GetTournamentSeasonsWithStatQuery.SeasonsWithStat`, which has three
 * required strings: `id`, `shortName` and `endDate`. Reading gathers them in any order and then
 * checks that each one was seen; writing emits them in the order of `FIELD_NAMES`.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTournamentSeasonsWithStatQuery

object ShortSeasonAdapter: Adapter<GetTournamentSeasonsWithStatQuery.SeasonsWithStat> {
  /**
   * Positions 0, 1 and 2 match the `when` branches in `fromJson`; changing the order here without
   * changing them there would swap the values.
   */
  private val FIELD_NAMES = listOf("id", "shortName", "endDate")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTournamentSeasonsWithStatQuery.SeasonsWithStat {
    var _id: String? = null
    var _shortName: String? = null
    var _endDate: String? = null
    while(true) {
      // A name that appears twice keeps its last value, since each branch simply reassigns its
      // local.
      when (reader.selectName(FIELD_NAMES)) {
        0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _shortName = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _endDate = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The first field still null, checked in the order `id`, `shortName`, `endDate`, is the one
    // `missingField` reports.
    return GetTournamentSeasonsWithStatQuery.SeasonsWithStat(
      _id ?: missingField(reader, "id"),
      _shortName ?: missingField(reader, "shortName"),
      _endDate ?: missingField(reader, "endDate")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTournamentSeasonsWithStatQuery.SeasonsWithStat) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("shortName")
    StringAdapter.toJson(writer, customScalarAdapters, value.shortName)
    writer.name("endDate")
    StringAdapter.toJson(writer, customScalarAdapters, value.endDate)
  }
}
