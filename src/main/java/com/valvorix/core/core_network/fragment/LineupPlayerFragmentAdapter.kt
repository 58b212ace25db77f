/*
 * Converts between a JSON lineup object and TeammatesDataFragment in both directions. fromJson
 * walks the names of an object the caller has already opened, stores each value in a local chosen
 * by its index in FIELD_NAMES, and then builds the result. toJson writes the same four names in
 * list order. Only lineupStarting is required. The three nested objects go through
 * obj(true).nullable() wrappers, so each may be JSON null and each is buffered before its own
 * adapter reads it.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

public object LineupPlayerFragmentAdapter : Adapter<TeammatesDataFragment> {
  /**
   * Order matters here: selectName returns a position in this list, and the when branches in
   * fromJson are keyed by those positions, so inserting a name shifts every branch after it.
   */
  private val FIELD_NAMES: List<String> = listOf("lineupStarting", "playerInfo", "keyStat",
      "playerPosition")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TeammatesDataFragment {
    var lineupStarting: Boolean? = null
    var playerInfo: TeammatesDataFragment.PlayerInfo? = null
    var keyStat: KeyStat? = null
    var playerPosition: TeammatesDataFragment.PlayerPosition? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> lineupStarting = BooleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> playerInfo = TypenameQaAdapter.obj(
            true).nullable().fromJson(reader, customScalarAdapters)
        2 -> keyStat = TagPersonAdapter2.obj(
            true).nullable().fromJson(reader, customScalarAdapters)
        3 -> playerPosition = PaginationFragmentAdapter.obj(
            true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // missingField throws, so a response without lineupStarting fails at this point instead of
    // producing an object; for example, {"playerInfo":null} on its own stops at this check.
    if (lineupStarting == null) {
      missingField(reader, "lineupStarting")
    }
    return TeammatesDataFragment(
      lineupStarting = lineupStarting,
      playerInfo = playerInfo,
      keyStat = keyStat,
      playerPosition = playerPosition
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TeammatesDataFragment,
  ) {
    writer.name("lineupStarting")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.lineupStarting)
    writer.name("playerInfo")
    TypenameQaAdapter.obj(
        true).nullable().toJson(writer, customScalarAdapters, value.playerInfo)
    writer.name("keyStat")
    TagPersonAdapter2.obj(
        true).nullable().toJson(writer, customScalarAdapters, value.keyStat)
    writer.name("playerPosition")
    PaginationFragmentAdapter.obj(
        true).nullable().toJson(writer, customScalarAdapters, value.playerPosition)
  }
}
