/*
 * Converts the CurrentUserFeed of GetCurrentUserHasPostsQuery to and from an object with one
 * required items array. Each element of the array is an object that IdOnlyAdapter6 reads and
 * writes.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetCurrentUserHasPostsQuery.CurrentUserFeed

object ItemsAdapter : Adapter<CurrentUserFeed> {
    private val RESPONSE_NAMES = listOf("items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserFeed {
        var items: List<com.valvorix.core.core_network.GetCurrentUserHasPostsQuery.Item>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Applying obj() and then list() gives an adapter for an array whose elements are
                // objects, such as [{...}, {...}]. An empty array gives an empty list, which still
                // passes the null check below.
                0 -> items = IdOnlyAdapter6.obj()
                    .list()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        if (items == null) {
            missingField(reader, "items")
        }
        return CurrentUserFeed(
        items = items
    )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentUserFeed) {
        writer.name("items")
        IdOnlyAdapter6.obj()
            .list()
            .toJson(writer, customScalarAdapters, value.items)
    }
}
