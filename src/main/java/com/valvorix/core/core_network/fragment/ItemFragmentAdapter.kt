/*
 * Reads and writes one item of a last-ten-matches list. Reading takes the __typename field first,
 * then rewinds the reader so TeamStatFragmentAdapter parses the same JSON object into the embedded
 * fragment. Writing emits __typename and then hands the same writer to that adapter.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

public object ItemFragmentAdapter : Adapter<Last10MatchesFragment.Last10Match> {
  private val RESPONSE_KEYS = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Last10MatchesFragment.Last10Match {
    var typename: String? = null
    while (reader.selectName(RESPONSE_KEYS) == 0) {
      typename = StringAdapter.fromJson(reader, customScalarAdapters)
    }

    // The selectName loop has already walked through this object, so the reader must be rewound or
    // the fragment adapter would start past its fields.
    reader.rewind()
    val matchTeamsSummaryStatsFragment = TeamStatFragmentAdapter.fromJson(reader, customScalarAdapters)

    if (typename == null) {
      missingField(reader, "__typename")
    }
    return Last10MatchesFragment.Last10Match(
      __typename = typename,
      matchTeamsSummaryStatsFragment = matchTeamsSummaryStatsFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Last10MatchesFragment.Last10Match) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    TeamStatFragmentAdapter.toJson(writer, customScalarAdapters, value.matchTeamsSummaryStatsFragment)
  }
}
