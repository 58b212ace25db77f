/*
 * Handles the HomeStat object of a GetMatchStatisticsTabDataQuery response, a __typename plus a
 * team-statistics fragment. fromJson reads __typename in a first pass, rewinds, and has
 * MatchStatsFragmentAdapter parse the whole object again. toJson writes __typename and then the
 * fragment's fields into the same object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetMatchStatisticsTabDataQuery.HomeStat
import com.valvorix.core.core_network.fragment.MatchStatsFragmentAdapter

object TypenameHeaderAdapter : Adapter<HomeStat> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeStat {
    // Null until the __typename key is seen, which the missing-field check below relies on.
    var typename: String? = null
    while(true) {
      when(reader.selectName(responseNames)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind so the fragment adapter reads the same object from the start
    reader.rewind()
    // MatchStatsFragmentAdapter runs on every call, whatever the typename value is.
    val matchTeamStatFragment = MatchStatsFragmentAdapter.fromJson(reader, customScalarAdapters)
    // The model property is __typename, and a missing key throws through missingField only after
    // the fragment has been read.
    return HomeStat(
      __typename = typename ?: missingField(reader, "__typename"),
      matchTeamStatFragment = matchTeamStatFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: HomeStat,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The fragment's fields are written flat into the same object, right after __typename.
    MatchStatsFragmentAdapter.toJson(writer, customScalarAdapters, value.matchTeamStatFragment)
  }

  private val responseNames: List<String> = listOf("__typename")
}
