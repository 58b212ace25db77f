/*
 * Builds LastFive from an object that carries a __typename plus the fields of a match result
 * fragment. fromJson reads the object twice: once for __typename, then, after rewinding, through
 * MatchResultFragmentAdapter. toJson writes __typename and then lets the fragment adapter write
 * its part.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypenamedNodeAdapter : Adapter<LastFive> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LastFive {
    var __typename: String? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind so the fragment adapter reads the same object from its start
    reader.rewind()
    val matchResultFragment = MatchResultFragmentAdapter.fromJson(reader, customScalarAdapters)

    // The __typename check comes after the fragment read, so a body without __typename is still
    // parsed by MatchResultFragmentAdapter before missingField ends with an error.
    if (__typename == null) {
      missingField(reader, "__typename")
    }

    return LastFive(
      __typename = __typename,
      matchResultFragment = matchResultFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LastFive) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    MatchResultFragmentAdapter.toJson(writer, customScalarAdapters, value.matchResultFragment)
  }
}
