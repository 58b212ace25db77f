/*
 * Decodes and encodes MatchEvents.OnStatYellowRedCard: a __typename field plus the fields of a
 * spread fragment parsed by MatchEventAdapter. fromJson reads __typename, rewinds, and lets
 * MatchEventAdapter parse the whole object again. toJson writes __typename and then the fragment's
 * keys into the same object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypenameFragmentAdapter16 : Adapter<MatchEvents.OnStatYellowRedCard> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchEvents.OnStatYellowRedCard {
    var typename: kotlin.String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The fragment adapter reads the same object again from its start
    reader.rewind()
    // The first loop consumed every key, so this call sees them only because of the rewind. Any
    // failure inside MatchEventAdapter surfaces before a missing __typename is reported.
    val yellowRedCardFragment = MatchEventAdapter.fromJson(reader, customScalarAdapters)

    if (typename == null) missingField(reader, "__typename")

    return MatchEvents.OnStatYellowRedCard(
      typename = typename,
      yellowRedCardFragment = yellowRedCardFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchEvents.OnStatYellowRedCard) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    MatchEventAdapter.toJson(writer, customScalarAdapters, value.yellowRedCardFragment)
  }
}
