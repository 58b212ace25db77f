/*
 * Maps a player's JSON object to PlayerShortFragment.Player and back. id and lastName are required
 * strings read with StringAdapter, while tag is an optional nested object handled by
 * TypenameFragmentAdapter10 behind a nullable wrapper. fromJson fills locals as the keys arrive,
 * checks the required ones and builds the Player; toJson writes id, lastName and tag in that
 * order.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object PlayerNameAdapter2 : Adapter<PlayerShortFragment.Player> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PlayerShortFragment.Player {
    var id: String? = null
    var lastName: String? = null
    var tag: PlayersStatFragment.PlayerTag? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> lastName = StringAdapter.fromJson(reader, customScalarAdapters)
        // tag is the only optional field. JSON null or an absent key leaves it null, and no check
        // follows. obj(true) buffers the tag object so TypenameFragmentAdapter10 can read it again.
        2 -> tag = TypenameFragmentAdapter10.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Both checks run only after the whole object is read; missingField throws, which also lets id
    // and lastName be passed on as non-null.
    if (id == null) missingField(reader, "id")
    if (lastName == null) missingField(reader, "lastName")
    return PlayerShortFragment.Player(
      id,
      lastName,
      tag
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PlayerShortFragment.Player
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("lastName")
    StringAdapter.toJson(writer, customScalarAdapters, value.lastName)
    // The nullable wrapper writes JSON null when tag is null, so the key is present in every
    // output.
    writer.name("tag")
    TypenameFragmentAdapter10.obj(true).nullable().toJson(writer, customScalarAdapters, value.tag)
  }

  private val RESPONSE_NAMES: List<String> = listOf("id", "lastName", "tag")
}
