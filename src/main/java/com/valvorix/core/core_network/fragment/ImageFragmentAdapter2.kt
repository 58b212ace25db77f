/*
 * Maps ImageFragmentData to and from a JSON object with the keys webp and meta. fromJson fills
 * local variables as the reader matches names, then requires that webp was present. meta is parsed
 * by SizeAdapter3 as a nullable nested object, so it may be absent or null. toJson writes both
 * keys in the order of RESPONSE_NAMES.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

internal object ImageFragmentAdapter2 : com.apollographql.apollo.api.Adapter<ImageFragment.ImageFragmentData> {
  private val RESPONSE_NAMES: List<String> = listOf("webp", "meta")

  override fun fromJson(reader: JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): ImageFragment.ImageFragmentData {
    var webp: Any? = null
    var meta: ImageFragment.Dimensions? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> webp = com.apollographql.apollo.api.AnyAdapter.fromJson(reader, customScalarAdapters)
        1 -> meta = SizeAdapter3.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // missingField returns Nothing, so an object without webp ends parsing with an error naming
    // that key. After this line webp is known to be non-null.
    if (webp == null) com.apollographql.apollo.api.missingField(reader, "webp")

    return ImageFragment.ImageFragmentData(
        webp = webp,
        meta = meta
    )
  }

  override fun toJson(
    writer: com.apollographql.apollo.api.json.JsonWriter,
    customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
    value: ImageFragment.ImageFragmentData
  ) {
    writer.name("webp")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.webp)

    writer.name("meta")
    SizeAdapter3.obj().nullable().toJson(writer, customScalarAdapters, value.meta)
  }
}
