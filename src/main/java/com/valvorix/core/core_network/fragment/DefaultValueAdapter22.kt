/*
 * Converts between JSON and InterfaceTitle, whose only field is the optional defaultValue string.
 * fromJson reads that one key into a local and builds the object, and toJson writes the same key
 * back.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object DefaultValueAdapter22 : Adapter<InterfaceTitle> {
  private val RESPONSE_NAMES: List<String> = listOf("defaultValue")

  /**
   * There is no missingField check, so an absent key and an explicit JSON null both give
   * defaultValue = null.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InterfaceTitle {
    var defaultValue: String? = null
    loop@ while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> defaultValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    return InterfaceTitle(
      defaultValue = defaultValue
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InterfaceTitle) {
    writer.name("defaultValue")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
  }
}
