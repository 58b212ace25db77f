/*
 * Reads the home-team stats object of MatchHomeTabDataQuery in two passes. The first pass takes
 * the required __typename; after a rewind, the second takes all of the fragment's fields from the
 * same object via MatchStatsFragmentAdapter. Writing mirrors this by emitting __typename and the
 * fragment's fields side by side in one object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.MatchHomeTabDataQuery.HomeStat
import com.valvorix.core.core_network.fragment.MatchStatsFragmentAdapter

object TypenameFragmentAdapter : Adapter<HomeStat> {

  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeStat {
    var __typename: String? = null
    loop@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // The fragment reads the same object again from its start
    reader.rewind()
    // Rewinding needs a reader that supports it, such as the buffered one that obj(true) provides.
    val matchTeamStatFragment = MatchStatsFragmentAdapter.fromJson(reader, customScalarAdapters)
    // __typename is checked only after the fragment pass, so a missing __typename still fails even
    // when the fragment parsed.
    return HomeStat(
      __typename = __typename
      ?: missingField(reader, "__typename"),
      matchTeamStatFragment = matchTeamStatFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: HomeStat
  ) {
    writeTypenameFragment(writer, customScalarAdapters, value)
  }

  fun writeTypenameFragment(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      `value`: HomeStat) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // No name is written for the fragment; its fields go straight into the current object next to
    // __typename.
    MatchStatsFragmentAdapter.toJson(writer, customScalarAdapters, value.matchTeamStatFragment)
  }
}
