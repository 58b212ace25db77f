/*
 * Maps a JSON object with an optional defaultValue string to
 * GetTagTeamHeaderDataByIdQuery.DefaultValue2 and back, using NullableStringAdapter for that
 * single field.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetTagTeamHeaderDataByIdQuery

object DefaultValueAdapter4 : Adapter<GetTagTeamHeaderDataByIdQuery.DefaultValue2> {
  /**
   * There is no missingField check here. Both {} and {"defaultValue": null} leave defaultValue
   * null, so the result cannot tell an absent key from an explicit null.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTagTeamHeaderDataByIdQuery.DefaultValue2 {
    var defaultValue: String? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> defaultValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetTagTeamHeaderDataByIdQuery.DefaultValue2(
      defaultValue = defaultValue
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTagTeamHeaderDataByIdQuery.DefaultValue2) {
    writeValue(writer, customScalarAdapters, value)
  }

  private val FIELD_NAMES = listOf(
    "defaultValue"
  )

  /**
   * Always writes the defaultValue key, so a null value comes out as "defaultValue": null rather
   * than an omitted key. fromJson reads that back as the same null.
   */
  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTagTeamHeaderDataByIdQuery.DefaultValue2) {
    writer.name("defaultValue")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
  }
}
