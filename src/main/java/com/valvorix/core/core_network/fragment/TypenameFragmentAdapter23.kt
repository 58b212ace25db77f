/*
 * Reads and writes MatchBestPlayersFragment.HomePlayer, which pairs an object's "__typename" with
 * statPlayerFragment parsed by UserFragmentAdapter from the same JSON object. Reading takes two
 * passes over that object: the first picks out the type name, and the second, after a rewind,
 * reads the fragment's fields. Writing puts the type name and those fields side by side in one
 * object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypenameFragmentAdapter23 : Adapter<MatchBestPlayersFragment.HomePlayer> {
  private val FIELD_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MatchBestPlayersFragment.HomePlayer {
    // Any key other than __typename ends the first pass, and the rewind below makes up for keys it
    // skipped.
    var typename: String? = null
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment adapter reads the same object again from its start
    reader.rewind()
    val statPlayerFragment = UserFragmentAdapter.fromJson(reader, customScalarAdapters)

    // The type name is checked only after the fragment has been read, so a missing __typename
    // still fails, but only after UserFragmentAdapter has run.
    return MatchBestPlayersFragment.HomePlayer(
      typename = typename ?: missingField(reader, "__typename"),
      statPlayerFragment = statPlayerFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: MatchBestPlayersFragment.HomePlayer) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    UserFragmentAdapter.toJson(writer, customScalarAdapters, value.statPlayerFragment)
  }
}
