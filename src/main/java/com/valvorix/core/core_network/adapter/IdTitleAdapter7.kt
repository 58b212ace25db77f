/*
 * Converts the id and title of a blog in a best-posts query result between JSON and
 * BestPostsQuery.Blog. fromJson collects both string fields from an object the caller has already
 * opened, and fails if either field is absent. toJson hands the value to writeData, which writes
 * the two fields in a fixed order.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.BestPostsQuery

object IdTitleAdapter7 : Adapter<BestPostsQuery.Blog> {
    private val RESPONSE_KEYS = listOf("id", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BestPostsQuery.Blog {
        var id: String? = null
        var title: String? = null
        // Keys may arrive in any order, and if a key repeats, the later value replaces the earlier
        // one.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // missingField does not return, which lets id and title be passed below as non-null.
        if (id == null) {
            missingField(reader, "id")
        }
        if (title == null) {
            missingField(reader, "title")
        }
        return BestPostsQuery.Blog(id = id, title = title)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BestPostsQuery.Blog) {
        writeData(writer, customScalarAdapters, value)
    }

    /**
     * Writes no object braces, so the caller must already have begun the object.
     */
    fun writeData(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BestPostsQuery.Blog) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
}
