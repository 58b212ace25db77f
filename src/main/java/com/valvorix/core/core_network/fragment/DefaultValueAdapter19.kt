/*
 * Converts a JSON object with one optional string key, "defaultValue", to and from
 * NewsMainFeedFragment.Title, matching the key by name when reading and writing it back by name.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object DefaultValueAdapter19 : Adapter<NewsMainFeedFragment.Title> {

    private val RESPONSE_NAMES = listOf("defaultValue")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsMainFeedFragment.Title {
        var defaultValue: String? = null
        while(true) {
          // selectName gives 0 for "defaultValue", and any other result ends the loop. An object
          // without the key leaves defaultValue null instead of failing.
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> defaultValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return NewsMainFeedFragment.Title(
          defaultValue = defaultValue
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsMainFeedFragment.Title
    ) {
        // Only the key and its value are written; the enclosing braces come from whatever calls
        // this adapter.
        writer.name("defaultValue")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
    }
}
