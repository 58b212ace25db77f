/*
 * Converts between a JSON object holding an optional "defaultValue" string and
 * NewsContentFeedFragment.Name, in both directions. fromJson reads names until one other than
 * "defaultValue" turns up, and toJson writes that one field back.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RemoveRedundantQualifierName", "RedundantExplicitType", "ImplicitNullableNothingType", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier", "RedundantUnitReturnType", "CanBeVal", "RedundantSetter", "PropertyName")
object DefaultValueAdapter9 : Adapter<NewsContentFeedFragment.Name> {
  private val RESPONSE_NAMES = listOf("defaultValue")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsContentFeedFragment.Name {
    var defaultValue: String? = null
    // The first name is read before the loop and each later one at its end, so a token of 0 always
    // means the reader is on the "defaultValue" value.
    var _token = reader.selectName(RESPONSE_NAMES)
    loop@ while (true) {
      when (_token) {
        0 -> defaultValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)

        else -> break@loop
      }

      _token = reader.selectName(RESPONSE_NAMES)
    }

    // There is no presence check, so an absent or null field gives Name(defaultValue = null).
    return NewsContentFeedFragment.Name(
      defaultValue = defaultValue
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NewsContentFeedFragment.Name
  ) {
    writer.name("defaultValue")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
  }
}
