/*
 * Converts between JSON and AvatarFragment.Avatar, whose only field "url" is read and written by
 * AnyAdapter, so the value is untyped.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object UrlFragmentAdapter5 : Adapter<AvatarFragment.Avatar> {
  private val RESPONSE_NAMES: List<String> = listOf("url")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AvatarFragment.Avatar {
    var url: Any? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> url = AnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A JSON null url also leaves url null here, so it fails the same way an absent field does.
    if (url == null) {
      missingField(reader, "url")
    }
    return AvatarFragment.Avatar(
        url = url
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AvatarFragment.Avatar,
  ) {
    writer.name("url")
    AnyAdapter.toJson(writer, customScalarAdapters, value.url)
  }
}
