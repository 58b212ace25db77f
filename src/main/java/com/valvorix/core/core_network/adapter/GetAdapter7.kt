/*
 * Reads and writes GetNewsTagsQuery.NewsQueries, whose single required "get" object is delegated
 * to TagsAdapter2.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetNewsTagsQuery

internal object GetAdapter7 : Adapter<GetNewsTagsQuery.NewsQueries> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetNewsTagsQuery.NewsQueries {
        var get: GetNewsTagsQuery.Get? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Wrapped only in obj(), with no nullable(), which matches the non-null Get type.
                0 -> get = TagsAdapter2.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the loop ended without reaching index 0, get is still null and missingField throws
        // naming "get". An absent key therefore fails the whole parse instead of yielding a
        // partial object.
        return GetNewsTagsQuery.NewsQueries(
            get = get ?: missingField(reader, "get")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetNewsTagsQuery.NewsQueries
    ) {
        // Opens no object here, so the caller must already have begun one.
        writer.name("get")
        TagsAdapter2.obj().toJson(
            writer,
            customScalarAdapters,
            value.get
        )
    }

    private val RESPONSE_NAMES = listOf("get")
}
