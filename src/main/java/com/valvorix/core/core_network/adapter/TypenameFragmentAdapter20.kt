/*
 * Maps a Get object made of its __typename plus a fragment, tagShortFragment, both parsed from the
 * same JSON object. fromJson reads __typename, rewinds, and lets SportTournamentAdapter read the
 * whole object again. toJson writes __typename and then the fragment's fields flat into the same
 * object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTagInfoQuery.Get
import com.valvorix.core.core_network.fragment.SportTournamentAdapter

object TypenameFragmentAdapter20 : Adapter<Get> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Get {
    var typename: String? = null
    // Only __typename is matched here, and any other result ends the loop.
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The loop has consumed the object's keys, so rewind returns to its start so the fragment
    // adapter can read every key.
    reader.rewind()
    val tagShortFragment = SportTournamentAdapter.fromJson(reader, customScalarAdapters)

    // The typename check comes after the fragment is read, so a missing __typename throws only
    // once the fragment has parsed.
    if (typename == null) missingField(reader, "__typename")

    return Get(
      typename = typename,
      tagShortFragment = tagShortFragment
    )
  }

  /**
   * The caller supplies the object's braces, and the fragment's keys follow __typename directly.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Get) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    SportTournamentAdapter.toJson(writer, customScalarAdapters, value.tagShortFragment)
  }
}
