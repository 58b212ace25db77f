/*
 * Converts between a JSON object whose only field is url and IdOnlyModels.Logo, passing the url
 * value through AnyAdapter untyped.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object UrlFieldAdapter : Adapter<IdOnlyModels.Logo> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "url"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IdOnlyModels.Logo {
    var url_: Any? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // AnyAdapter reads whatever JSON value is present into a plain Kotlin value, so url is not
        // type-checked here; if it is still null after the loop, the missingField call below
        // throws.
        0 -> url_ = AnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return IdOnlyModels.Logo(
        url = url_ ?: missingField(reader, "url")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: IdOnlyModels.Logo,
  ) {
    writer.name("url")
    AnyAdapter.toJson(writer, customScalarAdapters, value.url)
  }
}
