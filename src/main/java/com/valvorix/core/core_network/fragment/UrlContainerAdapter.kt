/*
 * Converts TagPersonInfoFragment.StatValue to and from a JSON object with one "url" field holding
 * an untyped value; fromJson requires the field, and toJson writes whatever url holds.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

internal object UrlContainerAdapter: com.apollographql.apollo.api.Adapter<TagPersonInfoFragment.StatValue> {
  private val RESPONSE_NAMES: List<String> = listOf("url")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TagPersonInfoFragment.StatValue {
    var url: kotlin.Any? = null

    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // AnyAdapter reads the value as a plain Kotlin value, so a string, a number or a nested
        // object all end up in url.
        0 -> url = AnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // An object without "url" stops here because missingField throws, so a StatValue is only built
    // with url set.
    if (url == null) {
      com.apollographql.apollo.api.missingField(reader, "url")
    }

    return TagPersonInfoFragment.StatValue(
      url = url
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TagPersonInfoFragment.StatValue
  ) {
    writer.name("url")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.url)
  }
}
