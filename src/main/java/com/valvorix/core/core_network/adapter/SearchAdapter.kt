/*
 * Handles the searchQueries object of SearchQuery, whose required search field is a nested object
 * read and written through ObjectPagesAdapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.SearchQuery

object SearchAdapter : com.apollographql.apollo.api.Adapter<SearchQuery.SearchQueries> {
    private val responseNames = listOf("search")

    override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): SearchQuery.SearchQueries  {
        var search: SearchQuery.Search? = null

        while (true) {
            when (reader.selectName(responseNames)) {
                // If search appears twice, the later value replaces the earlier one.
                0 -> search = ObjectPagesAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // missingField throws when search was never seen, so SearchQueries always receives a
        // non-null search.
        return SearchQuery.SearchQueries(
            search = search ?: com.apollographql.apollo.api.missingField(reader, "search")
        )
    }

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: SearchQuery.SearchQueries) {
        writer.name("search")
        // The obj() wrapper writes the surrounding braces around ObjectPagesAdapter's fields.
        ObjectPagesAdapter.obj().toJson(writer, customScalarAdapters, value.search)
    }
}
