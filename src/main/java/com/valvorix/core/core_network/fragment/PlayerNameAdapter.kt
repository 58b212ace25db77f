/*
 * Converts between a JSON object with one required key, name, and NewsContentFeedFragment.Sport.
 * The value under name is itself a JSON object, which DefaultValueAdapter9 reads and writes
 * through obj().
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

internal object PlayerNameAdapter : Adapter<NewsContentFeedFragment.Sport> {
    private val fieldNames = listOf("name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsContentFeedFragment.Sport {
        var namee: NewsContentFeedFragment.Name? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                // obj() has the nested adapter consume the whole inner object, so the loop carries
                // on at the next key of this outer object.
                0 -> namee = DefaultValueAdapter9.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An absent name key makes missingField throw, so no Sport is built without a name.
        return NewsContentFeedFragment.Sport(
            name = namee ?: missingField(reader, "name"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsContentFeedFragment.Sport) {
        writer.name("name")
        DefaultValueAdapter9.obj().toJson(writer, customScalarAdapters, value.name)
    }
}
