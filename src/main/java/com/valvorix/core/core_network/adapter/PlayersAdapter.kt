/*
 * Maps GetPersonCostTabDataQuery.Squad to and from JSON. Its required players array is handled
 * element by element by CareerAdapter2, wrapped first in obj() and then in list().
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPersonCostTabDataQuery

object PlayersAdapter : Adapter<GetPersonCostTabDataQuery.Squad> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPersonCostTabDataQuery.Squad {
    var players: List<GetPersonCostTabDataQuery.Player>? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // list() reads the JSON array and applies the object adapter to each element. "players":
        // [] therefore gives an empty list, which is non-null and passes the missingField check
        // below.
        0 -> players = CareerAdapter2.obj().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only an absent players key triggers missingField's error; an empty array does not.
    return GetPersonCostTabDataQuery.Squad(
      players = players ?: missingField(reader, "players")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPersonCostTabDataQuery.Squad) {
    writeValue(writer, customScalarAdapters, value)
  }

  private val FIELD_NAMES = listOf(
    "players"
  )

  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPersonCostTabDataQuery.Squad) {
    writer.name("players")
    CareerAdapter2.obj().list().toJson(writer, customScalarAdapters, value.players)
  }
}
