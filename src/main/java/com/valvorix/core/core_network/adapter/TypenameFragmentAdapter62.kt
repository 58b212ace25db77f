/*
 * Reads and writes TeamSettingsInput.TypenameWrapper for Apollo, where the wrapper's own field and
 * a MatchFragmentAdapter fragment share one JSON object. Writing emits __typename and then lets
 * MatchFragmentAdapter add the fragment's fields to that same object. Reading picks out
 * __typename, rewinds the reader to the object's start, and has MatchFragmentAdapter parse the
 * whole object again for the fragment.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.TeamSettingsInput
import com.valvorix.core.core_network.fragment.MatchFragmentAdapter

object TypenameFragmentAdapter62 : Adapter<TeamSettingsInput.TypenameWrapper> {
  private val typenameKeys = listOf("__typename")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TeamSettingsInput.TypenameWrapper,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    MatchFragmentAdapter.toJson(writer, customScalarAdapters, value.fragment)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TeamSettingsInput.TypenameWrapper {
    var typename: String? = null
    while(true) {
      // The loop collects only __typename and stops at the first selectName result other than 0.
      when (reader.selectName(typenameKeys)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters) as
            String
        else -> break
      }
    }
    // Rewind so the fragment adapter reads the same object from its start
    reader.rewind()
    val fragment = MatchFragmentAdapter.fromJson(reader, customScalarAdapters)
    // A missing __typename makes missingField fail instead of yielding a wrapper.
    return TeamSettingsInput.TypenameWrapper(__typename = typename ?:
        missingField(reader, "__typename"), fragment = fragment)
  }
}
