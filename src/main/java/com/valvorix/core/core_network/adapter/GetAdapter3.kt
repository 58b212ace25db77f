/*
 * Converts the PostQueries object of the post-tags query, which nests a required get object,
 * between JSON and its model. TagsAdapter parses and writes the inner object through obj(). This
 * adapter handles the get key and rejects input that lacks it.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPostTagsQuery

object GetAdapter3 : Adapter<GetPostTagsQuery.PostQueries> {

    private val FIELD_NAMES = listOf("get")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetPostTagsQuery.PostQueries {
        var get: GetPostTagsQuery.Get? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // Each get key replaces any earlier value, so only the last one read is kept.
                0 -> get = TagsAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField throws when get was never set, for example for an empty object {}.
        return GetPostTagsQuery.PostQueries(
            get = get ?: missingField(reader, "get")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetPostTagsQuery.PostQueries
    ) {
        writer.name("get")
        TagsAdapter.obj().toJson(writer, customScalarAdapters, value.get)
    }
}
