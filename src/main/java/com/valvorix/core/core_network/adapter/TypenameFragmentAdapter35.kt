/*
 * Builds IdSourceData.HomeTeamLastFive from one JSON object in two passes. It first reads
 * "__typename", then rewinds and lets LastFiveAdapter read the same object as a fragment. On
 * writing, both parts go into one object, with __typename first.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.IdSourceData
import com.valvorix.core.core_network.fragment.LastFiveAdapter

internal object TypenameFragmentAdapter35 : Adapter<IdSourceData.HomeTeamLastFive> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IdSourceData.HomeTeamLastFive {
    // Fields other than __typename are left for LastFiveAdapter to read on the second pass.
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment adapter reads the same object again from its start
    reader.rewind()
    // rewind only works on a reader that can go back, so the object this adapter reads must come
    // through a buffering reader, such as the one obj(true) supplies.
    val matchTeamLastFiveMatchesFragment = LastFiveAdapter.fromJson(reader, customScalarAdapters)
    return IdSourceData.HomeTeamLastFive(
        __typename = __typename ?: missingField(reader, "__typename"),
        matchTeamLastFiveMatchesFragment = matchTeamLastFiveMatchesFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IdSourceData.HomeTeamLastFive) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    LastFiveAdapter.toJson(writer, customScalarAdapters, value.matchTeamLastFiveMatchesFragment)
  }
}
