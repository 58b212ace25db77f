/*
 * Reads and writes MatchShortDataFragment.Home, whose only own field is __typename; its other
 * fields belong to a MatchTeamShortDataFragment that MatchScoreAdapter handles. fromJson scans for
 * __typename, then rewinds and gives the same object to MatchScoreAdapter. toJson writes
 * __typename and lets MatchScoreAdapter write its fields into the same object, so the caller must
 * already have opened that object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object NodeWrapperAdapter : Adapter<MatchShortDataFragment.Home> {
  private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MatchShortDataFragment.Home {
    var typename: String? = null
    var matchTeamShortDataFragment: MatchTeamShortDataFragment? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> {
          // the fragment's fields are read again from the start of the same object
          reader.rewind()
          // This runs before the result is built, so a missing __typename throws only after the
          // fragment has been parsed.
          matchTeamShortDataFragment = MatchScoreAdapter.fromJson(reader, customScalarAdapters)
          return MatchShortDataFragment.Home(
            __typename = typename ?: missingField(reader, "__typename"),
            matchTeamShortDataFragment = matchTeamShortDataFragment
          )
        }
      }
    }
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MatchShortDataFragment.Home
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    MatchScoreAdapter.toJson(writer, customScalarAdapters, value.matchTeamShortDataFragment)
  }
}
