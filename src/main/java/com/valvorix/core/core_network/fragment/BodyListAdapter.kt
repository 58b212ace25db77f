/*
 * Converts the JSON object of a body list into BodyContentFragment.BodyList and back, with its
 * type, style and items fields. fromJson collects the keys in any order into local variables, then
 * rejects the object if any of the three is absent; toJson writes the same three keys in a fixed
 * order. Type and style go through their enum-type adapters, and each element of items goes
 * through ElementsAdapter.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.type.BodyListStyle
import com.valvorix.core.core_network.type.BodyListType
import com.valvorix.core.core_network.type.adapter.BodyListStyleAdapter
import com.valvorix.core.core_network.type.adapter.BodyListTypeAdapter

object BodyListAdapter : Adapter<BodyContentFragment.BodyList> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BodyContentFragment.BodyList {
    var type: BodyListType? = null
    var style: BodyListStyle? = null
    var items: List<BettingOddsOutcomeFragment.ElementsData>? = null
    // Each pass reads one key, and selectName gives its index in RESPONSE_NAMES; the loop stops on
    // any result outside 0..2, and a repeated key overwrites the earlier value.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> type = BodyListTypeAdapter.fromJson(reader, customScalarAdapters)
        1 -> style = BodyListStyleAdapter.fromJson(reader, customScalarAdapters)
        2 -> items = ElementsAdapter.obj(false).list()
            .fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // missingField throws, so past these checks all three values are known to be non-null; items
    // may still be an empty list.
    if (type == null) missingField(reader, "type")
    if (style == null) missingField(reader, "style")
    if (items == null) missingField(reader, "items")
    return BodyContentFragment.BodyList(type, style, items)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BodyContentFragment.BodyList
  ) {
    writer.name("type")
    BodyListTypeAdapter.toJson(writer, customScalarAdapters, value.type)
    writer.name("style")
    BodyListStyleAdapter.toJson(writer, customScalarAdapters, value.style)
    writer.name("items")
    ElementsAdapter.obj(false).list().toJson(writer, customScalarAdapters, value.items)
  }

  private val RESPONSE_NAMES: List<String> = listOf("type", "style", "items")
}
