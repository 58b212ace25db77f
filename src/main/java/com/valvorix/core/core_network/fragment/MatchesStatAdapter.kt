/*
 * Maps a MatchMeetingsFragment to and from JSON with two optional fields, matches and stat.
 * Neither is checked with missingField, so an object lacking both still yields a
 * MatchMeetingsFragment holding two nulls.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object MatchesStatAdapter : Adapter<MatchMeetingsFragment> {
  private val RESPONSE_FIELDS: List<String> = listOf(
    "matches",
    "stat"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchMeetingsFragment {
    var matches: List<MatchMeetingsFragment.Match?>? = null
    var stat: Stat? = null
    while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        // The adapter chain reads from the inside out: each element goes through
        // TypedFragmentAdapter5 with obj(true), each element may be null, and then the list itself
        // may be null. toJson below uses the identical chain, so changing one side means changing
        // the other.
        0 -> matches = TypedFragmentAdapter5.obj(
            true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
        1 -> stat = MatchStatsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return MatchMeetingsFragment(
      matches = matches,
      stat = stat
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchMeetingsFragment) {
    writer.name("matches")
    TypedFragmentAdapter5.obj(
        true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.matches)
    writer.name("stat")
    MatchStatsAdapter.obj().nullable().toJson(writer,
        customScalarAdapters, value.stat)
  }
}
