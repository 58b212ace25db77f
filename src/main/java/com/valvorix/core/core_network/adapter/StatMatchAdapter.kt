/*
 * Maps the football broadcast object of GetMatchBroadcastQuery, which carries a lite match stats
 * object and a full one, both optional. Each is parsed by its own buffered, nullable adapter, and
 * toJson writes both keys back in the same order.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetMatchBroadcastQuery.MatchBroadcastFootball
import com.valvorix.core.core_network.GetMatchBroadcastQuery.StatMatch
import com.valvorix.core.core_network.GetMatchBroadcastQuery.StatMatchLite

object StatMatchAdapter : Adapter<MatchBroadcastFootball> {

  private val RESPONSE_NAMES = listOf("stat_match_lite", "stat_match")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchBroadcastFootball {
    var statMatchLite: StatMatchLite? = null
    var statMatch: StatMatch? = null
    // Neither variable is checked after the loop, so a missing key simply leaves that property
    // null.
    loop@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // nullable() accepts a JSON null here and yields null instead of reading an object.
        0 -> statMatchLite =
            TypenameFragmentAdapter7.obj(true).nullable().fromJson(reader, customScalarAdapters)
        1 -> statMatch =
            MatchStatusInfoAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return MatchBroadcastFootball(
      statMatchLite = statMatchLite,
      statMatch = statMatch
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MatchBroadcastFootball
  ) {
    writeStatMatch(writer, customScalarAdapters, value)
  }

  fun writeStatMatch(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      `value`: MatchBroadcastFootball) {
    // Both keys are written every time, and a null property becomes a JSON null rather than an
    // omitted key.
    writer.name("stat_match_lite")
    TypenameFragmentAdapter7.obj(true).nullable().toJson(writer, customScalarAdapters,
        value.statMatchLite
    )
    writer.name("stat_match")
    MatchStatusInfoAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
        value.statMatch
    )
  }
}
