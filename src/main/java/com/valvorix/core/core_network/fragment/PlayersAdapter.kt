/*
 * Converts a RecommendationPlayers object to and from Apollo JSON, reading or writing only its
 * "players" field. Each player is passed through StatObjectFragmentAdapter.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object PlayersAdapter : Adapter<RecommendationPlayers> {
  private val NAMES = listOf("players")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecommendationPlayers {
    // This stays null if the "players" key never appears, and the constructor accepts that.
    var players: List<RecommendationPlayers.Player?>? = null
    OUT@ while (true) {
      when (reader.selectName(NAMES)) {
        // Read from the inside out, the chain handles an object per player, allows null entries,
        // then an array, then a null array, which matches List<Player?>?.
        0 -> players =
            StatObjectFragmentAdapter.obj()
                .nullable().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break@OUT
      }
    }
    return RecommendationPlayers(
        players = players
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RecommendationPlayers,
  ) {
    // Only the body of the object is written here, and the enclosing obj() wrapper opens and
    // closes it.
    writer.name("players")
    StatObjectFragmentAdapter.obj()
        .nullable().list().nullable().toJson(writer, customScalarAdapters, value.players)
  }
}
