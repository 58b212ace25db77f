/*
 * Converts a player stats JSON object with four fields into TypenameIdModels.Player and back.
 * fromJson fills one local per field as names arrive, in whatever order the object lists them, and
 * builds the model once the loop ends. toJson writes all four names in a fixed order. Nested
 * objects go through VerticalAdapter2 and PersonFragmentAdapter, each wrapped with obj() and
 * nullable().
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object PlayerStatsAdapter3 : Adapter<TypenameIdModels.Player> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "coordinates",
    "appearances",
    "jerseyNumber",
    "player"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TypenameIdModels.Player {
    var coordinates_: TeamMostPopularLineupFragment.Coordinates? = null
    var appearances_: Int? = null
    var jerseyNumber_: Int? = null
    var player_: TeamMostPopularLineupFragment.PlayerDetails? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> coordinates_ = VerticalAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
        // appearances uses the non-null IntAdapter and is the only field checked with
        // missingField, so an object lacking it fails while the other three may be absent and stay
        // null.
        1 -> appearances_ = IntAdapter.fromJson(reader, customScalarAdapters)
        2 -> jerseyNumber_ = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        3 -> player_ = PersonFragmentAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Example: {"appearances":12,"jerseyNumber":null} gives Player(coordinates=null,
    // appearances=12, jerseyNumber=null, player=null).
    return TypenameIdModels.Player(
        coordinates = coordinates_,
        appearances = appearances_ ?: missingField(reader, "appearances"),
        jerseyNumber = jerseyNumber_,
        player = player_
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TypenameIdModels.Player,
  ) {
    // Every key is written, including null ones, so the output always has all four fields in this
    // order.
    writer.name("coordinates")
    VerticalAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.coordinates)
    writer.name("appearances")
    IntAdapter.toJson(writer, customScalarAdapters, value.appearances)
    writer.name("jerseyNumber")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.jerseyNumber)
    writer.name("player")
    PersonFragmentAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.player)
  }
}
