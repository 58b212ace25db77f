/*
 * Converts GetMatchTableTabDataQuery.Round, which pairs __typename with a round fragment read from
 * the same JSON object. fromJson reads __typename, rewinds, lets TournamentAdapter4 read the
 * object into roundFragment, and then fails if __typename was absent. toJson writes __typename
 * followed by the fragment's fields in the same object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetMatchTableTabDataQuery
import com.valvorix.core.core_network.fragment.TournamentAdapter4

public object TypenameWrapperAdapter : Adapter<GetMatchTableTabDataQuery.Round> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetMatchTableTabDataQuery.Round {
    var __typename_: String? = null

    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        // 0 is the only entry of RESPONSE_NAMES; any other result stops reading before the rewind.
        0 -> __typename_ = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Go back to the start of the object so the fragment adapter reads it again
    reader.rewind()
    val roundFragment = TournamentAdapter4.fromJson(reader, customScalarAdapters)
    val __typename = __typename_
    if (__typename == null) {
      missingField(reader, "__typename")
    }
    // The JSON field __typename goes into the constructor parameter typename, and toJson writes
    // value.typename back under the __typename key.
    return GetMatchTableTabDataQuery.Round(
      typename = __typename,
      roundFragment = roundFragment
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetMatchTableTabDataQuery.Round,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    TournamentAdapter4.toJson(writer, customScalarAdapters, value.roundFragment)
  }

  private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
