/*
 * Converts between BestPostsQuery.Title and a JSON object holding one optional defaultValue
 * string. fromJson collects the field in a loop and builds the Title, and toJson hands off to
 * write, which emits the same field.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.BestPostsQuery

object DefaultValueAdapter23 : Adapter<BestPostsQuery.Title> {
    private val RESPONSE_FIELDS = listOf("defaultValue")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BestPostsQuery.Title {
        var defaultValue: String? = null
        while (true) {
            // Index 0 is the only branch, and any other selectName result ends the loop. If
            // defaultValue never appears, it stays null, which Title accepts.
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> defaultValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return BestPostsQuery.Title(defaultValue = defaultValue)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BestPostsQuery.Title) {
        write(writer, customScalarAdapters, value)
    }

    /**
     * Writes only the name and value, with no braces, so the caller must already have opened the
     * enclosing JSON object.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BestPostsQuery.Title) {
        writer.name("defaultValue")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
    }
}
