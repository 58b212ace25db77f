/*
 * Reads and writes GetPostTagsQuery.Get, whose only field is an optional list of tag objects
 * decoded element by element by IdAdapter8. fromJson stores whatever the chained adapter produces,
 * and write serialises it back with the same chain.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPostTagsQuery

object TagsAdapter : Adapter<GetPostTagsQuery.Get> {
    private val RESPONSE_FIELDS = listOf("tags")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPostTagsQuery.Get {
        var tags: List<GetPostTagsQuery.Tag>? = null
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                // The chain applies from the outside in: nullable() accepts null for the whole
                // list, list() walks the array, and obj() opens each element for IdAdapter8. For
                // example, [] yields an empty list and null yields a null tags value, while a null
                // element is not covered by a nullable wrapper.
                0 -> tags = IdAdapter8.obj().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetPostTagsQuery.Get(
            tags = tags
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPostTagsQuery.Get) {
        write(writer, customScalarAdapters, value)
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPostTagsQuery.Get) {
        writer.name("tags")
        // Uses the identical adapter chain, so a null tags value is written as a JSON null rather
        // than omitted.
        IdAdapter8.obj().list().nullable().toJson(writer, customScalarAdapters, value.tags)

    }
}
