/*
 * Reads LastSeasonsStatsFragment.LastSeasonsGroup in two passes over one JSON object: the loop
 * takes __typename, then after a rewind TeamStatFragmentAdapter reads the statistics fragment from
 * the same keys. Writing goes the other way, __typename first and then the fragment's fields,
 * which get no nested key of their own.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypenameNestedAdapter2 : Adapter<LastSeasonsStatsFragment.LastSeasonsGroup> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LastSeasonsStatsFragment.LastSeasonsGroup {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment fields are read from the same object again
    reader.rewind()
    val matchTeamsSummaryStatsFragment = TeamStatFragmentAdapter.fromJson(reader,
        customScalarAdapters)

    // This check follows the fragment parse, so an error from TeamStatFragmentAdapter surfaces
    // before a missing __typename would.
    if (__typename == null) missingField(reader, "__typename")
    return LastSeasonsStatsFragment.LastSeasonsGroup(
      __typename,
      matchTeamsSummaryStatsFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LastSeasonsStatsFragment.LastSeasonsGroup
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    TeamStatFragmentAdapter.toJson(writer, customScalarAdapters,
        value.matchTeamsSummaryStatsFragment)
  }

  private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
