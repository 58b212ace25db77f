/*
 * Converts SportsFragment, whose only content is a required sportList array, by passing each
 * element to SportListAdapter2 wrapped as an object inside a list.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object SportListAdapter : Adapter<SportsFragment> {
  private val RESPONSE_NAMES: List<String> = listOf("sportList")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SportsFragment {
    var sportList: List<SportsFragment.SportList>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // An empty array yields an empty list and is accepted. An absent key leaves sportList
        // null, which makes missingField throw.
        0 -> sportList = SportListAdapter2.obj().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return SportsFragment(
      sportList = sportList ?: missingField(reader, "sportList")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SportsFragment,
  ) {
    // The caller must already have opened the enclosing object; this adds just the one key and its
    // array.
    writer.name("sportList")
    SportListAdapter2.obj().list().toJson(writer, customScalarAdapters, value.sportList)
  }
}
