/*
 * Converts between JSON and `TeamSettingsInput.StatItemU1`, a wrapper around one required
 * `football` object. `TeaserMatchesAdapter`, wrapped by `obj()`, handles the nested object in both
 * directions.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.TeamSettingsInput

object FootballSportAdapter: Adapter<TeamSettingsInput.StatItemU1> {
  private val FIELD_NAMES = listOf("football")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamSettingsInput.StatItemU1 {
    var _football: TeamSettingsInput.TeaserAndLastFiveModel? = null
    while(true) {
      // `selectName` returns the position of the matched name in `FIELD_NAMES`, so 0 stands for
      // "football"; any other result ends the loop.
      when (reader.selectName(FIELD_NAMES)) {
        0 -> _football = TeaserMatchesAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // This fails through `missingField` when the response had no "football" entry.
    return TeamSettingsInput.StatItemU1(_football ?: missingField(reader, "football"))
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeamSettingsInput.StatItemU1) {
    writer.name("football")
    TeaserMatchesAdapter.obj().toJson(writer, customScalarAdapters, value.football)
  }
}
