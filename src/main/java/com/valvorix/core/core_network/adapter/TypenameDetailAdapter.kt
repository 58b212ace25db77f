/*
 * Reads and writes the Last object of a GetPlayerTeaserMatchesQuery response, made of a __typename
 * plus a match fragment's fields. fromJson makes two passes over one JSON object: first for
 * __typename alone, then, after a rewind, a full pass by MatchFragmentAdapter. toJson writes both
 * into the same object, with the typename first.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetPlayerTeaserMatchesQuery.Last
import com.valvorix.core.core_network.fragment.MatchFragmentAdapter

object TypenameDetailAdapter : Adapter<Last> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Last {
    var typename: String? = null
    while(true) {
      when(reader.selectName(responseNames)) {
        // Only __typename is captured, and all other keys are left for the fragment pass.
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind so the fragment adapter reads the same object from the start
    reader.rewind()
    val matchShortDataFragment = MatchFragmentAdapter.fromJson(reader, customScalarAdapters)
    // The typename check comes after the fragment read, so a missing __typename is reported only
    // once MatchFragmentAdapter has finished.
    return Last(
      typename = typename ?: missingField(reader, "__typename"),
      matchShortDataFragment = matchShortDataFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Last,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    // The fragment's fields follow __typename in the same JSON object, with no wrapping key.
    MatchFragmentAdapter.toJson(writer, customScalarAdapters, value.matchShortDataFragment)
  }

  private val responseNames: List<String> = listOf("__typename")
}
