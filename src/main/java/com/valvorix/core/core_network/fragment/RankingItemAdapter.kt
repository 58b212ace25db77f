/*
 * Reads and writes one ranking entry of PlayersStatFragment with the fields rank, value, player
 * and team. fromJson collects whichever fields appear, in any order, then builds the item. toJson
 * writes all four fields back in a fixed order. The player and team objects are delegated to
 * PlayerNameAdapter2 and TeamTagContainerAdapter.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object RankingItemAdapter : Adapter<PlayersStatFragment.PlayersStatItem> {
  private val NAMES = listOf("rank", "value", "player", "team")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PlayersStatFragment.PlayersStatItem {
    // Each local stays null until its key is read. This lets fields arrive in any order, and it
    // also shows which fields are missing at the end.
    var rank: Int? = null
    var value: String? = null
    var player: PlayerShortFragment.Player? = null
    var team: PlayersStatFragment.Team? = null
    OUT@ while (true) {
      // selectName returns the position of the matched key in NAMES. Any other result ends the
      // loop, so 2 means "player" and 3 means "team".
      when (reader.selectName(NAMES)) {
        0 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
        // NullableStringAdapter accepts a JSON null here, but rank uses IntAdapter, so a null rank
        // value fails while it is being read.
        1 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> player = PlayerNameAdapter2.obj()
            .nullable().fromJson(reader, customScalarAdapters)
        3 -> team = TeamTagContainerAdapter.obj()
            .nullable().fromJson(reader, customScalarAdapters)
        else -> break@OUT
      }
    }
    // rank is the only required field. If it was never read, missingField throws instead of
    // building the item, while value, player and team may stay null.
    return PlayersStatFragment.PlayersStatItem(
        rank = rank ?: missingField(reader, "rank"),
        value = value,
        player = player,
        team = team
    )
  }

  /**
   * Null values for value, player and team are written as JSON null rather than left out, so the
   * output always has all four keys.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PlayersStatFragment.PlayersStatItem,
  ) {
    writer.name("rank")
    IntAdapter.toJson(writer, customScalarAdapters, value.rank)
    writer.name("value")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    writer.name("player")
    PlayerNameAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.player)
    writer.name("team")
    TeamTagContainerAdapter.obj()
        .nullable().toJson(writer, customScalarAdapters, value.team)
  }
}
