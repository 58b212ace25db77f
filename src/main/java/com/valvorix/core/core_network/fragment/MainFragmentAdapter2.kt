/*
 * Converts StatManagerFragment.Picture to and from a JSON object holding one required string
 * field, "main".
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

internal object MainFragmentAdapter2: com.apollographql.apollo.api.Adapter<StatManagerFragment.Picture> {
  private val RESPONSE_NAMES: List<String> = listOf("main")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatManagerFragment.Picture {
    var main: kotlin.String? = null

    // Only the "main" field, index 0 in RESPONSE_NAMES, is stored; any other selectName result
    // stops the loop.
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> main = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // An object such as {} leaves main null and fails here, because missingField throws rather
    // than returning.
    if (main == null) {
      com.apollographql.apollo.api.missingField(reader, "main")
    }

    return StatManagerFragment.Picture(
      main = main
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatManagerFragment.Picture) {
    writer.name("main")
    // main is written with the same StringAdapter that reads it.
    StringAdapter.toJson(writer, customScalarAdapters, value.main)
  }
}
