/*
 * Converts a news content source between JSON and its model. A source has a required string name
 * and a url that is read as an arbitrary JSON value.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

public object NameUrlAdapter : Adapter<NewsContentFragment.Source> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "name",
      "url"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            NewsContentFragment.Source {
        var name: String? = null
        // Typed Any? because url comes through NullableAnyAdapter, which takes any JSON value,
        // including null.
        var url: Any? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> url = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only name is checked. An absent url key leaves url null instead of failing the read.
        if (name == null) missingField(reader, "name")
        return NewsContentFragment.Source(
        name = name,
      url = url
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: NewsContentFragment.Source,
    ) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        // url is written even when it is null, so the written object always has both keys.
        writer.name("url")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}
