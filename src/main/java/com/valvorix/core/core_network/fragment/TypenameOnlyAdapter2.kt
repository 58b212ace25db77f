/*
 * Reads and writes MatchTeamsGoalsPerQuarterFragment.Home, whose only own field is __typename.
 * Every other key belongs to a fragment that QuarterScoreFragmentAdapter parses from the same JSON
 * object. fromJson reads the object twice: once for __typename and, after a rewind, once for the
 * fragment. toJson emits __typename and then the fragment's keys without a separate name.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypenameOnlyAdapter2 : Adapter<MatchTeamsGoalsPerQuarterFragment.Home> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MatchTeamsGoalsPerQuarterFragment.Home {
    var typename: kotlin.String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The fragment adapter reads the same object again from its start
    reader.rewind()
    val matchTeamGoalsPerQuarterFragment = QuarterScoreFragmentAdapter.fromJson(reader, customScalarAdapters)

    // This check runs after the fragment parse, so a missing __typename is reported only once
    // QuarterScoreFragmentAdapter has read the object without error.
    if (typename == null) missingField(reader, "__typename")

    return MatchTeamsGoalsPerQuarterFragment.Home(
      typename = typename,
      matchTeamGoalsPerQuarterFragment = matchTeamGoalsPerQuarterFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: MatchTeamsGoalsPerQuarterFragment.Home) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    QuarterScoreFragmentAdapter.toJson(writer, customScalarAdapters, value.matchTeamGoalsPerQuarterFragment)
  }
}
