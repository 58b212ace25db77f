/*
 * Parses and writes the Search object of the search response. Its one required field, objectPages,
 * is a JSON array of nested objects. Each element goes through SearchObjectAdapter, with obj()
 * handling the braces of each element and list() handling the array brackets.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.SearchQuery.Search
import com.valvorix.core.core_network.SearchQuery.ObjectPage

internal object ObjectPagesAdapter : Adapter<Search> {
    private val RESPONSE_NAMES = listOf("objectPages")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Search {
        var objectPages: List<ObjectPage>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // An empty array yields an empty list and is accepted. Only an absent key reaches
                // missingField below.
                0 -> objectPages = SearchObjectAdapter.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Search(
            objectPages = objectPages ?: missingField(reader, "objectPages"),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Search,
    ) {
        writer.name("objectPages")
        // The list is written in its stored order, one JSON object per element.
        SearchObjectAdapter.obj().list().toJson(writer, customScalarAdapters, value.objectPages)
    }
}
