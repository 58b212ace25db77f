package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetShortTournamentListByCountryIdQuery

object FootballValueAdapter : Adapter<GetShortTournamentListByCountryIdQuery.Stat> {
  private val FIELD_NAMES = listOf("football")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetShortTournamentListByCountryIdQuery.Stat {
    var _football: GetShortTournamentListByCountryIdQuery.Football? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // football is required and not nullable. A null fails in obj(), and a missing key fails in
        // missingField below.
        0 -> _football = StatCountryAdapter2.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetShortTournamentListByCountryIdQuery.Stat(
      football = _football ?: missingField(reader, "football")
    )
  }

  /**
   * value.football is non-null, so this side needs no null handling and always writes the key.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetShortTournamentListByCountryIdQuery.Stat) {
    writer.name("football")
    StatCountryAdapter2.obj().toJson(writer, customScalarAdapters, value.football)
  }
}
