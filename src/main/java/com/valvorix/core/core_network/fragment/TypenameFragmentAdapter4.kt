/*
 * Builds MatchCenterFragment.Match from one JSON object in two passes: first it takes __typename,
 * then MatchFragmentAdapter6 parses the whole object again for the fragment's data. Writing
 * mirrors this by emitting __typename and then letting MatchFragmentAdapter6 add its fields to the
 * same object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypenameFragmentAdapter4 : Adapter<MatchCenterFragment.Match> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchCenterFragment.Match {
    var _typeName: String? = null
    // Only __typename is picked out, and the loop stops at the first other name or at the end of
    // the object.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typeName = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Read the same object again for the fragment's fields
    reader.rewind()
    // After the rewind, MatchFragmentAdapter6 starts again at the object's first field, so it
    // finds its fields even when they come before __typename.
    val matchLiteTeaserDataFragment = MatchFragmentAdapter6.fromJson(reader, customScalarAdapters)
    // The fragment is parsed before __typename is checked, so an error inside the fragment
    // surfaces before a missing __typename does.
    return MatchCenterFragment.Match(
      __typename = _typeName ?: missingField(reader, "__typename"),
      matchLiteTeaserDataFragment = matchLiteTeaserDataFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MatchCenterFragment.Match,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // No name is written for the fragment, because its fields are merged into the same object as
    // __typename.
    MatchFragmentAdapter6.toJson(writer, customScalarAdapters, value.matchLiteTeaserDataFragment)
  }

  private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
