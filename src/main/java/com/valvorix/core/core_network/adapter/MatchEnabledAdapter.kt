/*
 * Converts a Match holding a required matchID string and a required enabled flag. fromJson
 * collects both fields in whatever order they arrive, then demands both. toJson writes them back
 * as "matchID" then "enabled".
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.SubscribeMatchMutation.Match

public object MatchEnabledAdapter : Adapter<Match> {
  private val RESPONSE_NAMES: List<String> = listOf("matchID", "enabled")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Match {
    var matchID: String? = null
    var enabled: Boolean? = null

    while (true) {
      // Indexes follow RESPONSE_NAMES: 0 is "matchID" and 1 is "enabled"; a repeated name
      // overwrites the earlier value.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> matchID = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> enabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Arguments are evaluated left to right, so when both fields are absent, missingField throws
    // for "matchID" first.
    return Match(
      matchID = matchID ?: missingField(reader, "matchID"),
      enabled = enabled ?: missingField(reader, "enabled")
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Match,
  ) {
    writer.name("matchID")
    StringAdapter.toJson(writer, customScalarAdapters,
        value.matchID)
    writer.name("enabled")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
  }
}
