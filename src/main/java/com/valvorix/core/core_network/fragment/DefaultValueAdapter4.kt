/*
 * Maps a post title object to and from PostMainFeedFragment.Title, whose single field
 * "defaultValue" is an optional string.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object DefaultValueAdapter4 : Adapter<PostMainFeedFragment.Title> {
    private val RESPONSE_NAMES: List<String> = listOf("defaultValue")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostMainFeedFragment.Title {
        var defaultValue: String? = null
        // The loop reads as long as selectName returns 0; with no required-field check after it,
        // an object lacking "defaultValue" leaves the field null.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            defaultValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        }
        return PostMainFeedFragment.Title(
            defaultValue = defaultValue
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PostMainFeedFragment.Title) {
        // The key is always written, as JSON null when the value is null.
        writer.name("defaultValue")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
    }
}
