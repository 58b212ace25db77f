/*
 * Converts a Lineup between JSON and its model through a single required "players" array.
 * PlayerStatsAdapter3 handles each element of that array.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object PlayersAdapter2: Adapter<Lineup> {

  private val RESPONSE_FIELDS = listOf(
    "players"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Lineup {
    var _players: List<TypenameIdModels.Player>? = null
    while(true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        // obj() reads each element as a JSON object and list() reads the enclosing array, giving
        // one TypenameIdModels.Player per element.
        0 -> _players = PlayerStatsAdapter3.obj().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If the "players" key never appeared, missingField throws instead of returning a Lineup.
    return Lineup(
      players = _players ?: missingField(reader, "players")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Lineup,
  ) {
    writer.name("players")
    // Writing uses the same obj().list() wrapping, so an empty list is written as an empty JSON
    // array.
    PlayerStatsAdapter3.obj().list().toJson(writer, customScalarAdapters, value.players)
  }
}
