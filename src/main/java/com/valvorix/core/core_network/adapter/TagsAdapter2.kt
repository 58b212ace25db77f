/*
 * Converts the get block of the news tags query to and from JSON; it holds an optional list of
 * tags, and IdAdapter9 handles each element inside obj(). Reading and writing use the same wrapper
 * chain, so a null tags value is written as JSON null and read back as null.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetNewsTagsQuery

object TagsAdapter2 : Adapter<GetNewsTagsQuery.Get> {
    private val RESPONSE_NAMES = listOf("tags")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNewsTagsQuery.Get {
        var tags: List<GetNewsTagsQuery.Tag>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> tags =
                    IdAdapter9.obj().list().nullable()
                        .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // There is no missingField check, so an absent tags key yields Get with tags null, the
        // same as an explicit JSON null.
        return GetNewsTagsQuery.Get(
            tags = tags
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetNewsTagsQuery.Get) {
        writer.name("tags")
        IdAdapter9.obj().list().nullable().toJson(writer, customScalarAdapters, value.tags)
    }
}
