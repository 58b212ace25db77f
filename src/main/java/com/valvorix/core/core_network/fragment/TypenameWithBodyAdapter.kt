/*
 * Builds a MatchItemFragment.Match from one object that carries both __typename and the fields of
 * a match fragment read by MatchFragmentAdapter. The object is read twice: first for __typename
 * alone, then again from its start for the fragment fields. Writing puts __typename and the
 * fragment fields side by side in that same object, under no nested key.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

public object TypenameWithBodyAdapter : Adapter<MatchItemFragment.Match> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchItemFragment.Match {
    var __typename: kotlin.String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename =
            StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment fields are read from the start of the same object
    reader.rewind()
    // The typename pass and the fragment pass read the same object, so the required __typename is
    // checked only after both passes have run.
    val matchShortDataFragment = MatchFragmentAdapter.fromJson(reader, customScalarAdapters)
    return MatchItemFragment.Match(
      __typename = __typename ?: missingField(reader, "__typename"),
      matchShortDataFragment = matchShortDataFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MatchItemFragment.Match
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // No writer.name comes before this call, so the fragment's fields are written flat into the
    // same object, after __typename.
    MatchFragmentAdapter.toJson(writer, customScalarAdapters, value.matchShortDataFragment)
  }
}
