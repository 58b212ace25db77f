/*
 * Reads and writes NewsMainFeedFragment.Sport, whose only field, name, is a nested object handled
 * by DefaultValueAdapter8.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

public object NameFragmentAdapter2 : Adapter<NewsMainFeedFragment.Sport> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "name",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsMainFeedFragment.Sport {
      var name: CareerTransfer.InterfaceTitleValue? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // There is no nullable() wrapper, so name must be a JSON object. If the key never
          // appears, missingField throws when the value is built.
          0 -> name = DefaultValueAdapter8.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return NewsMainFeedFragment.Sport(
        name = name ?: missingField(reader,"name")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsMainFeedFragment.Sport
    ) {
      writer.name("name")
      // obj() emits the braces around the nested name object. This adapter itself writes only the
      // key.
      DefaultValueAdapter8.obj().toJson(writer, customScalarAdapters, value.name)
    }
}
