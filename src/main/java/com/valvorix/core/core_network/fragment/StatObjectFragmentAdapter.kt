/*
 * Maps a JSON player object onto RecommendationPlayers.Player, renaming the key id to the playerId
 * property. title goes through DefaultValueAdapter11 and statObject through StatPlayerTypeAdapter,
 * so this adapter only routes keys and checks presence. toJson writes id, title and statObject in
 * that order, turning playerId back into id.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object StatObjectFragmentAdapter : com.apollographql.apollo.api.Adapter<RecommendationPlayers.Player> {
  private val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "title",
      "statObject"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecommendationPlayers.Player {
    var playerId: String? = null
    var title: LocalizedTitleFragment.Title? = null
    var statObject: RecommendationPlayers.StatObject? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // id is read with a nullable adapter, but the check below still requires it, so an
        // explicit null id is rejected just like a missing one.
        0 -> playerId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> title = DefaultValueAdapter11.obj().fromJson(reader,
            customScalarAdapters)
        // obj(true) reads statObject buffered, and nullable() lets a JSON null become a null
        // statObject instead of an error.
        2 -> statObject = StatPlayerTypeAdapter.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    if (playerId == null) {
      com.apollographql.apollo.api.missingField(reader, "id")
    }
    if (title == null) {
      com.apollographql.apollo.api.missingField(reader, "title")
    }
    return RecommendationPlayers.Player(
      playerId = playerId,
      title = title,
      statObject = statObject
    )
  }

  override fun toJson(
    writer: com.apollographql.apollo.api.json.JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RecommendationPlayers.Player
  ) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.playerId)
    writer.name("title")
    DefaultValueAdapter11.obj().toJson(writer, customScalarAdapters,
        value.title)
    writer.name("statObject")
    StatPlayerTypeAdapter.obj(true).nullable().toJson(writer,
        customScalarAdapters, value.statObject)
  }
}
