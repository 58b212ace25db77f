/*
 * Converts an avatar object between JSON and AvatarFragment.Avatar, whose single url field is read
 * and written untyped through AnyAdapter.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.fragment.AvatarFragment.Avatar

@Suppress("NAME_SHADOWING")
object UrlAdapter : Adapter<Avatar> {
  private val RESPONSE_NAMES = listOf("url")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Avatar {
    var url: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // AnyAdapter accepts any JSON value here, so url may end up as a string, number, boolean,
        // list or map.
        0 -> url = AnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Avatar(

      url = url ?: missingField(reader, "url")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Avatar) {
    writer.name("url")
    AnyAdapter.toJson(writer, customScalarAdapters, value.url)
  }
}
