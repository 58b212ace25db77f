/*
 * Reads and writes MatchHomeTabDataQuery.BestPlayersAtMoment, which pairs the object's __typename
 * with a fragment that MatchesSummaryAdapter parses from the same JSON object. fromJson makes two
 * passes over one object: first it takes __typename, then it rewinds and lets the fragment adapter
 * read its own fields. toJson writes __typename and then the fragment's fields into the same
 * object without opening a new one.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.MatchHomeTabDataQuery
import com.valvorix.core.core_network.fragment.MatchesSummaryAdapter

object TypenameFragmentAdapter44 : Adapter<MatchHomeTabDataQuery.BestPlayersAtMoment> {
  private val FIELD_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MatchHomeTabDataQuery.BestPlayersAtMoment {
    var _typename: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment is read from the same object again
    reader.rewind()
    val matchBestPlayersStatFragment = MatchesSummaryAdapter.fromJson(reader, customScalarAdapters)
    return MatchHomeTabDataQuery.BestPlayersAtMoment(
      __typename = _typename ?: missingField(reader, "__typename"),
      matchBestPlayersStatFragment = matchBestPlayersStatFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MatchHomeTabDataQuery.BestPlayersAtMoment
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    MatchesSummaryAdapter.toJson(writer, customScalarAdapters, value.matchBestPlayersStatFragment)
  }
}
