/*
 * Reads and writes MatchShortDataFragment.Season, which holds only a required tournament object
 * handled by NameFragmentAdapter.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

public object TournamentFieldAdapter : Adapter<MatchShortDataFragment.Season> {
  private val RESPONSE_NAMES: List<String> = listOf("tournament")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchShortDataFragment.Season {
    var _tournament: MatchShortDataFragment.Tournament? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The plain obj() wrapper opens and closes the tournament object around
        // NameFragmentAdapter. There is no nullable() here, and if the key never appears,
        // missingField raises an error when the Season is built.
        0 -> _tournament = NameFragmentAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return MatchShortDataFragment.Season(
      tournament = _tournament ?: missingField(reader, "tournament")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MatchShortDataFragment.Season
  ) {
    writer.name("tournament")
    NameFragmentAdapter.obj().toJson(writer, customScalarAdapters, value.tournament)
  }
}
