/*
 * Converts the JSON object holding a custom tab result into GetTagCustomTabContentQuery.TagQueries
 * and back. SeoAdapter, wrapped with obj(), handles the nested getCustomTab object in both
 * directions.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTagCustomTabContentQuery

object CustomTabQueryAdapter : Adapter<GetTagCustomTabContentQuery.TagQueries> {
  /**
   * Reads names until selectName returns an index outside FIELD_NAMES. For {"getCustomTab": {...}}
   * it returns 0 once, so SeoAdapter parses the inner object. Input without that name reaches
   * missingField, which raises an error rather than returning, so a returned TagQueries always has
   * getCustomTab set.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTagCustomTabContentQuery.TagQueries {
    var getCustomTab: GetTagCustomTabContentQuery.GetCustomTab? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> getCustomTab = SeoAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetTagCustomTabContentQuery.TagQueries(
      getCustomTab = getCustomTab ?: missingField(reader, "getCustomTab")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTagCustomTabContentQuery.TagQueries) {
    writeValue(writer, customScalarAdapters, value)
  }

  private val FIELD_NAMES = listOf(
    "getCustomTab"
  )

  /**
   * Emits only a key and its value, without opening or closing an object, so the code that calls
   * it must already have the enclosing object open.
   */
  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTagCustomTabContentQuery.TagQueries) {
    writer.name("getCustomTab")
    SeoAdapter.obj().toJson(writer, customScalarAdapters, value.getCustomTab)
  }
}
