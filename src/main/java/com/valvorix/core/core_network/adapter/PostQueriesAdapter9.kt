/*
 * Converts the top-level data object of BlogPostsFeedQuery to and from BlogPostsFeedQuery.Data.
 * Its one field, postQueries, is a nested object handled by FeedAdapter12 through obj(). fromJson
 * gathers the field and then requires it, and write emits the key and hands the nested value to
 * the same adapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.BlogPostsFeedQuery

object PostQueriesAdapter9 : Adapter<BlogPostsFeedQuery.Data> {

    private val RESPONSE_NAMES = listOf("postQueries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BlogPostsFeedQuery.Data {
        var postQueries: BlogPostsFeedQuery.PostQueries? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
            0 -> postQueries = FeedAdapter12.obj().fromJson(reader, customScalarAdapters)
            else -> break
            }
        }
        // A response without postQueries makes missingField throw, so a Data is built only when
        // the field was read.
        return BlogPostsFeedQuery.Data(
            postQueries = postQueries ?: missingField(reader, "postQueries")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BlogPostsFeedQuery.Data) = write(writer, customScalarAdapters, value)

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BlogPostsFeedQuery.Data) {
        writer.name("postQueries")
        FeedAdapter12.obj().toJson(writer, customScalarAdapters, value.postQueries)
    }
}
