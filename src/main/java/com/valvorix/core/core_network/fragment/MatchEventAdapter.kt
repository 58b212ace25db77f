/*
 * Turns JSON into a YellowRedCardFragment and back. All four fields are optional: player is a
 * nested object read by TagDataAdapter2 through the buffered obj(true) wrapper, team is a nullable
 * string, and matchTime and stoppageMin are nullable integers. Because nothing is required,
 * fromJson never calls missingField, and any absent key yields null.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

public object MatchEventAdapter : Adapter<YellowRedCardFragment> {
  private val RESPONSE_NAMES: List<String> = listOf("player", "team", "matchTime", "stoppageMin")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): YellowRedCardFragment {
    var _player: YellowRedCardFragment.Player? = null
    var _team: String? = null
    var _matchTime: Int? = null
    var _stoppageMin: Int? = null
    while (true) {
      // Indices 0 to 3 follow the order of RESPONSE_NAMES, and any other result ends the loop, so
      // keys may arrive in any order, e.g. stoppageMin before player.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _player = TagDataAdapter2.obj(true).nullable().fromJson(reader, customScalarAdapters)
        1 -> _team = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _matchTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        3 -> _stoppageMin = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return YellowRedCardFragment(
      player = _player,
      team = _team,
      matchTime = _matchTime,
      stoppageMin = _stoppageMin
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: YellowRedCardFragment
  ) {
    // All four names are written even when their values are null, so an object with only matchTime
    // set is written with the other three as explicit nulls.
    writer.name("player")
    TagDataAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters, value.player)
    writer.name("team")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.team)
    writer.name("matchTime")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.matchTime)
    writer.name("stoppageMin")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.stoppageMin)
  }
}
