/*
 * Turns TagPageType into its rawValue and back with fromRawValue; TagInputAdapter calls it through
 * nullable().present() for the optional tagType field, so there it only receives non-null values.
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.type.TagPageType

public object TagPageTypeAdapter : Adapter<TagPageType> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TagPageType =
      TagPageType.fromRawValue(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TagPageType,
  ) {
    writer.value(value.rawValue)
  }
}
