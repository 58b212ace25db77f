/*
 * Reads and writes BettingOddsOutcomeFragment.ElementsData, an object whose only field is the
 * required "elements" list of Item values. Each list entry goes through TypenameWrapperAdapter3
 * wrapped by obj and list, and writing uses the same wrapper chain.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RemoveRedundantQualifierName", "RedundantExplicitType", "ImplicitNullableNothingType", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier", "RedundantUnitReturnType", "CanBeVal", "RedundantSetter", "PropertyName")
object ElementsAdapter : Adapter<BettingOddsOutcomeFragment.ElementsData> {
  private val RESPONSE_NAMES = listOf("elements")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BettingOddsOutcomeFragment.ElementsData {
    var elements: List<BettingOddsOutcomeFragment.Item>? = null
    loop@ while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers each element object before TypenameWrapperAdapter3 reads it, so that
        // adapter can go back over it; an array of two objects gives a two-item list.
        0 -> elements = TypenameWrapperAdapter3.obj(true).list().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // missingField throws instead of returning, which is why elements can be passed below as a
    // non-null list.
    if (elements == null) {
      missingField(reader, "elements")
    }
    return BettingOddsOutcomeFragment.ElementsData(
      elements = elements
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BettingOddsOutcomeFragment.ElementsData
  ) {
    writer.name("elements")
    TypenameWrapperAdapter3.obj(true).list().toJson(writer, customScalarAdapters, value.elements)
  }
}
