/*
 * Converts a PlayerInformationFragment.Tag to and from a JSON object with a single string field,
 * "id". fromJson loops over selectName against RESPONSE_FIELDS until it returns something other
 * than index 0, and toJson writes the one field back.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object IdOnlyAdapter3 : Adapter<PlayerInformationFragment.Tag> {
  private val RESPONSE_FIELDS: List<String> = listOf(
    "id"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerInformationFragment.Tag {
    var id: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The id is required, so if the loop ended without reading it, missingField is called with the
    // reader and the field name rather than building a Tag with a null id.
    return PlayerInformationFragment.Tag(
      id = id ?: missingField(reader, "id")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PlayerInformationFragment.Tag
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
