/*
 * Reads and writes a MatchInfoFragment.Item made of a required string id and a required nested
 * title object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

public object TitledItemAdapter : Adapter<MatchInfoFragment.Item> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "title",
    )

    /**
     * Each selectName result picks a branch, and the loop ends on any index other than 0 or 1. A
     * repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MatchInfoFragment.Item {
      var id: String? = null
      var title: MatchInfoFragment.StringDefaultValue? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // StringDefaultValueAdapter is wrapped in obj() but not nullable(), so title must be a
          // JSON object.
          1 -> title =
              StringDefaultValueAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If either key never appears, missingField throws instead of returning an Item. For
      // example, {"id":"3"} alone fails on title.
      return MatchInfoFragment.Item(
        id = id ?: missingField(reader,"id"),
        title = title ?: missingField(reader,"title")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: MatchInfoFragment.Item
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      // Keys are written id first and then title, with obj() emitting the nested braces.
      StringDefaultValueAdapter.obj().toJson(writer, customScalarAdapters,
          value.title)
    }
}
