/*
 * Builds Last10Match from one JSON object read in two passes: first for __typename, then, after
 * rewinding, by WrappedFragmentAdapter into matchBestPlayersFragment. toJson mirrors this by
 * writing __typename and then delegating to WrappedFragmentAdapter.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypenamedWrapperAdapter : Adapter<Last10Match> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Last10Match {
    var __typename: String? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind so the fragment adapter reads the same object from its start
    reader.rewind()
    val matchBestPlayersFragment = WrappedFragmentAdapter.fromJson(reader, customScalarAdapters)

    // missingField is reached only after WrappedFragmentAdapter has parsed, so an object lacking
    // __typename is rejected after that second pass.
    if (__typename == null) {
      missingField(reader, "__typename")
    }

    return Last10Match(
      __typename = __typename,
      matchBestPlayersFragment = matchBestPlayersFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Last10Match) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    WrappedFragmentAdapter.toJson(writer, customScalarAdapters, value.matchBestPlayersFragment)
  }
}
