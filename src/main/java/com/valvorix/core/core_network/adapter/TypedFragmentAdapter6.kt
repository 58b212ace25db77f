/*
 * Reads and writes a lineup object made of its __typename plus the fields of
 * LineupPlayerFragmentAdapter, which is read for every object with no type test. fromJson reads
 * __typename, rewinds to the start of the object and hands the whole object to the fragment
 * adapter. toJson writes __typename and then the fragment's fields into the same object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTeammatesQuery
import com.valvorix.core.core_network.fragment.LineupPlayerFragmentAdapter

object TypedFragmentAdapter6 : Adapter<GetTeammatesQuery.Lineup> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeammatesQuery.Lineup {
    var __typename: String? = null

    while(true) {
      when (reader.selectName(NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Go back to the start of the object so the fragment can read its fields
    reader.rewind()

    val teammatesDataFragment = LineupPlayerFragmentAdapter.fromJson(reader, customScalarAdapters)

    // This check runs only after the fragment has been parsed, so a fragment parse error is raised
    // before a missing __typename is reported.
    if (__typename == null) {
      missingField(reader, "__typename")
    }
    return GetTeammatesQuery.Lineup(
      __typename = __typename,
      teammatesDataFragment = teammatesDataFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetTeammatesQuery.Lineup,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    LineupPlayerFragmentAdapter.toJson(writer, customScalarAdapters,
        value.teammatesDataFragment)
  }

  private val NAMES: List<String> = listOf("__typename")
}
